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
 * A gift the peer asked for: type 1 lets the user send it, type 0 only shows the own request.
 */
public class GiftRequestDialog extends DialogFragment {
    private FragmentManager manager;
    private String image;
    private int diamond;
    private int showType;
    private View.OnClickListener okListener;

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
