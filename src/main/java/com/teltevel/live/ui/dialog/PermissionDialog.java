/*
 * A PublicDialog with a cancel button and no close image; Back cancels it but an outside tap does
 * not. OK runs request(). It clears the preference for showing this dialog and asks for the four
 * runtime permissions under request code 100. It then binds FloatWindowManager to the host
 * activity, opens the overlay settings screen if that permission is missing, and dismisses.
 */
package com.teltevel.live.ui.dialog;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.teltevel.live.R;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.audio.floatview.FloatWindowManager;
import com.teltevel.live.utils.AppContext;

/**
 * Asks once for the call permissions and for showing over other apps.
 */
public class PermissionDialog extends PublicDialog {

    private static final String[] PERMISSIONS = {"android.permission.RECORD_AUDIO", "android.permission.CAMERA",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public static PermissionDialog create(FragmentManager manager) {
        PermissionDialog dialog = new PermissionDialog().setup(manager, true, false,
                AppContext.getString(R.string.permission_title), AppContext.getString(R.string.permission_body),
                AppContext.getString(R.string.permission_allow), AppContext.getString(R.string.cancel), true, false);
        dialog.setOKOnclickListener(v -> dialog.request());
        dialog.setCancelOnclickListener(v -> dialog.dismiss());
        return dialog;
    }

    private void request() {
        AppPrefs.getInstance().setShowPermissionDialog(false);
        Activity activity = getActivity();
        // The answer goes to the host activity's onRequestPermissionsResult under request code
        // 100.
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 100);
        // Must come before checkPermission, which launches the settings screen only when an
        // activity is bound.
        FloatWindowManager.getInstance().bindActivity(activity);
        FloatWindowManager.getInstance().checkPermission(activity);
        dismiss();
    }
}
