// Stand-in for com.yanzhenjie.permission.runtime.PermissionRequest: start() reports the granted
// list to onGranted when every permission is held, else the denied ones to onDenied.
package com.yanzhenjie.permission.runtime;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yanzhenjie.permission.Action;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequest {

    private final Context mContext;
    private final List<String> mPermissions;
    private Action<List<String>> mGranted;
    private Action<List<String>> mDenied;

    PermissionRequest(Context context, List<String> permissions) {
        mContext = context;
        mPermissions = permissions;
    }

    public PermissionRequest onGranted(Action<List<String>> granted) {
        mGranted = granted;
        return this;
    }

    public PermissionRequest onDenied(Action<List<String>> denied) {
        mDenied = denied;
        return this;
    }

    /**
     * Unlike the library, which prompts the user for missing permissions, this only checks what is
     * already granted and never asks.
     */
    public void start() {
        List<String> denied = new ArrayList<>();
        for (String p : mPermissions) {
            if (mContext == null || mContext.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                denied.add(p);
            }
        }
        if (denied.isEmpty()) {
            if (mGranted != null) {
                mGranted.onAction(mPermissions);
            }
        } else if (mDenied != null) {
            mDenied.onAction(denied);
        }
    }
}
