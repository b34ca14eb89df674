/*
 * Watches touches on their way to its children but never takes them. On a down it records x; when
 * it sees the up it compares the horizontal travel with a quarter of its width. A long enough
 * swipe in the set direction makes every registered clear view INVISIBLE, and one the other way
 * makes them VISIBLE again.
 */
package com.teltevel.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's overlay layout: while enabled, a swipe in the slide direction hides the clear
 * views and a swipe back shows them again.
 */
public class ClearScreenLayout extends FrameLayout {

    /** Which way a swipe clears the screen. */
    public enum SlideDirection {
        LEFT, RIGHT
    }

    private final List<View> clearViews = new ArrayList<>();
    private SlideDirection direction = SlideDirection.RIGHT;
    private float downX;

    public ClearScreenLayout(Context context) {
        super(context);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addClearViews(View... views) {
        for (View view : views) {
            clearViews.add(view);
        }
    }

    public void setSlideDirection(SlideDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            // With direction RIGHT and width 1080, the threshold is 270. A swipe of +300 clears,
            // -300 restores, and +200 changes nothing.
            if (Math.abs(dx) > getWidth() / 4f) {
                boolean clear = (dx > 0) == (direction == SlideDirection.RIGHT);
                for (View view : clearViews) {
                    view.setVisibility(clear ? INVISIBLE : VISIBLE);
                }
            }
        }
        return false;
    }
}
