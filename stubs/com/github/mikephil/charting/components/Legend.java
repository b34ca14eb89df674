// Stand-in for com.github.mikephil.charting.components.Legend (MPAndroidChart 2.x): the legend's
// settings.
package com.github.mikephil.charting.components;

/**
 * These settings are only stored; the stub PieChart never reads or draws them, unlike
 * MPAndroidChart, whose renderer draws the legend.
 */
public class Legend {

    public enum LegendPosition { RIGHT_OF_CHART, RIGHT_OF_CHART_CENTER, LEFT_OF_CHART, LEFT_OF_CHART_CENTER, BELOW_CHART_LEFT }

    public enum LegendForm { SQUARE, CIRCLE, LINE }

    private boolean mEnabled = true;
    private float mFormSize = 8f;
    private float mTextSize = 10f;
    private float mYEntrySpace;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm mForm = LegendForm.SQUARE;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public void setTextSize(float size) {
        mTextSize = size;
    }

    public void setYEntrySpace(float space) {
        mYEntrySpace = space;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }
}
