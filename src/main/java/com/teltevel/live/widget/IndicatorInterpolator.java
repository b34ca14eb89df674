package com.teltevel.live.widget;

import com.ogaclejapan.smarttablayout.SmartTabIndicationInterpolator;

/**
 * Moves the tab indicator's two edges linearly with the page offset.
 */
public class IndicatorInterpolator extends SmartTabIndicationInterpolator {

    @Override
    public float getLeftEdge(float offset) {
        return offset;
    }

    @Override
    public float getRightEdge(float offset) {
        return offset;
    }
}
