/*
 * Draws a clockwise arc from the top whose sweep is current divided by max. startProgress posts
 * tick once a second. Each tick adds one to current, redraws, reports the progress, and then
 * either posts itself again or, once max is reached, stops and reports the end. Callers set the
 * starting second and the maximum before starting. stopProgress cancels the pending tick and
 * leaves the arc where it is.
 */
package com.teltevel.live.ui.me.record.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The playback ring: fills one step a second from the current second up to the maximum, then
 * reports the end.
 */
public class CircleProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int current;
    private int max;
    private boolean running;
    private OnProgressListener listener;
    /**
     * A single Runnable is kept so that removeCallbacks can find and cancel the exact tick that
     * was posted.
     */
    private final Runnable tick = this::tick;

    public interface OnProgressListener {
        void onProgressChanged(float progress);

        void onProgressEnd(float progress);
    }

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(Color.parseColor("#FFFD5068"));
    }

    public void setDurationsecondscurrent(int seconds) {
        current = seconds;
        invalidate();
    }

    public void setDurationSecondsMax(int seconds) {
        max = seconds;
        invalidate();
    }

    public void setOnProgressListener(OnProgressListener listener) {
        this.listener = listener;
    }

    public void startProgress() {
        running = true;
        // Removing the pending tick first stops a second start from running two tick chains at
        // double speed.
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    public void stopProgress() {
        running = false;
        removeCallbacks(tick);
    }

    /** True once the ring reached its maximum. */
    public boolean isFinished() {
        // With max at 0 the ring never counts as finished, so ticks go on until stopProgress is
        // called.
        return max > 0 && current >= max;
    }

    private float progress() {
        // With current 3 and max 10 this gives 0.3, which onDraw turns into a 108-degree arc;
        // values past max are capped at 1.
        return max <= 0 ? 0f : Math.min(1f, (float) current / max);
    }

    private void tick() {
        // A tick that fires after stopProgress does nothing and posts nothing.
        if (!running) {
            return;
        }
        // The first step comes one second after start, so starting at 0 with max 5 reports the end
        // after five ticks, about five seconds.
        current++;
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(progress());
        }
        if (isFinished()) {
            running = false;
            if (listener != null) {
                listener.onProgressEnd(progress());
            }
        } else {
            postDelayed(tick, 1000);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        // Insets the oval by the 6-pixel stroke width so the arc is not clipped at the view's
        // edges.
        oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // A start angle of -90 degrees puts the arc's start at the top, 12 o'clock.
        canvas.drawArc(oval, -90, 360 * progress(), false, paint);
    }
}
