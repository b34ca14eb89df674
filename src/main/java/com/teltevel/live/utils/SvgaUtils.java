package com.teltevel.live.utils;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Plays an SVGA animation, named by an asset file or a URL, in the given view.
 */
public final class SvgaUtils {

    private SvgaUtils() {
    }

    public static void play(String name, SVGAImageView view) {
        if (view == null || name == null || name.isEmpty()) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.startAnimation();
    }

    public static void playAsset(String assetName, SVGAImageView view) {
        play(assetName, view);
    }

    public static void load(String url, SVGAImageView view) {
        play(url, view);
    }
}
