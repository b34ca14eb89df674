package com.teltevel.live.ui.me.record.mannager;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Records the microphone into an AMR file through the platform's MediaRecorder, one recording at a
 * time.
 */
public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private MediaRecorder recorder;
    private String outputPath;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    /** Starts recording into the output path; a recording still running is stopped first. */
    public void startRecording() throws IOException {
        stopRecording();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(outputPath);
        recorder.prepare();
        recorder.start();
    }

    /** Stops and releases the recorder; nothing happens when none is running. */
    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop() throws when nothing was recorded; the file is then left as it is
        }
        recorder.release();
        recorder = null;
    }
}
