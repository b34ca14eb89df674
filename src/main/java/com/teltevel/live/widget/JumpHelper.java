package com.teltevel.live.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.teltevel.live.base.common.web.WebViewActivity;
import com.teltevel.live.utils.LogUtils;

/**
 * Opens a banner or notice link: app links (Telegram) in their app, web pages in WebViewActivity,
 * any other scheme with the app that handles it.
 */
public final class JumpHelper {

    private JumpHelper() {
    }

    public static void jump(Context context, String link) {
        if (TextUtils.isEmpty(link) || WebViewDialog.handlerProtocol(context, link, "")) {
            return;
        }
        if (link.startsWith("http://") || link.startsWith("https://")) {
            WebViewActivity.start(context, link);
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.e("JumpHelper", e);
        }
    }
}
