package com.teltevel.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The live room's overlay layout. */
public class ClearScreenLayout extends FrameLayout {

    public ClearScreenLayout(Context context) {
        super(context);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
