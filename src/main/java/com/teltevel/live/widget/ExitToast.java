package com.teltevel.live.widget;

import android.widget.Toast;

import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.ToastUtils2;

/**
 * The "press back again to exit" tip.
 */
public class ExitToast {

    public static void show(String text) {
        ToastUtils2.makeText(AppContext.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
