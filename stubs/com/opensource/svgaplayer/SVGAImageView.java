// Stand-in for com.opensource.svgaplayer.SVGAImageView: plays nothing; an animation that is
// started runs its loops at once and tells the callback it finished.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private int mLoops;
    private SVGACallback mCallback;
    private boolean mAnimating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        mLoops = loops;
    }

    public int getLoops() {
        return mLoops;
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    /**
     * Ignores mLoops, sending no onStep or onRepeat; loops 0, endless in the library, still ends
     * in onFinished after one post.
     */
    public void startAnimation() {
        mAnimating = true;
        post(() -> {
            if (mAnimating) {
                mAnimating = false;
                if (mCallback != null) {
                    mCallback.onFinished();
                }
            }
        });
    }

    public void pauseAnimation() {
        if (mAnimating) {
            mAnimating = false;
            if (mCallback != null) {
                mCallback.onPause();
            }
        }
    }

    public void stopAnimation() {
        mAnimating = false;
    }
}
