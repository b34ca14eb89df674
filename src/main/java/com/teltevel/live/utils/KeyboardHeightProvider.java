/*
 * Measures the soft keyboard from the activity's layout passes. start registers on the decor view;
 * on each pass the listener is told when the gap between the root height and the visible frame's
 * bottom changes. close unregisters.
 */
package com.teltevel.live.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard's height: the part of the window's height the visible frame lost.
 */
public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface Listener {
        void onHeightChanged(int height);
    }

    private final Activity activity;
    private Listener listener;
    /**
     * -1 is never a measured height, so the first pass with a listener set always reports, even a
     * height of 0.
     */
    private int lastHeight = -1;

    public KeyboardHeightProvider(Activity activity) {
        this.activity = activity;
    }

    public void start() {
        decor().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void close() {
        decor().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        View decor = decor();
        decor.getWindowVisibleDisplayFrame(frame);
        // Example: a 2400 px root whose visible frame ends at 1500 gives 900. A negative gap is
        // clamped to 0.
        int height = Math.max(decor.getRootView().getHeight() - frame.bottom, 0);
        if (height != lastHeight && listener != null) {
            lastHeight = height;
            listener.onHeightChanged(height);
        }
    }

    private View decor() {
        return activity.getWindow().getDecorView();
    }
}
