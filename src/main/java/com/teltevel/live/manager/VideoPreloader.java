package com.teltevel.live.manager;

import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads a caller's video ahead of the call, in the background.
 */
public class VideoPreloader {

    private static final VideoPreloader INSTANCE = new VideoPreloader();

    public static VideoPreloader getInstance() {
        return INSTANCE;
    }

    /** Writes url to path through a temp file, so a half download never stands at path. */
    public void preload(String url, String path) {
        AppFlags.runAsync(() -> {
            File tmp = new File(path + ".tmp");
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(tmp)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            } catch (Exception e) {
                LogUtils.logError(e);
                tmp.delete();
                return;
            }
            tmp.renameTo(new File(path));
        });
    }
}
