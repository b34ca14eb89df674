package com.cloud.im.ui.voice;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltevel.live.ui.me.record.mannager.AudioRecordManager;

import java.io.File;
import java.io.IOException;

/** The chat's voice recorder panel: shown while a clip records through AudioRecordManager. */
public class IMVoiceRecorderView extends FrameLayout {

    private String path;
    private long startTime;
    private boolean recording;

    public IMVoiceRecorderView(Context context) {
        this(context, null);
    }

    public IMVoiceRecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        label.setText("Recording\u2026");
        addView(label);
        setVisibility(GONE);
    }

    /** Starts a clip in the cache folder; false when the microphone does not start. */
    public boolean start() {
        path = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr").getPath();
        AudioRecordManager.getInstance().setOutputPath(path);
        try {
            AudioRecordManager.getInstance().startRecording();
        } catch (IOException | RuntimeException e) {
            return false;
        }
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        setVisibility(VISIBLE);
        return true;
    }

    /** Stops the clip; its length in whole seconds. */
    public int stop() {
        AudioRecordManager.getInstance().stopRecording();
        recording = false;
        setVisibility(GONE);
        return (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
    }

    public boolean isRecording() {
        return recording;
    }

    /** The file of the last clip. */
    public String getPath() {
        return path;
    }
}
