/*
 * Answers the IM library's DefaultClientApi questions for the app through one shared instance. The
 * busy and in-live checks look only at the top activity in ActivityStack at the moment of the
 * call. translate and both uploads run their API calls on the io scheduler and report to the
 * library's callbacks on the main thread. The uploads sign each request with the stored token and
 * share two helpers. filePart builds the multipart body, and deliver turns the server's reply into
 * an IMHttpEntity or a failure.
 */
package com.teltevel.live.base.helper.config;

import android.app.Activity;

import com.cloud.im.AppSettings;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.cloud.im.http.IMProgressCallback;
import com.cloud.im.http.model.IMFileBean;
import com.cloud.im.http.model.IMImageBean;
import com.cloud.im.socket.DefaultClientApi;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.TranslateResponse;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.net.sign.RequestParams;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.liveroom.LiveRoomActivity;
import com.teltevel.live.utils.activity.ActivityStack;
import com.teltevel.live.zego.ui.LiveActivity;
import com.teltevel.live.zego.ui.VoiceCallActivity;

import java.io.File;
import java.util.UUID;
import java.util.function.Function;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The app's answers to the IM library: whether the user is busy in a call or in a live room,
 * read from the top activity; translations and the uploads of chat pictures and voice clips.
 */
public class ImAppConfig extends DefaultClientApi {

    private static final ImAppConfig INSTANCE = new ImAppConfig();

    /**
     * Every caller gets the same instance, created when the class loads.
     */
    public static ImAppConfig get() {
        return INSTANCE;
    }

    @Override
    public boolean isBusy(boolean inLive) {
        Activity top = ActivityStack.getInstance().getTopActivity();
        // A call screen on top always counts as busy, while a live room counts only when inLive is
        // true. For example, with LiveRoomActivity on top, isBusy(false) is false and isBusy(true)
        // is true.
        return top instanceof LiveActivity || top instanceof VoiceCallActivity || (inLive && isInLive());
    }

    @Override
    public boolean isInLive() {
        return ActivityStack.getInstance().getTopActivity() instanceof LiveRoomActivity;
    }

    /** Translates on the server: onText with the translation, or onCode with its price when not bought. */
    @Override
    public void translate(String text, int userType, StatusCallback callback) {
        // Each call sends a fresh random UUID, the current time in milliseconds and the target
        // language from the IM library's formatter.
        ApiClient.getService().translate(UUID.randomUUID().toString(), System.currentTimeMillis(),
                        AppSettings.MsgContentFormatter.getTargetLanguage(), text, userType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    TranslateResponse data = response.getData();
                    // A reply without data and any request error both report code -1. Content
                    // takes precedence, and only a reply with data but no content reports its
                    // price.
                    if (data == null) {
                        callback.onCode(-1);
                    } else if (data.getContent() != null) {
                        callback.onText(data.getContent());
                    } else {
                        callback.onCode(data.getPrice());
                    }
                }, throwable -> callback.onCode(-1));
    }

    /** Uploads a chat picture; the callback gets the address the server serves it at. */
    @Override
    public void uploadImage(String filePath, IMHttpCallback<IMImageBean> callback, IMProgressCallback progressQueue) {
        // New params are made for each upload, so the timestamp and nonce passed to the call come
        // from the same params that signed it.
        RequestParams params = RequestParams.create(AppPrefs.getInstance().getToken());
        // The mapper wraps the url string that the server returns in the picture bean the library
        // expects.
        deliver(ApiClient.getSignedApi(params).uploadImage(params.timestamp, params.nonce, filePart(filePath)), url -> {
            IMImageBean bean = new IMImageBean();
            bean.url = url;
            return bean;
        }, callback);
    }

    /** Uploads a chat voice clip; the callback gets the address the server serves it at. */
    @Override
    public void uploadFile(String filePath, IMHttpCallback<IMFileBean> callback, IMProgressCallback progressQueue) {
        RequestParams params = RequestParams.create(AppPrefs.getInstance().getToken());
        // Voice clips use the audio endpoint but the same multipart body and reply handling as
        // pictures.
        deliver(ApiClient.getSignedApi(params).uploadAudio(params.timestamp, params.nonce, filePart(filePath)), url -> {
            IMFileBean bean = new IMFileBean();
            bean.url = url;
            return bean;
        }, callback);
    }

    private static MultipartBody.Part filePart(String filePath) {
        File file = new File(filePath);
        // The file goes in the form field named file, under its own name on disk.
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
    }

    /** Hands the uploaded file's address to the callback; a reply without one fails. */
    private static <T> void deliver(Observable<ApiResponse<String>> upload, Function<String, T> bean,
                                    IMHttpCallback<T> callback) {
        // A request that fails before any reply arrives reports code -1 with the error's message.
        upload.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Both code 200 and a non-null url are needed. A 200 reply with no data goes
                    // to onFailed with the server's code and message.
                    if (EmptyUtils.isSuccess(response) && response.getData() != null) {
                        IMHttpEntity<T> entity = new IMHttpEntity<>();
                        entity.code = response.getCode();
                        entity.data = bean.apply(response.getData());
                        callback.onSuccess(entity);
                    } else {
                        callback.onFailed(response.getCode(), response.getMsg(), null);
                    }
                }, throwable -> callback.onFailed(-1, throwable.getMessage(), null));
    }
}
