package com.teltevel.live.manager;

import com.cloud.im.http.model.IMGiftBean;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Loads the gift list at home start for users with gems to spend, so the gift panels open
 * at once. Runs on the caller's (background) thread.
 */
public class PreloadManager {

    private static final PreloadManager INSTANCE = new PreloadManager();
    private volatile List<IMGiftBean> gifts = new ArrayList<>();

    public static PreloadManager getInstance() {
        return INSTANCE;
    }

    public void preload() {
        if (AppPrefs.getInstance().getUserInfo().getGems() < AppPrefs.getInstance().getPreloadGiftResBalance()) {
            return;
        }
        try {
            List<IMGiftBean> list = ApiClient.getService()
                    .requestGiftAllList(UUID.randomUUID().toString(), System.currentTimeMillis())
                    .blockingFirst().getData().getGiftList();
            if (list != null) {
                gifts = list;
            }
        } catch (Exception e) {
            LogUtils.logError(e);
        }
    }

    public List<IMGiftBean> getGifts() {
        return gifts;
    }
}
