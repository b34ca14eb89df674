/*
 * Delivers a gift effect to its callback on the main thread: the effect string itself comes back
 * as the success data, with code 200.
 */
package com.cloud.im.ui.gift;

import android.os.Handler;
import android.os.Looper;

import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;

/**
 * Hands a gift's animation effect to its player: the callback gets the address to play.
 */
public class GiftEffectLoader {

    private static final GiftEffectLoader INSTANCE = new GiftEffectLoader();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static GiftEffectLoader getInstance() {
        return INSTANCE;
    }

    public void load(String effect, IMHttpCallback<String> callback) {
        // Posting means the callback always runs later on the main looper, even when load is
        // called from the main thread. A null or empty effect fails with code -1.
        mainHandler.post(() -> {
            if (effect == null || effect.isEmpty()) {
                callback.onFailed(-1, "no effect", null);
                return;
            }
            IMHttpEntity<String> entity = new IMHttpEntity<>();
            entity.code = 200;
            entity.data = effect;
            callback.onSuccess(entity);
        });
    }
}
