/*
 * Fetches recommended hosts from the server on an I/O thread. It reports them on the main thread
 * through the caller's callback, and one shared instance serves all callers.
 */
package com.teltevel.live.manager;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.AnchorInvite;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Asks the server for recommended hosts to invite the user to.
 */
public class AnchorInviteManager {

    private static final AnchorInviteManager INSTANCE = new AnchorInviteManager();

    public interface AnchorInviteCallback {
        void onSuccess(ArrayList<AnchorInvite> anchorInviteList);

        void onFailed(int error);
    }

    public static AnchorInviteManager getInstance() {
        return INSTANCE;
    }

    /** A failed request reports -1; an answer without a list reports the server's code. */
    public void request(AnchorInviteCallback callback) {
        // Each request carries a fresh random UUID and the current time in milliseconds.
        ApiClient.getService().requestAnchorInvite(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Success is decided by the presence of data, not by the code. A result with
                    // data counts as success whatever its code, while a result without data passes
                    // its code to onFailed.
                    if (result.getData() != null) {
                        callback.onSuccess(result.getData());
                    } else {
                        callback.onFailed(result.getCode());
                    }
                }, e -> callback.onFailed(-1));
    }
}
