package com.cloud.im.ui.voice;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The chat's voice recorder panel. */
public class IMVoiceRecorderView extends FrameLayout {

    public IMVoiceRecorderView(Context context) {
        super(context);
    }

    public IMVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
