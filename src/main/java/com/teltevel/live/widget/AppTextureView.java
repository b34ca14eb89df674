package com.teltevel.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The texture view the live screens render video into. */
public class AppTextureView extends TextureView {

    public AppTextureView(Context context) {
        super(context);
    }

    public AppTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
