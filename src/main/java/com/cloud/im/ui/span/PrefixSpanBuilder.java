package com.cloud.im.ui.span;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Builds a message line of coloured parts: a sender prefix, then the body.
 */
public class PrefixSpanBuilder extends SpannableStringBuilder {

    /** Appends text in the given colour; null or empty text adds nothing. */
    public PrefixSpanBuilder append(String text, int color) {
        if (text != null && !text.isEmpty()) {
            int start = length();
            append(text);
            setSpan(new ForegroundColorSpan(color), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    public PrefixSpanBuilder appendColored(String text, int color) {
        return append(text, color);
    }

    /**
     * Colours the first occurrence of highlight in the line, where the line reads as text.
     */
    public PrefixSpanBuilder appendHighlight(String text, String highlight, int color) {
        if (text == null || highlight == null || highlight.isEmpty()) {
            return this;
        }
        int index = text.indexOf(highlight);
        if (index >= 0 && index + highlight.length() <= length()) {
            setSpan(new ForegroundColorSpan(color), index, index + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    /**
     * Appends the picture at url inline, width by height dp; the text view redraws once it has
     * loaded.
     */
    public PrefixSpanBuilder appendImage(Context context, TextView textView, String url, int width, int height) {
        float density = context.getResources().getDisplayMetrics().density;
        UrlDrawable drawable = new UrlDrawable();
        drawable.setBounds(0, 0, (int) (width * density), (int) (height * density));
        int start = length();
        append(" ");
        setSpan(new ImageSpan(drawable), start, length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                    DataSource dataSource, boolean isFirstResource) {
                resource.setBounds(drawable.getBounds());
                drawable.picture = resource;
                textView.postInvalidate();
                return true;
            }
        }).submit();
        return this;
    }

    /** Holds the place of a picture still loading, then draws it. */
    private static class UrlDrawable extends Drawable {
        Drawable picture;

        @Override
        public void draw(Canvas canvas) {
            if (picture != null) {
                picture.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
