// Stand-in for com.yanzhenjie.permission.runtime.Runtime: makes a request for the given permissions.
package com.yanzhenjie.permission.runtime;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Runtime {

    private final Context mContext;

    public Runtime(Context context) {
        mContext = context;
    }

    public PermissionRequest permission(String... permissions) {
        return new PermissionRequest(mContext, Arrays.asList(permissions));
    }

    public PermissionRequest permission(String[]... groups) {
        List<String> all = new ArrayList<>();
        for (String[] group : groups) {
            all.addAll(Arrays.asList(group));
        }
        return new PermissionRequest(mContext, all);
    }
}
