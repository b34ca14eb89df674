// Stand-in for com.github.mikephil.charting.charts.PieChart (MPAndroidChart 2.x): draws one slice
// per entry, sized by its share of the total, with an optional hole, centre text, percentages
// and description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends View {

    /**
     * The legend is only held here; this stub never draws it, unlike MPAndroidChart, whose chart
     * draws the legend's entries beside the pie when it is enabled.
     */
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData mData;
    private boolean mUsePercentValues;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private boolean mDrawSliceText = true;
    private boolean mRotationEnabled = true;
    private float mHoleRadius = 50f;
    private CharSequence mCenterText = "";
    private String mDescription = "";
    private float mDescriptionTextSize = 8f;
    private float mDescriptionX = Float.NaN;
    private float mDescriptionY = Float.NaN;
    private float mPhaseX = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /** Draws the slices in at once; the sweep is complete when the chart is drawn. */
    public void animateX(int durationMillis) {
        // The duration is ignored and the full sweep is set at once, unlike MPAndroidChart, which
        // grows the slices over durationMillis.
        mPhaseX = 1f;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setDescription(String description) {
        mDescription = description == null ? "" : description;
    }

    public void setDescriptionTextSize(float size) {
        mDescriptionTextSize = size;
    }

    public void setDescriptionPosition(float x, float y) {
        mDescriptionX = x;
        mDescriptionY = y;
    }

    public void setRotationEnabled(boolean enabled) {
        // Only stored: the stub handles no touches, so the pie never turns, unlike MPAndroidChart,
        // which lets the user rotate it by dragging when this is true.
        mRotationEnabled = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    /** The sweep angle of each entry, in entry order. */
    public float[] getDrawAngles() {
        if (mData == null) {
            return new float[0];
        }
        PieDataSet set = mData.getDataSet();
        float sum = set.getYValueSum();
        float[] angles = new float[set.getYVals().size()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = sum == 0f ? 0f : Math.abs(set.getYVals().get(i).getVal()) / sum * 360f * mPhaseX;
        }
        return angles;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f;
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        if (mData != null) {
            PieDataSet set = mData.getDataSet();
            float[] angles = getDrawAngles();
            float sum = set.getYValueSum();
            float start = 270f;
            mTextPaint.setColor(Color.WHITE);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(mData.getValueTextSize() * getResources().getDisplayMetrics().density);
            for (int i = 0; i < angles.length; i++) {
                mPaint.setColor(set.getColor(i));
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawArc(box, start + set.getSliceSpace() / 2f, Math.max(0f, angles[i] - set.getSliceSpace()), true, mPaint);
                Entry e = set.getYVals().get(i);
                double mid = Math.toRadians(start + angles[i] / 2f);
                float r = mDrawHole ? radius * (1f + mHoleRadius / 100f) / 2f : radius * 0.6f;
                String value = mUsePercentValues && sum != 0f
                        ? String.format("%.1f %%", Math.abs(e.getVal()) / sum * 100f) : String.valueOf(e.getVal());
                canvas.drawText(value, cx + (float) Math.cos(mid) * r, cy + (float) Math.sin(mid) * r, mTextPaint);
                if (mDrawSliceText && mData.getXVals() != null && e.getXIndex() < mData.getXVals().size()) {
                    canvas.drawText(mData.getXVals().get(e.getXIndex()), cx + (float) Math.cos(mid) * r,
                            cy + (float) Math.sin(mid) * r + mTextPaint.getTextSize(), mTextPaint);
                }
                start += angles[i];
            }
        }
        if (mDrawHole) {
            mPaint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        if (mDrawCenterText && mCenterText.length() > 0) {
            canvas.drawText(mCenterText.toString(), cx, cy, mTextPaint);
        }
        if (!mDescription.isEmpty()) {
            mTextPaint.setTextSize(mDescriptionTextSize * getResources().getDisplayMetrics().density);
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            float x = Float.isNaN(mDescriptionX) ? getWidth() - 10f : mDescriptionX;
            float y = Float.isNaN(mDescriptionY) ? getHeight() - 10f : mDescriptionY;
            canvas.drawText(mDescription, x, y, mTextPaint);
        }
    }
}
