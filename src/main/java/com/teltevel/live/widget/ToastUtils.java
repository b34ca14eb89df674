/*
 * show passes the caller's context and message straight to ToastUtils2.makeText with LENGTH_SHORT
 * and shows the result at once.
 */
package com.teltevel.live.widget;

import android.content.Context;
import android.widget.Toast;

import com.teltevel.live.utils.ToastUtils2;

/**
 * Shows a short text toast.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context context, String message) {
        ToastUtils2.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
