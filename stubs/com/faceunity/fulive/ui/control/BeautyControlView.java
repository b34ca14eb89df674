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

    private com.faceunity.a_2 renderer;

    /** The renderer the panel's settings go to. */
    public void setOnFUControlListener(com.faceunity.a_2 renderer) {
        this.renderer = renderer;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    /** Redraws the panel from the renderer's settings. */
    public void refresh() {
        invalidate();
    }
}
