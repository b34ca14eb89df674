package com.teltevel.live.prefs;

import com.teltevel.live.SocialApplication;
import com.teltevel.live.api.model.PayConfigResponse;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The last pay config the server sent, kept across restarts so the pay screen can show its tabs
 * at once.
 */
public class PayConfigCache {
    private static final String KEY_PAY_CONFIG = "key_pay_config_items";
    private static final PayConfigCache instance = new PayConfigCache();

    public static PayConfigCache getInstance() {
        return instance;
    }

    /** The stored items, or null when none were saved. */
    public ArrayList<PayConfigResponse.PayConfigItem> getList() {
        PayConfigResponse.PayConfigItem[] items = PrefHelper.getObject(SocialApplication.getContext(),
                KEY_PAY_CONFIG, PayConfigResponse.PayConfigItem[].class);
        return items == null ? null : new ArrayList<>(Arrays.asList(items));
    }

    public void saveList(ArrayList<PayConfigResponse.PayConfigItem> items) {
        PrefHelper.setObject(SocialApplication.getContext(), KEY_PAY_CONFIG, items);
    }
}
