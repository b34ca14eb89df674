package com.teltevel.live.ui.message.gift;

import androidx.fragment.app.FragmentManager;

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

    public void show() {
        show(manager, "GiftViewDialog");
    }
}
