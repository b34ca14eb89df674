// Stand-in for com.github.mikephil.charting.data.PieDataSet (MPAndroidChart 2.x): the slices of
// a pie and their colours.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {

    private final List<Entry> mValues;
    private final String mLabel;
    private List<Integer> mColors = new ArrayList<>();
    private float mSliceSpace;
    private float mSelectionShift = 18f;

    public PieDataSet(List<Entry> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
    }

    public List<Entry> getYVals() {
        return mValues;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setSliceSpace(float spaceDp) {
        mSliceSpace = Math.max(0f, Math.min(spaceDp, 20f));
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    public void setSelectionShift(float shift) {
        // The shift is only stored; nothing in these stubs pushes a selected slice outward, unlike
        // MPAndroidChart, which moves a highlighted slice out by it.
        mSelectionShift = shift;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColors(int... colors) {
        mColors = new ArrayList<>();
        for (int color : colors) {
            mColors.add(color);
        }
    }

    public int getColor(int index) {
        return mColors.isEmpty() ? 0xFF8CEAFF : mColors.get(index % mColors.size());
    }

    public float getYValueSum() {
        float sum = 0f;
        for (Entry e : mValues) {
            sum += Math.abs(e.getVal());
        }
        return sum;
    }
}
