/*
 * A DiamondDialog built by create from a manager, a picture URL and a worth in diamonds, and shown
 * under the tag GiftViewDialog.
 */
package com.teltevel.live.ui.message.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

/**
 * Shows a received gift: its picture and its worth in diamonds.
 */
public class GiftViewDialog extends DiamondDialog {
    private String image;

    public static GiftViewDialog create(FragmentManager manager, String image, int diamond) {
        GiftViewDialog dialog = new GiftViewDialog();
        dialog.manager = manager;
        dialog.image = image;
        dialog.diamond = diamond;
        return dialog;
    }

    /**
     * This class has no listener setter, so OK falls back to DiamondDialog's dismiss unless
     * okListener is set from the same package.
     */
    public void show() {
        show(manager, "GiftViewDialog");
    }

    /** The gift's picture above the price. */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) super.onCreateView(inflater, container, savedInstanceState);
        ImageView gift = new ImageView(inflater.getContext());
        Glide.with(gift).load(image).into(gift);
        root.addView(gift, 0);
        return root;
    }
}
