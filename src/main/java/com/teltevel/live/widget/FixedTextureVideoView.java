package com.teltevel.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The texture view the login screen plays its video in. */
public class FixedTextureVideoView extends TextureView {

    public FixedTextureVideoView(Context context) {
        super(context);
    }

    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
