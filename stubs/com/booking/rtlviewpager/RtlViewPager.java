// Stand-in for com.booking.rtlviewpager.RtlViewPager: a ViewPager.
package com.booking.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;
import androidx.viewpager.widget.ViewPager;

/**
 * Unlike the library, pages are never reversed for right-to-left layouts.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
