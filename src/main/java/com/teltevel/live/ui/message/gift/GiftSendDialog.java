/*
 * A stand-alone DialogFragment rather than a DiamondDialog: create stores the manager, picture URL
 * and price, show displays it under the tag GiftSendDialog, and onCreateView stacks the picture,
 * the price and the send button in a centered column.
 */
package com.teltevel.live.ui.message.gift;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.teltevel.live.R;

/**
 * Asks before a gift is sent: the gift's picture, its price in diamonds and a send button.
 */
public class GiftSendDialog extends DialogFragment {
    private FragmentManager manager;
    private String image;
    private int price;
    private View.OnClickListener okClickListener;

    public static GiftSendDialog create(FragmentManager manager, String image, int price) {
        GiftSendDialog dialog = new GiftSendDialog();
        dialog.manager = manager;
        dialog.image = image;
        dialog.price = price;
        return dialog;
    }

    /**
     * Has to follow create, since show uses the manager that create stored.
     */
    public void show() {
        show(manager, "GiftSendDialog");
    }

    /**
     * The only handler of the send button; without one a tap does nothing and the dialog stays
     * open, unlike DiamondDialog's OK.
     */
    public void setOkClickListener(View.OnClickListener listener) {
        okClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        ImageView gift = new ImageView(inflater.getContext());
        // Glide loads the picture URL in the background and fills the view when it arrives.
        Glide.with(gift).load(image).into(gift);
        root.addView(gift);
        TextView priceView = new TextView(inflater.getContext());
        // The price is shown as bare digits, so 99 appears as "99".
        priceView.setText(String.valueOf(price));
        root.addView(priceView);
        TextView ok = new TextView(inflater.getContext());
        ok.setId(R.id.gift_send_ok);
        ok.setText(R.string.live_msg_gift_send);
        ok.setOnClickListener(v -> {
            if (okClickListener != null) {
                okClickListener.onClick(v);
            }
        });
        root.addView(ok);
        return root;
    }
}
