package com.teltevel.live.ui.message.gift;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A price in diamonds and an OK button (R.id.dialog_ok): OK calls its listener, or closes the
 * dialog when none is set. The gift and private-picture dialogs are built on it.
 */
public class DiamondDialog extends DialogFragment {
    protected FragmentManager manager;
    protected int diamond;
    protected View.OnClickListener okListener;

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
