/*
 * Keeps a SoundPool of at most three streams with ringtone usage, plus two arrays indexed alike:
 * the sound ID loaded from each raw resource and the stream ID last played for it. load must run
 * before play. play stops any stream still held at that index before starting a new one. release
 * frees the pool and empties both arrays.
 */
package com.teltevel.live.widget;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

/**
 * Short sounds by index: load them once from raw resources, play once or looping, stop, release.
 */
public class SoundPoolManager {

    private final SoundPool mSoundPool = new SoundPool.Builder().setMaxStreams(3)
            .setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build())
            .build();
    private int[] mSoundIds = new int[0];
    private int[] mStreamIds = new int[0];

    public void load(Context context, int[] rawIds) {
        mSoundIds = new int[rawIds.length];
        mStreamIds = new int[rawIds.length];
        for (int i = 0; i < rawIds.length; i++) {
            mSoundIds[i] = mSoundPool.load(context, rawIds[i], 1);
        }
    }

    public void play(int index, boolean loop) {
        if (index < 0 || index >= mSoundIds.length) {
            return;
        }
        stop(index);
        // A loop value of -1 repeats until stopped and 0 plays once. A failed play returns 0,
        // which stop treats as nothing to stop.
        mStreamIds[index] = mSoundPool.play(mSoundIds[index], 1f, 1f, 1, loop ? -1 : 0, 1f);
    }

    public void play(int index) {
        play(index, false);
    }

    public void playOnce(int index) {
        play(index, false);
    }

    public void stop(int index) {
        // A stream ID of 0 marks an index with nothing playing, and out-of-range indexes are
        // ignored.
        if (index >= 0 && index < mStreamIds.length && mStreamIds[index] != 0) {
            mSoundPool.stop(mStreamIds[index]);
            mStreamIds[index] = 0;
        }
    }

    public void release() {
        mSoundPool.release();
        mSoundIds = new int[0];
        mStreamIds = new int[0];
    }
}
