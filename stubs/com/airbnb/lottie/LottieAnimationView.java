// Stand-in for com.airbnb.lottie.LottieAnimationView: an ImageView that keeps its animation state
// and current frame; nothing is drawn from an animation file.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    private boolean mAnimating;
    private int mFrame;

    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        mAnimating = true;
    }

    public void cancelAnimation() {
        mAnimating = false;
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    public void setFrame(int frame) {
        mFrame = frame;
    }

    public int getFrame() {
        return mFrame;
    }
}
