// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view). Wheels are
// NumberPickers for the fields the builder's type turns on, shown in its decor view above the
// custom layout.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final LinearLayout mRoot;
    private final NumberPicker[] mWheels = new NumberPicker[FIELDS.length];
    private boolean mKeyBackCancelable = true;

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        mRoot = new LinearLayout(options.context);
        mRoot.setOrientation(LinearLayout.VERTICAL);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, mRoot, false);
            mRoot.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        }
        LinearLayout wheels = new LinearLayout(options.context);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        int minYear = 1900;
        int maxYear = 2100;
        if (options.startDate != null && options.endDate != null) {
            minYear = Math.min(options.startDate.get(Calendar.YEAR), options.endDate.get(Calendar.YEAR));
            maxYear = Math.max(options.startDate.get(Calendar.YEAR), options.endDate.get(Calendar.YEAR));
        }
        // Only the years of the range are applied here, and the day wheel always runs to 31. The
        // library's wheels keep to the full start and end dates and to the chosen month's length.
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < FIELDS.length; i++) {
            if (!options.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(options.context);
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setWrapSelectorWheel(options.cyclic);
            wheel.setValue(date.get(FIELDS[i]) + (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            wheel.setOnValueChangedListener((p, o, n) -> {
                if (mOptions.timeSelectChangeListener != null) {
                    mOptions.timeSelectChangeListener.onTimeSelectChanged(getTime().getTime());
                }
            });
            mWheels[i] = wheel;
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        mRoot.addView(wheels);
    }

    /** The date the wheels show; a day past the month's end falls back to its last day. */
    public Calendar getTime() {
        Calendar c = mOptions.date != null ? (Calendar) mOptions.date.clone() : Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (mWheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                c.set(FIELDS[i], mWheels[i].getValue() - (FIELDS[i] == Calendar.MONTH ? 1 : 0));
            }
        }
        int day = mWheels[2] != null ? mWheels[2].getValue() : mOptions.date != null
                ? mOptions.date.get(Calendar.DAY_OF_MONTH) : c.get(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return c;
    }

    public void setKeyBackCancelable(boolean keyBackCancelable) {
        mKeyBackCancelable = keyBackCancelable;
    }

    public boolean isKeyBackCancelable() {
        return mKeyBackCancelable;
    }

    /**
     * The view is added once and with no entry animation, where the library animates the picker
     * in.
     */
    public void show() {
        if (mOptions.decorView != null && mRoot.getParent() == null) {
            mOptions.decorView.addView(mRoot);
        }
    }

    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            mOptions.timeSelectListener.onTimeSelect(getTime().getTime(), mRoot);
        }
    }
}
