package com.liulishuo.filedownloader.connection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the FileDownloader library's URL connection (not served here): only its nested
 * connection settings and connection creator are used.
 */
public class FileDownloadUrlConnection {

    /**
     * Stand-in for the FileDownloader library's connection settings (not served here):
     * connectTimeout sets the connect timeout, readTimeout the read timeout, in ms.
     */
    public static class Configuration {
        int connectTimeout;
        int readTimeout;

        public Configuration connectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Configuration readTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }
    }

    /**
     * Stand-in for the FileDownloader library's connection creator (not served here): it opens
     * connections with the given timeouts.
     */
    public static class Creator {
        private final Configuration config;

        public Creator(Configuration config) {
            this.config = config;
        }

        HttpURLConnection open(String url) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(config.connectTimeout);
            connection.setReadTimeout(config.readTimeout);
            return connection;
        }
    }
}
