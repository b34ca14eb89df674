/*
 * A FrameLayout that hides itself on dismiss and reports that to one optional listener.
 */
package com.teltevel.live.widget.inapp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** An in-app notification banner. */
public class FloatNotificationView extends FrameLayout {

    private OnDismissListener onDismissListener;

    public FloatNotificationView(Context context) {
        super(context);
    }

    public FloatNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /** Hides the banner and tells the listener once; a banner already gone stays quiet. */
    public void dismiss() {
        // Only VISIBLE passes this check, so an INVISIBLE view also counts as already gone.
        // Visibility is the only dismissed flag, and showing the view again re-arms it.
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        // Cancelling any running property animation stops it from changing the view after it is
        // hidden.
        animate().cancel();
        setVisibility(View.GONE);
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
