package com.teltevel.live.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * A call record's room: a long press hands its id over for support, on the clipboard.
 */
public class RoomNavigator {

    public static void openRoom(Activity activity, String roomId, boolean join) {
        if (activity == null || roomId == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("room", roomId));
    }
}
