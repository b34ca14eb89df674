/*
 * A DiamondDialog whose view also shows the gift's picture loaded with Glide; create fills the
 * fields and show displays it on the stored manager.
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

    /**
     * Returns the dialog itself so a caller can chain setOkOnClickListener after showing it.
     */
    public GiftRequestDialog show() {
        show(manager, "GiftRequestDialog");
        return this;
    }

    /**
     * Once a listener is set, OK runs it instead of DiamondDialog's default dismiss, so the
     * listener has to close the dialog itself if that is wanted.
     */
    public void setOkOnClickListener(View.OnClickListener listener) {
        okListener = listener;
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
