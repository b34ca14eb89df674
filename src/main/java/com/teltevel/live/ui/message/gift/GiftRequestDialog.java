package com.teltevel.live.ui.message.gift;

import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * A gift the peer asked for: type 1 lets the user send it, type 0 only shows the own request.
 */
public class GiftRequestDialog extends DiamondDialog {
    private String image;
    private int showType;

    public static GiftRequestDialog create(FragmentManager manager, String image, int diamond, int showType) {
        GiftRequestDialog dialog = new GiftRequestDialog();
        dialog.manager = manager;
        dialog.image = image;
        dialog.diamond = diamond;
        dialog.showType = showType;
        return dialog;
    }

    public GiftRequestDialog show() {
        show(manager, "GiftRequestDialog");
        return this;
    }

    public void setOkOnClickListener(View.OnClickListener listener) {
        okListener = listener;
    }
}
