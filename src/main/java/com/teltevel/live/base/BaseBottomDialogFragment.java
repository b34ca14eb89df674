/*
 * Shows a subclass layout as a bottom sheet. onCreateDialog supplies a BottomSheetDialog, and
 * onCreateView inflates setRootView() into mBinding, whose root becomes the sheet's content.
 * show(manager) tags the fragment with its class's simple name. onDismiss runs the base handling
 * first and then forwards to the one listener set through setOnDisMissListener.
 */
package com.teltevel.live.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom-sheet dialog whose content is setRootView() bound into mBinding.
 */
public abstract class BaseBottomDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    protected T mBinding;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public abstract int setRootView();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated again each time the fragment makes a view, so mBinding always
        // points at the current sheet content.
        mBinding = DataBindingUtil.inflate(inflater, setRootView(), container, false);
        return mBinding.getRoot();
    }

    /**
     * Every instance of the same class gets the same tag, so a lookup by tag finds whichever one
     * was added last.
     */
    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    /**
     * False before the dialog has been created and whenever it is not on screen.
     */
    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * A later call replaces the earlier listener, and null removes it.
     */
    public void setOnDisMissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
    }
}
