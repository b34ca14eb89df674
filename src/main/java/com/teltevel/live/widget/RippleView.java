/*
 * An ImageView that animates itself. start runs scaleX and scaleY from 1 to 1.6 together with
 * alpha from 1 to 0, over 1.5 seconds, each repeating forever. stop cancels that set.
 */
package com.teltevel.live.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A circle that keeps spreading out and fading behind a calling avatar.
 */
public class RippleView extends ImageView {
    private AnimatorSet animator;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawable that spreads. */
    public void setResource(int resId) {
        setImageResource(resId);
    }

    public void start() {
        // Stopping first means a second start replaces the running set instead of leaving two sets
        // animating the same properties.
        stop();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(this, "scaleX", 1f, 1.6f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(this, "scaleY", 1f, 1.6f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
        for (ObjectAnimator a : new ObjectAnimator[]{scaleX, scaleY, alpha}) {
            // The repeat is set on each animator, because AnimatorSet has no repeat count of its
            // own.
            a.setRepeatCount(ValueAnimator.INFINITE);
        }
        animator = new AnimatorSet();
        animator.playTogether(scaleX, scaleY, alpha);
        animator.setDuration(1500);
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            // After cancel the view keeps whatever scale and alpha it had at that moment.
            animator.cancel();
            animator = null;
        }
    }
}
