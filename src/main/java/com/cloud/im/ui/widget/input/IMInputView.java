package com.cloud.im.ui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The chat's input bar. */
public class IMInputView extends FrameLayout {

    public IMInputView(Context context) {
        super(context);
    }

    public IMInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
