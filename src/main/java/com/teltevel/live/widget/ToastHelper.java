/*
 * show makes a short toast through ToastUtils2 using the application-wide context from AppContext,
 * so callers need no Context of their own.
 */
package com.teltevel.live.widget;

import android.widget.Toast;

import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.ToastUtils2;

/**
 * Shows a short text toast from anywhere.
 */
public final class ToastHelper {

    private ToastHelper() {
    }

    public static void show(String message) {
        ToastUtils2.makeText(AppContext.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
