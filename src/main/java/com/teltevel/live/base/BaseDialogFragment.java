/*
 * Shows a subclass layout in a dialog sized against the screen width. onCreateView binds
 * setRootView() into mBinding. On every onStart, setDialogSize sets the width to getPercent() of
 * the screen width. The height is width times ratio when isUseRatio is set, and wraps the content
 * otherwise. configWindow lets a subclass adjust the window before the size is applied. A caller
 * can store a FragmentManager with setFragmentManger and later call the no-argument show(), which
 * uses it and returns this.
 */
package com.teltevel.live.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Centred dialog whose content is setRootView() bound into mBinding. Its width is getPercent()
 * of the screen; with isUseRatio its height is width times ratio.
 */
public abstract class BaseDialogFragment<T extends ViewDataBinding> extends DialogFragment {

    protected T mBinding;
    /**
     * When false, ratio is ignored and the height wraps the content.
     */
    protected boolean isUseRatio;
    protected float ratio = 1f;
    protected FragmentManager mFragmentManager;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public abstract int setRootView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, setRootView(), container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart rather than at creation because the dialog's window exists by
        // then, and it is repeated each time the dialog starts again.
        setDialogSize(getDialog());
    }

    public float getPercent() {
        return 0.8f;
    }

    /**
     * Does nothing when there is no dialog to size.
     */
    public void setDialogSize(Dialog dialog) {
        if (dialog == null) {
            return;
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, on a screen 1080 pixels wide the default 0.8 gives 864 pixels. With
        // isUseRatio and ratio 1.5 the height becomes 1296 pixels, and the casts drop any
        // fractions.
        lp.width = (int) (dm.widthPixels * getPercent());
        lp.height = isUseRatio ? (int) (lp.width * ratio) : ViewGroup.LayoutParams.WRAP_CONTENT;
        // The subclass hook runs after the size is computed and before the attributes are written
        // back to the window.
        configWindow(window);
        window.setAttributes(lp);
    }

    /** Last changes to the window before its size is applied. */
    protected void configWindow(Window window) {
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }

    /** Keeps the manager that show() uses. */
    public void setFragmentManger(FragmentManager manager) {
        mFragmentManager = manager;
    }

    /** Shows the dialog in the manager given to setFragmentManger. */
    public BaseDialogFragment<T> show() {
        // Returning this lets a caller configure, show and keep the dialog in one expression.
        show(mFragmentManager);
        return this;
    }

    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }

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
