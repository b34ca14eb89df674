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
 * Shows a received gift: its picture and its worth in diamonds.
 */
public class GiftViewDialog extends DialogFragment {
    private FragmentManager manager;
    private String image;
    private int diamond;
    private View.OnClickListener okListener;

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
