// Stand-in for com.faceunity.fulive.ui.control.BeautyControlView (FaceUnity beauty panel): an empty panel.
package com.faceunity.fulive.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BeautyControlView extends FrameLayout {

    public BeautyControlView(Context context) {
        super(context);
    }

    public BeautyControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
