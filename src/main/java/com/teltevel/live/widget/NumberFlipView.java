/*
 * A TextView subclass with only its two standard constructors; it shows whatever text is set, with
 * no formatting or animation of its own.
 */
package com.teltevel.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A view showing a number. */
public class NumberFlipView extends TextView {

    public NumberFlipView(Context context) {
        super(context);
    }

    public NumberFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
