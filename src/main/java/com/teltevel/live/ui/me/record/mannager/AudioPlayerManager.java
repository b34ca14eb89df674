package com.teltevel.live.ui.me.record.mannager;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays one voice clip at a time (a file or a URL) through the platform's MediaPlayer.
 */
public class AudioPlayerManager {
    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    private MediaPlayer player;
    private Listener listener;

    /** Playback events: started, stopped before the end, played to the end. */
    public interface Listener {
        void onStart();

        void onStop();

        void onComplete();
    }

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    /** The clip's length in milliseconds, 0 when it cannot be read. */
    public static int getDuration(String path) {
        MediaPlayer probe = new MediaPlayer();
        try {
            probe.setDataSource(path);
            probe.prepare();
            return probe.getDuration();
        } catch (IOException | RuntimeException e) {
            return 0;
        } finally {
            probe.release();
        }
    }

    /**
     * Stops any clip playing, then prepares and plays this one: once it starts, listener.onStart
     * and onPrepared run; at its end, listener.onComplete.
     */
    public void play(String path, Listener listener, Runnable onPrepared) {
        stop();
        this.listener = listener;
        MediaPlayer mp = new MediaPlayer();
        player = mp;
        mp.setOnPreparedListener(p -> {
            p.start();
            listener.onStart();
            onPrepared.run();
        });
        mp.setOnCompletionListener(p -> {
            release(p);
            listener.onComplete();
        });
        mp.setOnErrorListener((p, what, extra) -> {
            stop();
            return true;
        });
        try {
            mp.setDataSource(path);
            mp.prepareAsync();
        } catch (IOException | RuntimeException e) {
            stop();
        }
    }

    /** Stops the clip playing, if any, and tells its listener. */
    public void stop() {
        MediaPlayer mp = player;
        Listener l = listener;
        if (mp == null) {
            return;
        }
        release(mp);
        l.onStop();
    }

    /** Releasing also ends the playback. */
    private void release(MediaPlayer mp) {
        if (player == mp) {
            player = null;
            listener = null;
        }
        mp.release();
    }
}
