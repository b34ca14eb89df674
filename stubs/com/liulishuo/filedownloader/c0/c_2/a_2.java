package com.liulishuo.filedownloader.c0.c_2;

/**
 * Stand-in for the FileDownloader library's connection settings (not served here), under the
 * name the code uses: d sets the connect timeout, e the read timeout, in ms.
 */
public class a_2 {
    int connectTimeout;
    int readTimeout;

    public a_2 d(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public a_2 e(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }
}
