/*
 * blur clamps scale to [0.1, 1] and shrinks the bitmap to a quarter of that scaled size. It then
 * averages each ARGB channel over a 9x9 box around every pixel of the small copy and returns the
 * averages as a new ARGB_8888 bitmap of that small size, not scaled back up. The constructor and
 * release do nothing.
 */
package com.teltevel.live.widget.blur;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs camera frames and avatars for the live room's backgrounds: a box blur on a scaled-down copy.
 */
public class BitmapBlurHelper {

    private static final int RADIUS = 4;

    public BitmapBlurHelper(Context context) {
    }

    /** A blurred copy of bitmap; scale (0..1] shrinks it first, smaller blurs more. */
    public Bitmap blur(Bitmap bitmap, float scale) {
        if (bitmap == null) {
            return null;
        }
        // For example, a 1080x1920 frame at scale 0.5 gives w = round(540 / 4) = 135 and h =
        // round(960 / 4) = 240. The max with 1 keeps tiny inputs at one pixel.
        int w = Math.max(1, Math.round(bitmap.getWidth() * Math.min(1f, Math.max(scale, 0.1f)) / 4));
        int h = Math.max(1, Math.round(bitmap.getHeight() * Math.min(1f, Math.max(scale, 0.1f)) / 4));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int[] out = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int dy = -RADIUS; dy <= RADIUS; dy++) {
                    for (int dx = -RADIUS; dx <= RADIUS; dx++) {
                        int xx = x + dx, yy = y + dy;
                        // Neighbours past the edge are skipped, and n counts only the samples
                        // used, so edge pixels average fewer of them. The pixel itself always
                        // counts, so n is at least 1.
                        if (xx < 0 || yy < 0 || xx >= w || yy >= h) {
                            continue;
                        }
                        int c = pixels[yy * w + xx];
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    public void release() {
    }
}
