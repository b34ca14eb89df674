/*
 * create hands the FragmentManager, the cancel and close switches, the title, the content and both
 * button texts to PublicDialog's setup. It always passes false for setup's last two arguments.
 */
package com.teltevel.live.widget;

import androidx.fragment.app.FragmentManager;

import com.teltevel.live.ui.dialog.PublicDialog;

/**
 * The "logged in elsewhere" notice; Back does not close it.
 */
public class LoginErrorDialog extends PublicDialog {

    public static LoginErrorDialog create(FragmentManager manager, boolean showCancel, boolean showClose,
                                          String title, String content, String okText, String cancelText) {
        return new LoginErrorDialog().setup(manager, showCancel, showClose, title, content, okText, cancelText,
                false, false);
    }
}
