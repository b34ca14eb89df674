/*
 * Builds a PublicDialog through setup and wires its close image to dismiss the dialog.
 */
package com.teltevel.live.ui.dialog;

import androidx.fragment.app.FragmentManager;

/**
 * A host applicant's audit status; without closable it has no close image.
 */
public class AuditDialog extends PublicDialog {

    public static AuditDialog create(FragmentManager manager, boolean showCancel, boolean showClose, String title,
                                     String content, String okText, String cancelText, boolean cancelable,
                                     boolean cancelOnTouchOutside, boolean closable) {
        // The close image shows only when showClose and closable are both true; showClose true
        // with closable false hides it.
        AuditDialog dialog = new AuditDialog().setup(manager, showCancel, showClose && closable, title, content,
                okText, cancelText, cancelable, cancelOnTouchOutside);
        dialog.setImgClickListener(v -> dialog.dismiss());
        return dialog;
    }
}
