package com.danikula.videocache;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the AndroidVideoCache proxy server (not served here): HttpProxyCacheServer is the
 * proxy, HttpProxyCacheServer.Builder its builder (cacheDirectory sets the cache folder, build
 * builds).
 */
public class HttpProxyCacheServer {
    private final File cacheDir;

    private HttpProxyCacheServer(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** Builds the proxy. */
    public static class Builder {
        private File cacheDir;

        public Builder(Context context) {
            cacheDir = context.getCacheDir();
        }

        public Builder cacheDirectory(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public HttpProxyCacheServer build() {
            cacheDir.mkdirs();
            return new HttpProxyCacheServer(cacheDir);
        }
    }

    /** The url to play a video through the cache; the stand-in caches nothing and plays url itself. */
    public String getProxyUrl(String url) {
        return url;
    }
}
