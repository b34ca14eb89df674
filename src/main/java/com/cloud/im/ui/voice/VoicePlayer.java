/*
 * Plays one voice message with a fresh MediaPlayer on each play call. While it plays, it sets
 * IMInputView.voicePlaying and shows the icon as pressed. Completion or a failed start releases
 * the player and clears both.
 */
package com.cloud.im.ui.voice;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.ui.widget.input.IMInputView;

import java.io.IOException;

/**
 * Plays one voice message; the message's icon shows as pressed while it plays.
 */
public class VoicePlayer {
    private final ChatMessage message;
    private final View icon;

    public VoicePlayer(Context context, ChatMessage message, View icon) {
        this.message = message;
        this.icon = icon;
    }

    public void play() {
        if (!(message.extensionData instanceof MsgVoiceEntity)) {
            return;
        }
        MsgVoiceEntity voice = (MsgVoiceEntity) message.extensionData;
        MediaPlayer player = new MediaPlayer();
        try {
            // The local file is preferred; when there is none, fId is handed to MediaPlayer as the
            // data source.
            player.setDataSource(voice.localPath != null ? voice.localPath : voice.fId);
            player.setOnCompletionListener(mp -> stop(mp));
            // prepare is synchronous, so the calling thread waits until the source is ready.
            player.prepare();
            player.start();
            IMInputView.voicePlaying = true;
            if (icon != null) {
                icon.setPressed(true);
            }
        } catch (IOException | RuntimeException e) {
            // A bad source or a failed start still releases the player and resets the flag and the
            // icon.
            stop(player);
        }
    }

    private void stop(MediaPlayer player) {
        player.release();
        IMInputView.voicePlaying = false;
        if (icon != null) {
            icon.setPressed(false);
        }
    }
}
