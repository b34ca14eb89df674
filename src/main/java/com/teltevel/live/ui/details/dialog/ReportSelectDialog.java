/*
 * Shows the live_report_reasons array as an AlertDialog item list. On a pick it calls the listener
 * with a null View and no index, so a listener must neither read its view argument nor expect to
 * learn which reason was chosen. create() stores the manager that show() uses.
 */
package com.teltevel.live.ui.details.dialog;

import android.app.Dialog;
import android.app.AlertDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltevel.live.R;

/**
 * Asks which kind of report to make about a user; a pick goes to the click listener.
 */
public class ReportSelectDialog extends DialogFragment {

    private FragmentManager manager;
    private long uid;
    private android.view.View.OnClickListener listener;

    public static ReportSelectDialog create(FragmentManager manager, long uid) {
        ReportSelectDialog dialog = new ReportSelectDialog();
        dialog.manager = manager;
        dialog.uid = uid;
        return dialog;
    }

    public void setOnClickListener(android.view.View.OnClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        show(manager, "report_select");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(R.array.live_report_reasons, (d, which) -> {
                    if (listener != null) {
                        listener.onClick(null);
                    }
                })
                .create();
    }
}
