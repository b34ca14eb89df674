// Stand-in for com.yanzhenjie.permission.runtime.Permission: the permission groups the app asks for.
package com.yanzhenjie.permission.runtime;

public final class Permission {

    private Permission() {
    }

    public static final class Group {
        public static final String[] CAMERA = {"android.permission.CAMERA"};
        public static final String[] MICROPHONE = {"android.permission.RECORD_AUDIO"};

        private Group() {
        }
    }
}
