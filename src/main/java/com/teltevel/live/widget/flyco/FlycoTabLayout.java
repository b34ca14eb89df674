/*
 * A HorizontalScrollView subclass with only its two standard constructors; it adds no tabs,
 * indicator or selection logic of its own.
 */
package com.teltevel.live.widget.flyco;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** A row of tabs. */
public class FlycoTabLayout extends HorizontalScrollView {

    public FlycoTabLayout(Context context) {
        super(context);
    }

    public FlycoTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
