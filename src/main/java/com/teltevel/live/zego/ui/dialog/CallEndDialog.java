/*
 * show puts the nickname and duration into the fragment's arguments before showing it, and
 * onCreateView reads them back and lays out two text views. Passing them through arguments rather
 * than fields lets the values survive when the system recreates the fragment.
 */
package com.teltevel.live.zego.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Shown after a call with an anchor ended: the anchor and how long the call lasted.
 */
public class CallEndDialog extends DialogFragment {
    private String nickname;
    private String duration;

    public static CallEndDialog show(FragmentManager manager, String uid, String avatar, String nickname,
                                     String countryIcon, String duration) {
        CallEndDialog dialog = new CallEndDialog();
        Bundle args = new Bundle();
        args.putString("nickname", nickname);
        args.putString("duration", duration);
        dialog.setArguments(args);
        // The tag lets the fragment manager find this dialog later. show commits asynchronously,
        // so the view is built after this method returns.
        dialog.show(manager, "CallEndDialog");
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Arguments are null if the fragment was created without show; both texts then stay empty.
        if (args != null) {
            nickname = args.getString("nickname");
            duration = args.getString("duration");
        }
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(inflater.getContext());
        name.setText(nickname);
        TextView time = new TextView(inflater.getContext());
        time.setText(duration);
        root.addView(name);
        root.addView(time);
        return root;
    }
}
