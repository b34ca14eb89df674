package com.teltevel.live.ui.me.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades the level cards beside the current one: full alpha in the middle, half at one page away.
 */
public class AlphaPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        page.setAlpha(1f - (1f - MIN_ALPHA) * distance);
    }
}
