package com.liulishuo.filedownloader.services.c_2;

import com.liulishuo.filedownloader.c0.c_2.b_2;

/**
 * Stand-in for the FileDownloader library's set-up maker (not served here), under the name the
 * code uses: b sets the connection creator, a commits it.
 */
public class a_2 {
    private static b_2 committedCreator;
    private b_2 creator;

    public a_2 b(b_2 creator) {
        this.creator = creator;
        return this;
    }

    public void a() {
        committedCreator = creator;
    }
}
