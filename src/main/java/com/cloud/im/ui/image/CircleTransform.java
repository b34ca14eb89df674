/*
 * A Glide transformation that crops an avatar to a circle whose diameter is the source's shorter
 * side.
 */
package com.cloud.im.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.Transformation;

import java.security.MessageDigest;

/**
 * Cuts the largest centred circle out of an avatar.
 */
public class CircleTransform implements Transformation<Bitmap> {

    public CircleTransform(Context context) {
    }

    @Override
    public Bitmap transform(Context context, Bitmap src, int outWidth, int outHeight) {
        // The result's side is the source's shorter side, whatever outWidth and outHeight ask for.
        int size = Math.min(src.getWidth(), src.getHeight());
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        BitmapShader shader = new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        // Shifts the source so its centre lies under the circle's centre. A 200x100 source gives
        // size 100 and a shift of (-50, 0), so the middle 100x100 square is drawn.
        m.setTranslate((size - src.getWidth()) / 2f, (size - src.getHeight()) / 2f);
        shader.setLocalMatrix(m);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        new Canvas(out).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return out;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every instance writes the same key, so Glide's disk cache treats them all as one
        // transformation.
        messageDigest.update(getClass().getName().getBytes());
    }
}
