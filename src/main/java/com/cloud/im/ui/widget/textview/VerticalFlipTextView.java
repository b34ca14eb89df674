package com.cloud.im.ui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** The one-line "entered the room" notice of the live room list. */
public class VerticalFlipTextView extends TextView {

    public VerticalFlipTextView(Context context) {
        super(context);
    }

    public VerticalFlipTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
