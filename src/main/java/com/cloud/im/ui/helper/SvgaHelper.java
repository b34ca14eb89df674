package com.cloud.im.ui.helper;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Plays an SVGA animation from the app's assets in a list row.
 */
public class SvgaHelper {

    public static void loadAnimation(String assetName, SVGAImageView view) {
        if (view == null || assetName == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.startAnimation();
    }
}
