/*
 * A DiamondDialog that shows an unlock price; create stores the manager and the price, and show
 * displays it under the tag PrivacyUnlockDialog.
 */
package com.teltevel.live.ui.message.privacypic;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.teltevel.live.ui.message.gift.DiamondDialog;

/**
 * Asks before a private picture is unlocked for its price in diamonds.
 */
public class PrivacyUnlockDialog extends DiamondDialog {

    public static PrivacyUnlockDialog create(FragmentManager manager, int diamond) {
        PrivacyUnlockDialog dialog = new PrivacyUnlockDialog();
        dialog.manager = manager;
        dialog.diamond = diamond;
        return dialog;
    }

    public void show() {
        show(manager, "PrivacyUnlockDialog");
    }

    /**
     * Replaces OK's default dismiss with the caller's unlock action.
     */
    public void setOkClickListener(View.OnClickListener listener) {
        okListener = listener;
    }
}
