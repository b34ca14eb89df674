/*
 * Keeps the texts, switches and listeners in fields set before showing, then builds the view from
 * public_dialog_shared in onCreateView. The content line hides when empty, and the cancel button
 * and close image follow mShowCancel and mShowClose. Each button hands its click to its listener
 * through call(), which ignores a missing one. The outside-tap rule is applied in onStart, once
 * the Dialog exists. The shorter create overloads default cancelable to true and
 * cancelOnTouchOutside to false.
 */
package com.teltevel.live.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltevel.live.R;

/**
 * The app's confirm dialog: a title, an optional message, an OK button, a cancel button (when
 * showCancel) and a close image (when showClose). The buttons only call their listeners; callers
 * dismiss the dialog themselves.
 */
public class PublicDialog extends DialogFragment {

    /**
     * Used by show(); set only through setup.
     */
    private FragmentManager mManager;
    private boolean mShowCancel;
    private boolean mShowClose;
    private boolean mCancelOnTouchOutside;
    private String mTitle;
    private String mContent;
    private String mOkText;
    private String mCancelText;
    private View.OnClickListener mOkListener;
    private View.OnClickListener mCancelListener;
    private View.OnClickListener mImgListener;

    public static PublicDialog create(FragmentManager manager, boolean showCancel, boolean showClose, String title,
                                      String content, String okText, String cancelText) {
        return create(manager, showCancel, showClose, title, content, okText, cancelText, true, false);
    }

    public static PublicDialog create(FragmentManager manager, boolean showCancel, boolean showClose, String title,
                                      String content, String okText, String cancelText, boolean cancelable) {
        return create(manager, showCancel, showClose, title, content, okText, cancelText, cancelable, false);
    }

    /**
     * cancelable lets Back close the dialog; cancelOnTouchOutside lets a tap outside it close it.
     */
    public static PublicDialog create(FragmentManager manager, boolean showCancel, boolean showClose, String title,
                                      String content, String okText, String cancelText, boolean cancelable,
                                      boolean cancelOnTouchOutside) {
        return new PublicDialog().setup(manager, showCancel, showClose, title, content, okText, cancelText,
                cancelable, cancelOnTouchOutside);
    }

    /** Sets the texts and switches of create(); the dialogs built on this one call it too. */
    protected <T extends PublicDialog> T setup(FragmentManager manager, boolean showCancel, boolean showClose,
                                               String title, String content, String okText, String cancelText,
                                               boolean cancelable, boolean cancelOnTouchOutside) {
        mManager = manager;
        mShowCancel = showCancel;
        mShowClose = showClose;
        mTitle = title;
        mContent = content;
        mOkText = okText;
        mCancelText = cancelText;
        // setCancelable is a DialogFragment setting that works before the Dialog exists.
        // setCanceledOnTouchOutside needs the Dialog itself, so that value waits in a field until
        // onStart.
        setCancelable(cancelable);
        mCancelOnTouchOutside = cancelOnTouchOutside;
        // Unchecked cast that returns the caller's own subclass: new AuditDialog().setup(...)
        // gives back an AuditDialog.
        return (T) this;
    }

    public void show() {
        // Needs setup to have run first, or the manager is null.
        show(mManager, "PublicDialog");
    }

    /**
     * False before the Dialog is created and after it is dismissed or hidden.
     */
    public boolean isShow() {
        return getDialog() != null && getDialog().isShowing();
    }

    public void setOKOnclickListener(View.OnClickListener listener) {
        mOkListener = listener;
    }

    public void setCancelOnclickListener(View.OnClickListener listener) {
        mCancelListener = listener;
    }

    public void setImgClickListener(View.OnClickListener listener) {
        mImgListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.public_dialog_shared, container, false);
        ((TextView) root.findViewById(R.id.public_dialog_title)).setText(mTitle);
        TextView content = root.findViewById(R.id.public_dialog_content);
        content.setText(mContent);
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the content
        // line.
        content.setVisibility(TextUtils.isEmpty(mContent) ? View.GONE : View.VISIBLE);
        TextView ok = root.findViewById(R.id.public_dialog_ok);
        ok.setText(mOkText);
        // Listeners are read at click time, not when the view is built, so one set after show()
        // still takes effect.
        ok.setOnClickListener(v -> call(mOkListener, v));
        TextView cancel = root.findViewById(R.id.public_dialog_cancel);
        cancel.setText(mCancelText);
        cancel.setVisibility(mShowCancel ? View.VISIBLE : View.GONE);
        cancel.setOnClickListener(v -> call(mCancelListener, v));
        View close = root.findViewById(R.id.public_dialog_close);
        close.setVisibility(mShowClose ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> call(mImgListener, v));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is shown as an embedded view rather than as a
        // dialog.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(mCancelOnTouchOutside);
        }
    }

    /**
     * A button without a listener does nothing on click, and nothing here dismisses the dialog.
     */
    private static void call(View.OnClickListener listener, View v) {
        if (listener != null) {
            listener.onClick(v);
        }
    }
}
