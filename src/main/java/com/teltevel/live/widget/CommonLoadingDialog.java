/*
 * A DialogFragment whose content is a single ProgressBar. create stores the FragmentManager used
 * by show() and turns off cancelling, so Back and outside touches leave it open.
 */
package com.teltevel.live.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A spinner shown over the page while a request runs; Back does not close it.
 */
public class CommonLoadingDialog extends DialogFragment {

    private FragmentManager mManager;

    public static CommonLoadingDialog create(FragmentManager manager) {
        CommonLoadingDialog dialog = new CommonLoadingDialog();
        dialog.mManager = manager;
        dialog.setCancelable(false);
        return dialog;
    }

    public void show() {
        // The isAdded check stops a second show call, made while the fragment is already attached,
        // from adding it twice under the same tag.
        if (!isAdded()) {
            show(mManager, "CommonLoadingDialog");
        }
    }

    /**
     * This is false until the dialog exists, so it can lag behind show(), whose fragment
     * transaction commits later.
     */
    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new ProgressBar(inflater.getContext());
    }
}
