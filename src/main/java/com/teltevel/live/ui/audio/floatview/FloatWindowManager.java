package com.teltevel.live.ui.audio.floatview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.provider.Settings;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.teltevel.live.api.model.RoomInfo;
import com.teltevel.live.ui.audio.AudioRoomActivity;
import com.teltevel.live.ui.audio.session.AudioSessionManager;

/**
 * The voice room's float window: a small overlay naming the room the user is in while they are
 * elsewhere in the app; a tap brings the room back.
 */
public class FloatWindowManager {
    /** The request code of the overlay permission screen; HomeActivity answers it. */
    public static final int REQUEST_PERMISSION = 99;
    private static final FloatWindowManager INSTANCE = new FloatWindowManager();
    private TextView floatView;
    private Activity activity;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    /** Shows the window over the app for the current room; nothing when there is none. */
    public void show(Context context) {
        RoomInfo room = AudioSessionManager.getInstance().getRoom();
        if (floatView != null || room == null || !hasPermission(context)) {
            return;
        }
        Context app = context.getApplicationContext();
        floatView = new TextView(app);
        floatView.setText(room.getName());
        floatView.setTextColor(0xFFFFFFFF);
        floatView.setBackgroundColor(0xCC4A3573);
        floatView.setPadding(24, 16, 24, 16);
        floatView.setOnClickListener(v -> AudioRoomActivity.start(app, room.getId()));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        app.getSystemService(WindowManager.class).addView(floatView, params);
    }

    public void hide() {
        if (floatView != null) {
            floatView.getContext().getSystemService(WindowManager.class).removeView(floatView);
            floatView = null;
        }
    }

    /** Shows the window and keeps it shown whenever the app comes back to the front. */
    public void showFloatWindow(Context context) {
        FloatWindowSettings.getInstance().setShowing(true);
        show(context);
    }

    public void hideFloatWindow() {
        FloatWindowSettings.getInstance().setShowing(false);
        hide();
    }

    public boolean isShowing() {
        return floatView != null;
    }

    public boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** The activity that asks for the overlay permission and gets its answer. */
    public void bindActivity(Activity activity) {
        this.activity = activity;
    }

    /** Opens the system's overlay permission screen when the app lacks it. */
    public void checkPermission(Context context) {
        if (!hasPermission(context) && activity != null) {
            activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName())), REQUEST_PERMISSION);
        }
    }

    /** The screen that asks for the permission and gets the answer (request code 99). */
    public void setActivity(Activity activity) {
        bindActivity(activity);
    }

    public void requestPermission(Context context) {
        checkPermission(context);
    }
}
