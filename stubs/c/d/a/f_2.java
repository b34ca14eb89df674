package c.d.a;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the AndroidVideoCache proxy server (not served here), under the names the code
 * uses: f_2 is the proxy, f_2.b_2 its builder (c sets the cache folder, a builds).
 */
public class f_2 {
    private final File cacheDir;

    private f_2(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /** Builds the proxy. */
    public static class b_2 {
        private File cacheDir;

        public b_2(Context context) {
            cacheDir = context.getCacheDir();
        }

        public b_2 c(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public f_2 a() {
            cacheDir.mkdirs();
            return new f_2(cacheDir);
        }
    }

    /** The url to play a video through the cache; the stand-in caches nothing and plays url itself. */
    public String getProxyUrl(String url) {
        return url;
    }
}
