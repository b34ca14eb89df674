package com.teltevel.live.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.teltevel.live.SocialApplication;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.bean.UserInfo;

/**
 * The user's paying state as a tracking property ("vip", "payer" or "free"), and the name of the
 * place a call or chat was opened from.
 */
public class TrackingManager {

    /** Source code of a chat or call opened from a live room. */
    public static final int SOURCE_LIVE = 20000;
    /** Source code of a chat or call opened from a conversation. */
    public static final int SOURCE_CHAT = 10003;

    private static final TrackingManager INSTANCE = new TrackingManager();
    private SharedPreferences.Editor pending;

    public static TrackingManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return SocialApplication.getContext().getSharedPreferences("tracking", Context.MODE_PRIVATE);
    }

    public void onVipPurchased() {
        edit().putBoolean("vip_purchased", true);
        flush();
    }

    public void onGemsPurchased() {
        edit().putBoolean("gems_purchased", true);
        flush();
    }

    private SharedPreferences.Editor edit() {
        if (pending == null) {
            pending = prefs().edit();
        }
        return pending;
    }

    /** Writes the recorded purchases out. */
    public void flush() {
        if (pending != null) {
            pending.commit();
            pending = null;
        }
    }

    public String getUserProperty() {
        UserInfo user = AppPrefs.getInstance().getUserInfo();
        if (prefs().getBoolean("vip_purchased", false) || user != null && user.getVipStatus() == 1) {
            return "vip";
        }
        return prefs().getBoolean("gems_purchased", false) ? "payer" : "free";
    }

    public String getSource(int source) {
        switch (source) {
            case SOURCE_LIVE:
                return "live";
            case SOURCE_CHAT:
                return "chat";
            default:
                return "home";
        }
    }
}
