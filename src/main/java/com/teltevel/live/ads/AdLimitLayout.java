package com.teltevel.live.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Random;

/**
 * Holds an ad and lets a touch through to it at the show rate (percent, 100 by default); a touch
 * it holds back goes to the limit listener instead.
 */
public class AdLimitLayout extends FrameLayout {

    /** Told when a touch on the ad was held back. */
    public interface LimitListener {
        void onLimit();
    }

    private final Random random = new Random();
    private int showRate = 100;
    private LimitListener limitListener;

    public AdLimitLayout(Context context) {
        super(context);
    }

    public AdLimitLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowRate(int showRate) {
        this.showRate = showRate;
    }

    public void setLimitListener(LimitListener limitListener) {
        this.limitListener = limitListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && random.nextInt(100) >= showRate) {
            if (limitListener != null) {
                limitListener.onLimit();
            }
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }
}
