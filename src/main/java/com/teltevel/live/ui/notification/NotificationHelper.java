/*
 * Each public method turns its input into an id, a title and a text and hands them to show, which
 * posts a high-importance notification on the "im" channel. The same id serves as both the
 * notification id and the PendingIntent request code, so a new notification with that id replaces
 * the old one and brings its own extras. cancel removes a notification by that same id.
 */
package com.teltevel.live.ui.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.notify.SysNotify;
import com.teltevel.live.R;
import com.teltevel.live.utils.AppContext;

import java.io.Serializable;
import java.util.List;

/**
 * System notifications while the app is in the background: chats and calls by the peer's id,
 * notices by their id. A tap sends com.teltevel.live.CLICK_NOTIFICATION with the action and the
 * item, which the home screen opens.
 */
public class NotificationHelper {

    private static final String CHANNEL = "im";

    public static void showMessageNotification(Context context, List<ChatMessage> messages) {
        // A null or empty list posts nothing.
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Only the newest message in the list is shown; with three messages, the third one's
        // sender and text appear.
        ChatMessage chat = messages.get(messages.size() - 1);
        show(context, chat.convId, chat.fromNick, chat.content, "message", chat);
    }

    public static void showCallNotification(Context context, IMMediaCallConnectInfo info) {
        show(context, info.fromUin, info.fromNick, context.getString(R.string.notify_call), "media_call", info);
    }

    public static void showSysNotification(Context context, SysNotify notify) {
        // A notice's text is its jump link, shown under the app name as the title.
        show(context, notify.notifyId, context.getString(R.string.app_name), notify.jumpLink, "sys_message", notify);
    }

    public static void cancel(long id) {
        // The id is narrowed to int the same way show narrows it, so it matches the posted
        // notification.
        manager(AppContext.getContext()).cancel((int) id);
    }

    private static void show(Context context, long id, String title, String text, String action, Serializable data) {
        NotificationManager nm = manager(context);
        // Android keeps an existing channel's importance when the same channel is created again,
        // so this call on every post only makes sure the channel exists.
        nm.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_HIGH));
        Intent click = new Intent("com.teltevel.live.CLICK_NOTIFICATION").setPackage(context.getPackageName())
                .putExtra("action", action).putExtra("data", data);
        // FLAG_UPDATE_CURRENT refreshes the extras of a pending intent with the same request code;
        // FLAG_IMMUTABLE stops the receiver from changing the intent.
        PendingIntent pi = PendingIntent.getBroadcast(context, (int) id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        nm.notify((int) id, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title).setContentText(text)
                .setContentIntent(pi).setAutoCancel(true).build());
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
