// Stand-in for com.yanzhenjie.permission.AndPermission (2.x): runtime permission requests that
// check the context's granted permissions and report at once.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.yanzhenjie.permission.runtime.Runtime;

public final class AndPermission {

    private final Context mContext;

    private AndPermission(Context context) {
        mContext = context;
    }

    public static AndPermission with(Context context) {
        return new AndPermission(context);
    }

    public static AndPermission with(Activity activity) {
        return new AndPermission(activity);
    }

    /**
     * Reads the fragment's context at once, so an unattached fragment leaves it null; the library
     * keeps the fragment itself.
     */
    public static AndPermission with(Fragment fragment) {
        return new AndPermission(fragment.getContext());
    }

    public Runtime runtime() {
        return new Runtime(mContext);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
