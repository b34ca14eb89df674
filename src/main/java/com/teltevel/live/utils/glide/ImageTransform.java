/*
 * A Glide transformation that centre-crops: the source is scaled by one factor so it covers the
 * target on both axes. It is then drawn centred, with filtering, on a new ARGB_8888 bitmap, so
 * equal overflow is cut from each side.
 */
package com.teltevel.live.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

/**
 * Scales an image to cover the target and crops the overflow evenly from both sides.
 */
public class ImageTransform implements Transformation<Bitmap> {

    @Override
    public Bitmap transform(Context context, Bitmap src, int outWidth, int outHeight) {
        // Non-positive target sizes, or a source that already matches exactly, return src itself
        // and create no new bitmap.
        if (outWidth <= 0 || outHeight <= 0 || src.getWidth() == outWidth && src.getHeight() == outHeight) {
            return src;
        }
        // For example, a 200x100 source into 100x100 gives max(0.5, 1.0) = 1.0, so the translate
        // at the next steps places it at x = -50 and 50 pixels fall off each side.
        float scale = Math.max(outWidth / (float) src.getWidth(), outHeight / (float) src.getHeight());
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate((outWidth - src.getWidth() * scale) / 2f, (outHeight - src.getHeight() * scale) / 2f);
        Bitmap out = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getClass().getName().getBytes());
    }
}
