/*
 * create stores the fragment manager and the picture URL in fields, and show uses that stored
 * manager. onCreateView loads the picture with Glide and posts a dismissal SHOW_MS (2000 ms) later
 * on the view.
 */
package com.teltevel.live.zego.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

/**
 * Shows a received gift's picture for a moment.
 */
public class GiftAnimationDialog extends DialogFragment {
    private FragmentManager manager;
    private String image;
    /** How long the picture shows. */
    private static final long SHOW_MS = 2000;

    public static GiftAnimationDialog create(FragmentManager manager, String image, int source) {
        GiftAnimationDialog dialog = new GiftAnimationDialog();
        dialog.manager = manager;
        dialog.image = image;
        return dialog;
    }

    public void show() {
        show(manager, "GiftAnimationDialog");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView view = new ImageView(inflater.getContext());
        Glide.with(view).load(image).into(view);
        // dismissAllowingStateLoss is used because the delay can end after the activity has saved
        // its state, where a plain dismiss would throw.
        view.postDelayed(this::dismissAllowingStateLoss, SHOW_MS);
        return view;
    }
}
