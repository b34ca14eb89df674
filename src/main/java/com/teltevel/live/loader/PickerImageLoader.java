/*
 * Implements the picker's thumbnail loader with Glide, bound to the given activity.
 */
package com.teltevel.live.loader;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.teltevel.live.imagepicker.ImagePicker;

/**
 * The picker's thumbnails through Glide.
 */
public class PickerImageLoader implements ImagePicker.ImageLoader {
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // width and height are not passed on; Glide loads path straight into imageView.
        Glide.with(activity).load(path).into(imageView);
    }
}
