/*
 * A PublicDialog set up with the inviter's name, the invite text and an accept label; tapping its
 * image closes it, and the caller attaches the accept and dismiss handlers.
 */
package com.teltevel.live.ui.message.livevideo;

import android.content.DialogInterface;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltevel.live.R;
import com.teltevel.live.api.model.InviteRecommend;
import com.teltevel.live.ui.dialog.PublicDialog;
import com.teltevel.live.utils.AppContext;

/**
 * A recommended host's video-chat invite: accept or close.
 */
public class InviteLiveVideoDialog extends PublicDialog {

    private DialogInterface.OnDismissListener dismissListener;

    public static InviteLiveVideoDialog create(FragmentManager manager, InviteRecommend info) {
        InviteLiveVideoDialog dialog = new InviteLiveVideoDialog().setup(manager, false, true, info.getUserName(),
                AppContext.getString(R.string.invite_live_body), AppContext.getString(R.string.invite_accept), "",
                true, false);
        // The lambda refers to the dialog variable, so it can only be wired after setup has
        // returned the instance.
        dialog.setImgClickListener(v -> dialog.dismiss());
        return dialog;
    }

    public void setOkClickListener(View.OnClickListener listener) {
        setOKOnclickListener(listener);
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void setOnDisMissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // PublicDialog's own dismiss handling runs first, then the caller's listener.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
