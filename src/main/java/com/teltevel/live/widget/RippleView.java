package com.teltevel.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/**
 * A circle that keeps spreading out and fading behind a calling avatar.
 */
public class RippleView extends ImageView {

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The drawable that spreads. */
    public void setResource(int resId) {
        setImageResource(resId);
    }

    public void start() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 1.6f, 1f, 1.6f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(1500);
        for (int i = 0; i < set.getAnimations().size(); i++) {
            set.getAnimations().get(i).setRepeatCount(Animation.INFINITE);
        }
        startAnimation(set);
    }

    public void stop() {
        clearAnimation();
    }
}
