/*
 * Builds on DiamondDialog: the price comes from the message's private-picture data, OK sends the
 * private version through okListener, and a second button below it sends the free version.
 */
package com.teltevel.live.ui.message.privacypic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.PrivacyPicEntity;
import com.teltevel.live.ui.message.gift.DiamondDialog;

/**
 * Offers to send a picture as a private one (paid to view, OK) or as a free one.
 */
public class PrivacyPicSendDialog extends DiamondDialog {
    private int freeCoins;
    private View.OnClickListener freeListener;

    public static PrivacyPicSendDialog create(FragmentManager manager, ChatMessage message, int freeCoins) {
        PrivacyPicSendDialog dialog = new PrivacyPicSendDialog();
        dialog.manager = manager;
        // Requires message.extensionData to be a PrivacyPicEntity; any other type throws
        // ClassCastException here.
        dialog.diamond = ((PrivacyPicEntity) message.extensionData).diamond;
        dialog.freeCoins = freeCoins;
        return dialog;
    }

    public void show() {
        show(manager, "PrivacyPicSendDialog");
    }

    /**
     * Reuses DiamondDialog's okListener, so the private send replaces OK's default dismiss.
     */
    public void setSendPrivacyClickListener(View.OnClickListener listener) {
        okListener = listener;
    }

    public void setSendFreeClickListener(View.OnClickListener listener) {
        freeListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast relies on DiamondDialog returning its vertical LinearLayout, which puts the
        // free button below OK.
        LinearLayout root = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);
        TextView freeView = new TextView(inflater.getContext());
        freeView.setId(com.teltevel.live.R.id.dialog_free);
        freeView.setText(com.teltevel.live.R.string.privacy_pic_send_free);
        // Like OK, the free button closes the dialog only when no listener is set.
        freeView.setOnClickListener(v -> {
            if (freeListener != null) {
                freeListener.onClick(v);
            } else {
                dismiss();
            }
        });
        root.addView(freeView);
        return root;
    }
}
