package com.teltevel.live.ui.message.privacypic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.PrivacyPicEntity;

/**
 * Offers to send a picture as a private one (paid to view) or as a free one.
 */
public class PrivacyPicSendDialog extends DialogFragment {
    private FragmentManager manager;
    private ChatMessage message;
    private int freeCoins;
    private View.OnClickListener privacyListener;
    private View.OnClickListener freeListener;

    public static PrivacyPicSendDialog create(FragmentManager manager, ChatMessage message, int freeCoins) {
        PrivacyPicSendDialog dialog = new PrivacyPicSendDialog();
        dialog.manager = manager;
        dialog.message = message;
        dialog.freeCoins = freeCoins;
        return dialog;
    }

    public void show() {
        show(manager, "PrivacyPicSendDialog");
    }

    public void setSendPrivacyClickListener(View.OnClickListener listener) {
        privacyListener = listener;
    }

    public void setSendFreeClickListener(View.OnClickListener listener) {
        freeListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(inflater.getContext());
        text.setText(String.valueOf(((PrivacyPicEntity) message.extensionData).diamond));
        root.addView(text);
        TextView okView = new TextView(inflater.getContext());
        okView.setId(com.teltevel.live.R.id.dialog_ok);
        okView.setText(android.R.string.ok);
        okView.setOnClickListener(v -> {
            if (privacyListener != null) {
                privacyListener.onClick(v);
            } else {
                dismiss();
            }
        });
        root.addView(okView);
        TextView freeView = new TextView(inflater.getContext());
        freeView.setId(com.teltevel.live.R.id.dialog_free);
        freeView.setText(android.R.string.cancel);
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
