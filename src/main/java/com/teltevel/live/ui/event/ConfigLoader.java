/*
 * Fetches the server config on an IO thread, then on the main thread stores it in AppPrefs, hands
 * it to the caller and posts the string "EVENT_UPDATE_CONFIG" on the default EventBus so other
 * screens can reread it.
 */
package com.teltevel.live.ui.event;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ConfigInfoResponse;
import com.teltevel.live.prefs.AppPrefs;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Loads the server config, keeps it in AppPrefs and tells the screens (EVENT_UPDATE_CONFIG).
 */
public class ConfigLoader {

    /**
     * Created with the class, so getInstance never returns null.
     */
    private static final ConfigLoader INSTANCE = new ConfigLoader();

    public interface ConfigCallback {
        void onSuccess(ConfigInfoResponse response);

        void onError();
    }

    public static ConfigLoader getInstance() {
        return INSTANCE;
    }

    public void load(ConfigCallback callback) {
        ApiClient.getService().configInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // An empty body counts as a failure: nothing is stored and no event is posted.
                    if (result.getData() == null) {
                        callback.onError();
                        return;
                    }
                    // Stored before the callback and the event, so whoever reacts to either
                    // already reads the new config from AppPrefs.
                    AppPrefs.getInstance().setConfigInfo(result.getData());
                    callback.onSuccess(result.getData());
                    EventBus.getDefault().post("EVENT_UPDATE_CONFIG");
                }, e -> callback.onError());
    }
}
