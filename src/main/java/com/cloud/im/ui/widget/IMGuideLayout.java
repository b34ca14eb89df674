package com.cloud.im.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A dimmed layer over a screen that points at one view with a guide; a tap on the highlighted
 * view goes to the listener.
 */
public class IMGuideLayout extends FrameLayout {

    /** A tap on the highlighted view. */
    public interface OnHighLightClickListener {
        void onClick();
    }

    private View highlight;
    private boolean blockOutside = true;

    private IMGuideLayout(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#99000000"));
        setOnClickListener(v -> {
            if (!blockOutside) {
                dismiss();
            }
        });
    }

    /** Puts a new guide layer over activity. */
    public static IMGuideLayout create(Activity activity) {
        IMGuideLayout layout = new IMGuideLayout(activity);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    public static boolean isShowing(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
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
        addView(guide, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                gravity | Gravity.CENTER_HORIZONTAL));
    }

    public void setCenterAlignViews(int[] ids) {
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
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
        });
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
