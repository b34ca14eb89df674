package com.teltevel.live.base.helper.config;

import android.app.Activity;

import com.cloud.im.AppSettings;
import com.cloud.im.socket.DefaultClientApi;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.TranslateResponse;
import com.teltevel.live.ui.liveroom.LiveRoomActivity;
import com.teltevel.live.utils.activity.ActivityStack;
import com.teltevel.live.zego.ui.LiveActivity;
import com.teltevel.live.zego.ui.VoiceCallActivity;

import java.util.UUID;

/**
 * The app's answers to the IM library: whether the user is busy in a call or in a live room,
 * read from the top activity.
 */
public class ImAppConfig extends DefaultClientApi {

    private static final ImAppConfig INSTANCE = new ImAppConfig();

    public static ImAppConfig get() {
        return INSTANCE;
    }

    @Override
    public boolean isBusy(boolean inLive) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        return top instanceof LiveActivity || top instanceof VoiceCallActivity || (inLive && isInLive());
    }

    @Override
    public boolean isInLive() {
        return ActivityStack.getInstance().getTopActivity() instanceof LiveRoomActivity;
    }

    /** Translates on the server: onText with the translation, or onCode with its price when not bought. */
    @Override
    public void translate(String text, int userType, StatusCallback callback) {
        ApiClient.getService().translate(UUID.randomUUID().toString(), System.currentTimeMillis(),
                        AppSettings.MsgContentFormatter.getTargetLanguage(), text, userType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    TranslateResponse data = response.getData();
                    if (data == null) {
                        callback.onCode(-1);
                    } else if (data.getContent() != null) {
                        callback.onText(data.getContent());
                    } else {
                        callback.onCode(data.getPrice());
                    }
                }, throwable -> callback.onCode(-1));
    }
}
