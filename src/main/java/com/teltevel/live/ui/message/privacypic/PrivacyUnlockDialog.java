package com.teltevel.live.ui.message.privacypic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Asks before a private picture is unlocked for its price in diamonds.
 */
public class PrivacyUnlockDialog extends DialogFragment {
    private FragmentManager manager;
    private int diamond;
    private View.OnClickListener okListener;

    public static PrivacyUnlockDialog create(FragmentManager manager, int diamond) {
        PrivacyUnlockDialog dialog = new PrivacyUnlockDialog();
        dialog.manager = manager;
        dialog.diamond = diamond;
        return dialog;
    }

    public void show() {
        show(manager, "PrivacyUnlockDialog");
    }

    public void setOkClickListener(View.OnClickListener listener) {
        okListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(inflater.getContext());
        text.setText(String.valueOf(diamond));
        root.addView(text);
        TextView okView = new TextView(inflater.getContext());
        okView.setId(com.teltevel.live.R.id.dialog_ok);
        okView.setText(android.R.string.ok);
        okView.setOnClickListener(v -> {
            if (okListener != null) {
                okListener.onClick(v);
            } else {
                dismiss();
            }
        });
        root.addView(okView);
        return root;
    }
}
