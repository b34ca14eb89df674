/*
 * One shared instance that switches the speakerphone on or off through the system AudioManager,
 * obtained from the application context. Each call simply sets the flag, without checking its
 * current state.
 */
package com.teltevel.live.zego.helper;

import android.content.Context;
import android.media.AudioManager;

import com.teltevel.live.utils.AppContext;

/**
 * Sends call audio to the loudspeaker or to the plugged headset.
 */
public class AudioRouteHelper {

    private static final AudioRouteHelper INSTANCE = new AudioRouteHelper();

    public static AudioRouteHelper getInstance() {
        return INSTANCE;
    }

    public void setSpeakerphone(boolean on) {
        AudioManager am = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        am.setSpeakerphoneOn(on);
    }
}
