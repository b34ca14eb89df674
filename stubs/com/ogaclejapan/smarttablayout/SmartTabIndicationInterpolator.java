// Stand-in for com.ogaclejapan.smarttablayout.SmartTabIndicationInterpolator: where the tab
// indicator's edges are while a page scrolls.
package com.ogaclejapan.smarttablayout;

public abstract class SmartTabIndicationInterpolator {

    public abstract float getLeftEdge(float offset);

    public abstract float getRightEdge(float offset);

    public float getThickness(float offset) {
        return 1f;
    }
}
