/*
 * A full-window layer, added to an activity's decor view, that dims the screen except for one
 * highlighted view and takes every touch. The cut-out rectangle is recomputed from window
 * positions on each draw and each tap, so it follows the highlighted view if that view moves.
 * Guide views inflated into the layer are drawn over the dim, and the layer stays until dismiss
 * removes it.
 */
package com.cloud.im.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dimmed layer over a screen that points at one view with a guide; the highlighted view shows
 * through undimmed and a tap on it goes to the listener. A tap elsewhere takes the guide away unless
 * outside taps are blocked.
 */
public class IMGuideLayout extends FrameLayout {

    /** A tap on the highlighted view. */
    public interface OnHighLightClickListener {
        void onClick();
    }

    private static final int DIM = Color.parseColor("#99000000");

    private View highlight;
    private boolean blockOutside = true;
    private OnHighLightClickListener highLightClickListener;

    private IMGuideLayout(Context context) {
        super(context);
        setClickable(true);
    }

    /** The highlighted view's bounds in this layer. */
    private Rect highlightBounds() {
        // With no highlight, the whole layer is dimmed and no tap counts as a highlight tap.
        if (highlight == null) {
            return null;
        }
        int[] own = new int[2];
        int[] target = new int[2];
        getLocationInWindow(own);
        highlight.getLocationInWindow(target);
        // Converts window positions into this layer's coordinates. A layer at (0, 50) and a 100 by
        // 40 view at (20, 150) give the rectangle (20, 100, 120, 140).
        int left = target[0] - own[0];
        int top = target[1] - own[1];
        return new Rect(left, top, left + highlight.getWidth(), top + highlight.getHeight());
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Rect bounds = highlightBounds();
        canvas.save();
        if (bounds != null) {
            // Clipping out the rectangle leaves the highlighted view undimmed. The save and
            // restore keep the clip off the children drawn next.
            canvas.clipOutRect(bounds);
        }
        canvas.drawColor(DIM);
        canvas.restore();
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting acts. Returning true for every event keeps the whole gesture
        // here, so views under the layer, the highlighted one included, get no touches.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Rect bounds = highlightBounds();
            if (bounds != null && bounds.contains((int) event.getX(), (int) event.getY())) {
                if (highLightClickListener != null) {
                    highLightClickListener.onClick();
                }
            } else if (!blockOutside) {
                dismiss();
            }
        }
        return true;
    }

    /** Puts a new guide layer over activity. */
    public static IMGuideLayout create(Activity activity) {
        // Added last to the decor view, the layer fills it and draws above the activity's content.
        IMGuideLayout layout = new IMGuideLayout(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    public static boolean isShowing(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            // Only direct children of the decor view are checked.
            if (decor.getChildAt(i) instanceof IMGuideLayout) {
                return true;
            }
        }
        return false;
    }

    public void setBlockOutsideHighLight(boolean block) {
        blockOutside = block;
    }

    /** The view the guide points at. */
    public void highlight(View view, Object shape, int paddingX, int paddingY) {
        highlight = view;
    }

    public void setGuideView(int layoutId, int gravity) {
        View guide = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        // The given gravity is combined with horizontal centring.
        addView(guide, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                gravity | Gravity.CENTER_HORIZONTAL));
    }

    public void setCenterAlignViews(int[] ids) {
        // Ids are looked up within this layer, so the guide view must be added first; ids that are
        // not found are skipped.
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null && view.getLayoutParams() instanceof LayoutParams) {
                ((LayoutParams) view.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL;
            }
        }
    }

    public void setClickableViews(int[] ids, View.OnClickListener listener) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public void setOnHighLightClickListener(OnHighLightClickListener listener) {
        highLightClickListener = listener;
    }

    public void dismiss() {
        // Does nothing when the layer is not attached.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
