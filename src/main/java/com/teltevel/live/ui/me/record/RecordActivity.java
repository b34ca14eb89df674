/*
 * Records a voice clip of up to 30 seconds into the app's external cache, lets the user play it
 * back, and uploads it as the user's profile voice. An int in RECORD_PLAY_TYPE drives the screen:
 * 0 idle, 1 recording, 2 stopped, 3 playing. setRecordBtnType applies each state's views and
 * starts or stops the recorder, player and timer. A one-second Timer posts ticks to the main
 * thread; each tick shows the elapsed seconds and ends recording or playback at its limit. Sending
 * uploads the file as multipart, then stores the returned URL in MeInfo and the profile, posts an
 * EventBus update and closes the screen.
 */
package com.teltevel.live.ui.me.record;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.analytics.Analytics;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.net.sign.RequestParams;
import com.teltevel.live.firebase.FirebaseTracker;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.bean.MeInfo;
import com.teltevel.live.ui.me.record.mannager.AudioPlayerManager;
import com.teltevel.live.ui.me.record.mannager.AudioRecordManager;
import com.teltevel.live.ui.me.record.permission.PermissionUtils;
import com.teltevel.live.ui.me.record.view.CircleProgressView;
import com.teltevel.live.ui.me.record.view.LineWaveVoiceView;
import com.teltevel.live.ui.register.bean.UploadBean;
import com.teltevel.live.ui.register.upload.ProgressObserver;
import com.teltevel.live.ui.register.upload.ProgressRequestBody;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.utils.LogUtils;
import com.teltevel.live.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class RecordActivity extends FragmentActivity {
    /**
     * 默认的录音最长时间
     */
    public static final long DEFAULT_MAX_RECORD_TIME = 30 * 1000;

    /**
     * 默认的录音最短时间
     */
    public static final long DEFAULT_MIN_RECORD_TIME = 2 * 1000;

    /**
     * 默认检测录音时间间隔
     */
    protected static final int DEFAULT_MIN_TIME_UPDATE_TIME = 1000;


    private TextView tv_title, tv_bottom_text;
    private LineWaveVoiceView horvoiceview;
    private ImageView img_record_btn;
    private LinearLayout ll_bottom_btn;
    private RelativeLayout rl_rerecord, rl_send;
    private View audio_empty_layout;
    CircleProgressView circle_progress;
    FrameLayout fg_progress;

    /**
     * Current screen state. The record button adds one to it, and setRecordBtnType can rewrite it:
     * a too-short stop and a started playback both leave it at 1, so the next tap lands on 2.
     */
    private int RECORD_PLAY_TYPE = 0;

    /**
     * Which activity the timer is counting: "startRecord" while recording, "recordPlay" while
     * playing. It picks the limit in updateTimerUI and turns on the too-short check in state 2.
     */
    private String RECORD_TYPE;
    private AudioRecordManager audioRecordManager;

    /**
     * 录音最长时间，超过此时长，自动停止录音
     */
    private long maxRecordTime = DEFAULT_MAX_RECORD_TIME;


    /**
     * A stop is refused with a toast while the counter is at or below this value.
     */
    private long minRecordTime = DEFAULT_MIN_RECORD_TIME;

    /**
     * Full path of the recording; the name is fixed, so every recording reuses the same file.
     */
    private String audioFileName;
    /**
     * onDestroy sets this to null; timer ticks read it once and drop themselves when it is null.
     */
    private Handler mainHandler;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Milliseconds counted by the timer. It grows by 1000 after the UI is updated on each tick, so
     * it runs one second ahead of the shown value.
     */
    private long recordTotalTime;
    /**
     * Holds the upload request and then the profile update; disposed in onDestroy and in either
     * error handler.
     */
    Disposable subscribe;
    MeInfo meInfo;
    /**
     * Playback length from AudioPlayerManager.getDuration, compared in whole seconds after
     * dividing by 1000.
     */
    int duration;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_voice_record);
        audioRecordManager = AudioRecordManager.getInstance();
        mainHandler = new Handler();
        meInfo = MeInfo.getInstance();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DisposableUtils.dispose(subscribe);
        if (mainHandler != null)
            mainHandler = null;
        // Stops playback and recording and deletes the recording file, so leaving the screen
        // discards anything unsent.
        onClosePlay();
        onRecordCancel();
    }

    /**
     * A cancelled java.util.Timer cannot schedule again and a TimerTask can be scheduled only
     * once, so each recording or playback builds a new pair here.
     */
    private void initTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            // Runs on the main thread: it shows the count first, then adds a second. Example: the
            // first tick shows 00'' and leaves 1000.
            private void tick() {
                updateTimerUI();
                // 累加
                recordTotalTime += 1000;
            }

            @Override
            public void run() {
                // Read into a local once, so a null set by onDestroy between the check and the
                // post cannot be dereferenced.
                Handler handler = mainHandler;
                if (handler != null) {
                    handler.post(this::tick);
                }
            }
        };
    }

    private void initView() {
        tv_title = findViewById(R.id.tv_title);
        horvoiceview = findViewById(R.id.horvoiceview);
        img_record_btn = findViewById(R.id.img_record_btn);
        tv_bottom_text = findViewById(R.id.tv_bottom_text);
        ll_bottom_btn = findViewById(R.id.ll_bottom_btn);
        rl_rerecord = findViewById(R.id.rl_rerecord);
        rl_send = findViewById(R.id.rl_send);
        audio_empty_layout = findViewById(R.id.audio_empty_layout);
        circle_progress = findViewById(R.id.circle_progress);
        fg_progress = findViewById(R.id.fg_progress);

        circle_progress.setDurationsecondscurrent(0);
        // All four clickable views share recordBtnClick, which switches on the view id.
        img_record_btn.setOnClickListener(this::recordBtnClick);
        rl_rerecord.setOnClickListener(this::recordBtnClick);
        rl_send.setOnClickListener(this::recordBtnClick);
        audio_empty_layout.setOnClickListener(this::recordBtnClick);

        setRecordBtnType(RECORD_PLAY_TYPE);
    }

    /**
     * Full reset: stops the timer, recorder and player, clears the wave and deletes the recording
     * file. Always returns false.
     */
    public boolean onRecordCancel() {
        if (timer != null) {
            timer.cancel();
        }
        audioRecordManager.stopRecording();
        onClosePlay();
        horvoiceview.resetWave();
        deleteTempFile();
        return false;
    }

    private void onClosePlay() {
        AudioPlayerManager.getInstance().stop();
    }

    private void deleteTempFile() {
        // Does nothing before any recording has been started.
        if (audioFileName != null) {
            File tempFile = new File(audioFileName);
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    /**
     * Checks the record permission and requests it if it is missing.
     */
    public boolean onRecordPrepare() {
        if (PermissionUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            return true;
        } else {
            // requestPermission
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 2);
            return false;
        }
    }

    /**
     * Restarts the counter at 0 with an immediate first tick and starts the wave; startRecordAudio
     * starts the recorder on the returned path.
     */
    public String onRecordStart() {
        recordTotalTime = 0;
        initTimer();
        timer.schedule(timerTask, 0, 1000);
        // audio name
        audioFileName = SocialApplication.getContext().getExternalCacheDir() + File.separator + createAudioName();
        horvoiceview.startWave();
        return audioFileName;
    }

    /**
     * Stops the timer and recorder but keeps the file for playback or upload. Always returns
     * false.
     */
    public boolean onRecordStop() {
        if (timer != null) {
            timer.cancel();
        }
        // stop recording
        audioRecordManager.stopRecording();
        return false;

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2: {
                // Any partial recording is cleared first. A grant (0 is
                // PackageManager.PERMISSION_GRANTED) re-applies the current state, which is 1 when
                // the request came from the record tap, so recording starts now. A denial, or the
                // empty result of a cancelled dialog, goes back to 0.
                onRecordCancel();
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    setRecordBtnType(RECORD_PLAY_TYPE);
                } else {
                    RECORD_PLAY_TYPE = 0;
                    setRecordBtnType(RECORD_PLAY_TYPE);
                }
                break;
            }
            default:
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void setRecordBtnType(int RECORD_PLAY_TYPE) {
        // State 0 only sets views; nothing is started or stopped here.
        if (RECORD_PLAY_TYPE == 0) {
            img_record_btn.setBackgroundResource(R.drawable.icon_record_off);
            tv_title.setVisibility(View.VISIBLE);
            tv_bottom_text.setVisibility(View.VISIBLE);
            horvoiceview.setVisibility(View.INVISIBLE);
            ll_bottom_btn.setVisibility(View.INVISIBLE);
            fg_progress.setVisibility(View.INVISIBLE);
        } else if (RECORD_PLAY_TYPE == 1) {
            // record start
            img_record_btn.setBackgroundResource(R.drawable.icon_start_record);
            tv_title.setVisibility(View.INVISIBLE);
            horvoiceview.setVisibility(View.VISIBLE);
            tv_bottom_text.setVisibility(View.VISIBLE);
            ll_bottom_btn.setVisibility(View.INVISIBLE);
            fg_progress.setVisibility(View.INVISIBLE);
            RECORD_TYPE = "startRecord";
            // record into a temporary file
            startRecordAudio();
        } else if (RECORD_PLAY_TYPE == 2) {
            // record finish
            if (TextUtils.equals(RECORD_TYPE, "startRecord") && recordTotalTime <= minRecordTime
                    && fg_progress.getVisibility() == View.INVISIBLE) {
                // Too short: recording keeps running and the field goes back to 1, so the next tap
                // tries state 2 again. Because the counter leads the display by a second, a stop
                // after the first two ticks (counter 2000) is still refused.
                this.RECORD_PLAY_TYPE = 1;
                ToastUtils.show(false, getString(R.string.too_short), R.drawable.icon_toast_cross);
                return;
            }
            // Accepted stop: shows the play icon and bottom buttons, then stops any playback, the
            // timer and the recorder, and freezes the wave and the ring.
            img_record_btn.setBackgroundResource(R.drawable.icon_start_play);
            tv_title.setVisibility(View.INVISIBLE);
            tv_bottom_text.setVisibility(View.INVISIBLE);
            horvoiceview.setVisibility(View.VISIBLE);
            ll_bottom_btn.setVisibility(View.VISIBLE);
            fg_progress.setVisibility(View.INVISIBLE);
            onClosePlay();
            onRecordStop();
            horvoiceview.stopWave();
            circle_progress.stopProgress();
        } else if (RECORD_PLAY_TYPE == 3) {
            // record play
            img_record_btn.setBackgroundResource(R.drawable.icon_start_record);
            tv_title.setVisibility(View.INVISIBLE);
            horvoiceview.setVisibility(View.VISIBLE);
            tv_bottom_text.setVisibility(View.INVISIBLE);
            ll_bottom_btn.setVisibility(View.VISIBLE);
            fg_progress.setVisibility(View.VISIBLE);
            // Parked at 1, so the next tap (1 + 1 = 2) stops playback through the state-2 branch;
            // "recordPlay" skips its too-short check.
            this.RECORD_PLAY_TYPE = 1;
            recordTotalTime = 0;
            RECORD_TYPE = "recordPlay";
            // Known before the first tick, which ends playback once the count reaches it.
            duration = AudioPlayerManager.getDuration(audioFileName);
            // The counter restarts at 0 on the same tick path as recording, but now the duration
            // is the limit.
            initTimer();
            timer.schedule(timerTask, 0, 1000);
            AudioPlayerManager.getInstance().play(audioFileName, new AudioPlayerManager.Listener() {
                @Override
                public void onStart() {
                    horvoiceview.playWave();
                    // Read again once playback has started; the ring's maximum is in whole
                    // seconds, e.g. 5400 gives 5.
                    duration = AudioPlayerManager.getDuration(audioFileName);
                    circle_progress.startProgress();
                    circle_progress.setDurationSecondsMax((int) duration / 1000);
                    if (circle_progress.isFinished()) {
                        circle_progress.setDurationsecondscurrent(0);
                    }
                    circle_progress.setOnProgressListener(new CircleProgressView.OnProgressListener() {
                        @Override
                        public void onProgressChanged(float progress) {

                        }

                        @Override
                        public void onProgressEnd(float progress) {

                        }
                    });
                }

                @Override
                public void onStop() {

                }

                @Override
                public void onComplete() {
                    // The natural end of playback goes to state 2, the same as a stop tap.
                    RecordActivity.this.RECORD_PLAY_TYPE = 2;
                    setRecordBtnType(RecordActivity.this.RECORD_PLAY_TYPE);
                }
            }, () -> {
            });
        }
    }

    /**
     * 开始录音
     */
    private void startRecordAudio() throws RuntimeException {
        // Without permission nothing starts here; the permission result re-applies state 1 and
        // comes back to this method.
        if (onRecordPrepare()) {
            String fileName = onRecordStart();
            try {
                // A recorder failure rolls back through onRecordCancel, which also cancels the
                // timer that onRecordStart already started.
                audioRecordManager.setOutputPath(fileName);
                audioRecordManager.startRecording();
            } catch (Exception e) {
                // 録音失敗
                onRecordCancel();
            }
        }
    }

    /**
     * Shows whole seconds, with a leading zero below 10 (7 gives " 07'' ", 12 gives " 12'' "),
     * then checks the limit for the current mode by exact equality on whole seconds. Recording
     * ends on the tick where the counter reads 30000, about 30 s after start. A 5400 ms playback
     * ends when the counter reads 5000, and any duration under 1000 ends on the first tick.
     */
    private void updateTimerUI() {
        if (recordTotalTime / 1000 < 10) {
            horvoiceview.setText(String.format(" 0%s'' ", recordTotalTime / 1000));
        } else {
            horvoiceview.setText(String.format(" %s'' ", recordTotalTime / 1000));
        }
        if (TextUtils.equals(RECORD_TYPE, "startRecord")) {
            if (recordTotalTime / 1000 == maxRecordTime / 1000) {
                RECORD_PLAY_TYPE = 2;
                setRecordBtnType(RECORD_PLAY_TYPE);
            }
        } else {
            if (recordTotalTime / 1000 == duration / 1000) {
                RECORD_PLAY_TYPE = 2;
                setRecordBtnType(RECORD_PLAY_TYPE);
            }
        }
    }

    private void recordBtnClick(View view) {
        switch (view.getId()) {
            case R.id.img_record_btn:
                // top
                RECORD_PLAY_TYPE++;
                setRecordBtnType(RECORD_PLAY_TYPE);
                break;
            case R.id.audio_empty_layout:
                // close page
                onClosePlay();
                onRecordCancel();
                finish();
                break;
            case R.id.rl_rerecord:
                // bottom
                RECORD_PLAY_TYPE = 0;
                setRecordBtnType(RECORD_PLAY_TYPE);
                onRecordCancel();
                break;
            case R.id.rl_send:
                // Forces a stop through state 2 first, which also ends a recording still in
                // progress.
                RECORD_PLAY_TYPE = 2;
                setRecordBtnType(RECORD_PLAY_TYPE);
                // A too-short recording drops back to state 1 and is not uploaded.
                if (RECORD_PLAY_TYPE == 2) {
                    requestRecordPath();
                }
                break;
        }
    }

    /**
     * Only logs the returned URL; progress and errors are ignored here, and the upload result is
     * handled by the subscriber in requestRecordPath.
     */
    private ProgressObserver<UploadBean> createObserver() {
        return new ProgressObserver<UploadBean>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onNext(@NonNull UploadBean value) {
                LogUtils.d("RxProgressObserver", value.getUrl());
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }
        };
    }

    private void requestRecordPath() {
        // Nothing to send before anything has been recorded.
        if (TextUtils.isEmpty(audioFileName)) return;
        File audioFile = new File(audioFileName);
        RequestBody fileRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), audioFile);
        final ProgressObserver<UploadBean> upObserver = createObserver();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(fileRequestBody, upObserver);
        // The file name in the multipart part is URL-encoded as UTF-8, with the raw name used if
        // encoding throws.
        String encodeFileName = audioFile.getName();
        try {
            encodeFileName = URLEncoder.encode(audioFile.getName(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            encodeFileName = audioFile.getName();
        }
        MultipartBody.Part upfile = MultipartBody.Part.createFormData("file", encodeFileName,
                progressRequestBody);
        // Signing parameters built from the saved token; the timestamp and nonce sent with the
        // upload come from the same object.
        final RequestParams params = RequestParams.create(AppPrefs.getInstance().getToken());
        subscribe = ApiClient.getSignedApi(params)
                .uploadAudio(params.timestamp, params.nonce, upfile)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    onUploadResult(r);
                }, this::onUploadError);
    }

    /**
     * Saves the uploaded voice URL to the profile; every other field is sent as null.
     */
    private void requestEditor() {
        subscribe = ApiClient.getService()
                .updateInfo(null, null,
                        null, meInfo.getVoiceUrl(), null, UUID.randomUUID().toString(),
                        System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    onUpdateInfoResult(r);
                }, this::onUpdateInfoError);
    }

    private void onUploadResult(ApiResponse resultResponse) throws Exception {
        // Code 200 carries the uploaded file's URL as data; it is stored in MeInfo before
        // requestEditor reads it back for the profile update.
        if (resultResponse.getCode() == 200) {
            ToastUtils.show(false, getString(R.string.upload_sucess), R.drawable.icon_toast_punctuation);
            meInfo.setVoiceUrl((String) resultResponse.getData());
            requestEditor();
        } else {
            ToastUtils.show(false, getString(R.string.upload_file_error), R.drawable.icon_toast_cross);
        }
    }

    private void onUploadError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        ToastUtils.show(false, getString(R.string.upload_file_error), R.drawable.icon_toast_cross);
        DisposableUtils.dispose(subscribe);
    }

    private void onUpdateInfoError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        ToastUtils.show(false, getString(R.string.upload_file_error), R.drawable.icon_toast_cross);
        DisposableUtils.dispose(subscribe);
    }

    private void onUpdateInfoResult(ApiResponse result) throws Exception {
        // On success the event goes to both trackers, the string event tells listeners to reload
        // user info, and the screen closes; on failure the screen stays open with a toast.
        if (result.getCode() == 200) {
            Analytics.getInstance().trackEvent("record_voice");
            FirebaseTracker.getInstance().logEvent("record_voice");
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            finish();
        } else {
            ToastUtils.show(false, getString(R.string.upload_file_error), R.drawable.icon_toast_cross);
        }
    }

    /**
     * A fixed name, so each new recording overwrites the previous file at the same path.
     */
    public String createAudioName() {
        return "user_record.amr";
    }
}
