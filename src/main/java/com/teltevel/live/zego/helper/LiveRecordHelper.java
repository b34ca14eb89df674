/*
 * Records the main Zego stream to an MP4 file in the app cache and uses a countdown timer to cap
 * its length. After recording stops, it either deletes a file that is too short or uploads it to
 * OBS and reports its URL to the server. One shared instance holds the recorder, the recording
 * flag, the current file path and the limits. initialize() must run before startRecording(), and
 * release() clears that state so a later initialize() builds a new recorder.
 */
package com.teltevel.live.zego.helper;

import android.annotation.SuppressLint;
import android.media.MediaMetadataRetriever;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;

import com.cloud.im.util.FileUtils;
import com.cloud.im.util.IMLogger;
import com.cloud.im.util.IMSession;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.prefs.AppPrefs;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.PutObjectResult;
import com.zego.zegoavkit2.mediarecorder.IZegoMediaRecordCallback;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordChannelIndex;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordFormat;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecordType;
import com.zego.zegoavkit2.mediarecorder.ZegoMediaRecorder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class LiveRecordHelper {
    private ZegoMediaRecorder recorder = null;
    private ZegoMediaRecordFormat format = ZegoMediaRecordFormat.MP4;
    private ZegoMediaRecordType recordType = ZegoMediaRecordType.BOTH;
    private String outputPath = "";
    /**
     * Path of the file being recorded; stopRecording reads this field, not outputPath, when it
     * schedules the upload or delete.
     */
    private String lastPath = "";
    private boolean initialized;
    private boolean recording;
    private String cacheDir = "";
    public static LiveRecordHelper instance;
    private CountDownTimer timer;
    /**
     * Limits in seconds for the current recording; stopRecording resets both to 0, so it copies
     * minDuration before doing so.
     */
    private int maxDuration;
    private int minDuration;

    /**
     * Lazily creates the single shared helper, using double-checked locking on the class.
     */
    public static LiveRecordHelper getInstance() {
        if (instance == null) {
            synchronized (LiveRecordHelper.class) {
                if (instance == null) {
                    instance = new LiveRecordHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Creates the recorder once and picks its output folder, preferring the external cache and
     * falling back to the internal cache when getExternalCacheDir() returns null; repeated calls
     * do nothing until release() clears the flag.
     */
    public void initialize() {
        if (!initialized) {
            recorder = new ZegoMediaRecorder();
            if (SocialApplication.getContext().getExternalCacheDir() != null) {
                cacheDir = SocialApplication.getContext().getExternalCacheDir().getAbsolutePath();
            } else {
                cacheDir = SocialApplication.getContext().getCacheDir().getAbsolutePath();
            }
            File file = new File(cacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
            recorder.setZegoMediaRecordCallback(new IZegoMediaRecordCallback() {
                @Override
                public void onRecordStatusUpdate(ZegoMediaRecordChannelIndex channel, String streamid, long duration, long fileSize) {
                }

                @Override
                public void onMediaRecord(int errcode, ZegoMediaRecordChannelIndex channelIndex, String path) {
                    IMLogger.info("live record", "onMediaRecord errCode : " + errcode);
                }
            });
            initialized = true;
        }
    }

    public boolean isRecording() {
        return recording;
    }

    /**
     * Swaps in an empty callback so the dropped recorder no longer logs, then cancels the timer
     * and resets both flags; does nothing if initialize() never created a recorder.
     */
    public void release() {
        if (recorder != null) {
            recorder.setZegoMediaRecordCallback(new IZegoMediaRecordCallback() {
                @Override
                public void onRecordStatusUpdate(ZegoMediaRecordChannelIndex channel, String streamid, long duration, long fileSize) {

                }

                @Override
                public void onMediaRecord(int errcode, ZegoMediaRecordChannelIndex channelIndex, String path) {

                }
            });
            recorder = null;
            stopTimer();
            initialized = false;
            recording = false;
        }
    }

    /**
     *
     * @param anchorUid 主播uid
     * @param maxSecond 最大录制时长
     * @param minSecond 最小录制时长
     */
    public void startRecording(long anchorUid, int maxSecond, int minSecond) {
        if (!initialized) {
            IMLogger.e("live record", "开始录前需要初始化ZGRecordHelper");
            return;
        }
        if (maxSecond <= 0) {
            return;
        }
        // A recording already in progress is stopped first, and that schedules its own upload or
        // delete for its own path.
        if (recording) {
            stopRecording();
        }
        maxDuration = maxSecond;
        minDuration = minSecond;
        // Each recording gets a new file name built from a message id, so consecutive recordings
        // never share a file.
        outputPath = cacheDir + "/" + IMSession.generateMsgId() + ".mp4";
        this.lastPath = outputPath;
        // If the base SDK is not ready, this call only triggers its init and records nothing, so
        // the caller has to start again later.
        if (ensureSdkReady()) {
            IMLogger.info("live record", "开始录制 uid: " + anchorUid);
            recorder.startRecord(ZegoMediaRecordChannelIndex.MAIN, recordType, outputPath,
                    true, 1000, format,
                    false);
            recording = true;
            startTimer();
        } else {
            IMLogger.info("live record", "开始录制失败(SDK未初始化) uid: " + anchorUid);
        }
    }

    public void stopRecording() {
        if (recording) {
            stopTimer();
            if (recorder.stopRecord(ZegoMediaRecordChannelIndex.MAIN)) {
                IMLogger.info("live record", "停止录制");
            } else {
                IMLogger.info("live record", "停止录制失败");
            }
            // Path and minimum are copied into locals because the fields are reset below and can
            // be overwritten by a new startRecording before the delayed task runs two seconds
            // later. new Handler() binds to the calling thread's Looper, so this must run on a
            // Looper thread, as the timer's onFinish does.
            String path = this.lastPath;
            int minSecond = this.minDuration;
            // 延迟处理录制文件
            new Handler().postDelayed(() -> uploadOrDelete(path, minSecond), 2000);
            recording = false;
            maxDuration = 0;
            minDuration = 0;
        }
    }

    /**
     * Returns true only when the base helper reports InitSuccessState; otherwise it asks the
     * application to init Zego and returns false at once.
     */
    private boolean ensureSdkReady() {
        if (ZGBaseHelper.getInstance().getState() != ZGBaseHelper.ZGBaseState.InitSuccessState) {
            SocialApplication.get().initZego();
            return false;
        }
        return true;
    }

    private void uploadOrDelete(String path, int minSecond) {
        // Duration is in milliseconds and minSecond in seconds: with minSecond 5, a 4200 ms file
        // is deleted and a 5000 ms file is uploaded. An unreadable file reads as 0, so it is
        // deleted whenever minSecond is above 0.
        int duration = readDuration(path);
        IMLogger.info("live record", "开始上传 path: " + path + " duration: " + duration);
        // 小于最小时间 直接删除
        if (duration < minSecond * 1000L) {
            FileUtils.delete(new File(path));
        } else {
            uploadVideo(path, duration);
        }

    }

    /**
     * Reads the container's duration metadata in milliseconds. Any exception, such as a missing
     * file or an unparsable value, leaves the result at 0, and the retriever is released in
     * finally either way.
     */
    private int readDuration(String path) {
        MediaMetadataRetriever retriever = null;
        long durationMs = 0;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            durationMs = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return (int) durationMs;
    }

    /**
     * Sends the uploaded file's URL and duration with a random request id and the current time;
     * the response is only logged, and errors are printed.
     */
    @SuppressLint("CheckResult")
    private void reportRecord(String recordUrl, int duration) {
        ApiClient.getService().requestAnchorRecordReport(
                UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                recordUrl,
                duration
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((res) -> {
                    IMLogger.info("live video", "upload success duration: " + duration);
                }, throwable -> throwable.printStackTrace());
    }

    private void startTimer() {
        stopTimer();
        IMLogger.debug("live record", "开始计时");
        // Counts down the full limit, for example 60 seconds gives 60000 ms, and stops the
        // recording when it finishes; the ticks do nothing.
        timer = new CountDownTimer(maxDuration * 1000L, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                stopRecording();
            }
        };
        timer.start();
    }

    /**
     * Does nothing when no timer exists, and clearing the field lets startTimer and stopRecording
     * both call this repeatedly.
     */
    private void stopTimer() {
        if (timer != null) {
            IMLogger.debug("live record", "停止计时");
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Builds an OBS client from the stored access key, secret and endpoint for this one upload;
     * the client is closed when the upload ends.
     */
    public void uploadVideo(String filePath, int duration) {
        ObsClient obsClient = new ObsClient(AppPrefs.getInstance().getFileInfo().getAccessKey(),
                AppPrefs.getInstance().getFileInfo().getSecretKey(),
                AppPrefs.getInstance().getFileInfo().getEndPoint());

        String objectKey;
        // The object key is the file's own name, for example /cache/abc.mp4 gives abc.mp4. Any
        // other path falls back to an err_ key with a new id.
        if (!TextUtils.isEmpty(filePath) && filePath.endsWith(".mp4")
                && filePath.lastIndexOf(File.separator) > 0) {
            objectKey = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
        } else {
            objectKey = "err_" + IMSession.generateMsgId() + ".mp4";
        }
        // subscribeOn applies to this source, so putObject runs on an io thread, while observeOn
        // delivers results on the main thread.
        Observable.<PutObjectResult>create(emitter -> {
            try {
                PutObjectResult result = obsClient.putObject(AppPrefs.getInstance().getFileInfo().getBucketName(),
                        objectKey, new File(filePath));
                emitter.onNext(result);
                emitter.onComplete();
            } catch (ObsException e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<PutObjectResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PutObjectResult putObjectResult) {
                        IMLogger.info("live record", " hwOBS onSuccess objectUrl:" + putObjectResult.getObjectUrl());
                        IMLogger.info("live record", " hwOBS onSuccess url:" + AppPrefs.getInstance().getFileInfo().getUrlPrefix() + objectKey);
                        // The reported URL is the configured prefix plus the object key. The local
                        // file is deleted only on this path, so a failed upload leaves it in the
                        // cache.
                        reportRecord(AppPrefs.getInstance().getFileInfo().getUrlPrefix() + objectKey, duration);
                        FileUtils.delete(new File(filePath));
                    }

                    @Override
                    public void onError(Throwable e) {
                        IMLogger.info("live record", " hwOBS onError:" + e.getMessage());
                        try {
                            obsClient.close();
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                        IMLogger.info("live record", " hwOBS onComplete:");
                        try {
                            // The client is closed here after a successful put, and in onError otherwise.
                            obsClient.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
