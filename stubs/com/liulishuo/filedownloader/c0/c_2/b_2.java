package com.liulishuo.filedownloader.c0.c_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the FileDownloader library's connection creator (not served here), under the name
 * the code uses: it opens connections with the given timeouts.
 */
public class b_2 {
    private final a_2 config;

    public b_2(a_2 config) {
        this.config = config;
    }

    HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(config.connectTimeout);
        connection.setReadTimeout(config.readTimeout);
        return connection;
    }
}
