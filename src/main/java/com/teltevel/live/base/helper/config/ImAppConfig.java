package com.teltevel.live.base.helper.config;

import android.app.Activity;

import com.cloud.im.socket.DefaultClientApi;
import com.teltevel.live.ui.liveroom.LiveRoomActivity;
import com.teltevel.live.utils.activity.ActivityStack;
import com.teltevel.live.zego.ui.LiveActivity;
import com.teltevel.live.zego.ui.VoiceCallActivity;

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
}
