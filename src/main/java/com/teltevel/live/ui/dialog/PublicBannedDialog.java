package com.teltevel.live.ui.dialog;

import androidx.fragment.app.FragmentManager;

/**
 * A banned (or, restricted, limited) account: the server's message above the ban code and the
 * support contact.
 */
public class PublicBannedDialog extends PublicDialog {

    public static PublicBannedDialog create(FragmentManager manager, boolean showCancel, boolean showClose,
                                            boolean restricted, String message, String title, String content,
                                            String okText, String cancelText, boolean cancelable) {
        return new PublicBannedDialog().setup(manager, showCancel, showClose, title, message + "\n" + content,
                okText, cancelText, cancelable, false);
    }
}
