// Stand-in for com.glidebitmappool.GlideBitmapPool: a small pool of reusable bitmaps keyed by
// size and config.
package com.glidebitmappool;

import android.graphics.Bitmap;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class GlideBitmapPool {

    /**
     * The pool keeps at most four bitmaps and drops the oldest when full, while the library bounds
     * its pool by a size in bytes.
     */
    private static final int MAX_SIZE = 4;
    private static final ArrayDeque<Bitmap> POOL = new ArrayDeque<>();

    private GlideBitmapPool() {
    }

    public static synchronized Bitmap getBitmap(int width, int height, Bitmap.Config config) {
        for (Iterator<Bitmap> it = POOL.iterator(); it.hasNext(); ) {
            Bitmap b = it.next();
            if (b.getWidth() == width && b.getHeight() == height && b.getConfig() == config) {
                it.remove();
                b.eraseColor(0);
                return b;
            }
        }
        return Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), config);
    }

    public static synchronized void putBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || !bitmap.isMutable()) {
            return;
        }
        if (POOL.size() >= MAX_SIZE) {
            POOL.removeFirst();
        }
        POOL.addLast(bitmap);
    }
}
