package com.teltevel.live.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Plain text toasts; the other toast helpers show their plain text through this one.
 */
public final class ToastUtils2 {

    private ToastUtils2() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }

    public static Toast makeText(Context context, int resId, int duration) {
        return Toast.makeText(context, resId, duration);
    }
}
