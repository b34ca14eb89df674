// Stand-in for Android-PickerView's TimePickerBuilder (com.bigkoo.pickerview.builder), under the
// obfuscated names the code calls: a = build, b = isCenterLabel, c = isCyclic,
// d = setContentTextSize, e = setDate, f = setDecorView, g = setDividerColor,
// h = setItemVisibleCount, i = setLabel, j = setLayoutRes, k = setLineSpacingMultiplier,
// l = setOutSideCancelable, m = setOutSideColor, n = setRangDate, o = setTextColorCenter,
// p = setTextColorOut, q = setTextXOffset, r = setTimeSelectChangeListener, s = setType.
package com.bigkoo.pickerview.b;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.f.c_2;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class b_2 {

    public final Context context;
    public final OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public CustomListener customListener;
    public int layoutRes;
    public ViewGroup decorView;
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public int textColorCenter;
    public int textColorOut;

    public b_2(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.timeSelectListener = listener;
    }

    public c_2 a() {
        return new c_2(this);
    }

    public b_2 b(boolean isCenterLabel) {
        return this;
    }

    public b_2 c(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    public b_2 d(int textSize) {
        return this;
    }

    public b_2 e(Calendar date) {
        this.date = date;
        return this;
    }

    public b_2 f(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public b_2 g(int dividerColor) {
        return this;
    }

    public b_2 h(int count) {
        return this;
    }

    public b_2 i(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public b_2 j(int res, CustomListener customListener) {
        this.layoutRes = res;
        this.customListener = customListener;
        return this;
    }

    public b_2 k(float lineSpacingMultiplier) {
        return this;
    }

    public b_2 l(boolean cancelable) {
        return this;
    }

    public b_2 m(int outSideColor) {
        return this;
    }

    public b_2 n(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public b_2 o(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public b_2 p(int textColorOut) {
        this.textColorOut = textColorOut;
        return this;
    }

    public b_2 q(int year, int month, int day, int hours, int minutes, int seconds) {
        return this;
    }

    public b_2 r(OnTimeSelectChangeListener listener) {
        this.timeSelectChangeListener = listener;
        return this;
    }

    public b_2 s(boolean[] type) {
        this.type = type;
        return this;
    }
}
