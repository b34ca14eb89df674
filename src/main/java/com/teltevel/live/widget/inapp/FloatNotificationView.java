package com.teltevel.live.widget.inapp;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** An in-app notification banner. */
public class FloatNotificationView extends FrameLayout {

    public FloatNotificationView(Context context) {
        super(context);
    }

    public FloatNotificationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
