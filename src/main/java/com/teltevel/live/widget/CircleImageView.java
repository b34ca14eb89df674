/*
 * A plain ImageView subclass with its two standard constructors; it adds no drawing of its own, so
 * it renders exactly as an ImageView does.
 */
package com.teltevel.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An avatar image view. */
public class CircleImageView extends ImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
