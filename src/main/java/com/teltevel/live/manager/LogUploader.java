/*
 * Uploads files/log/app.log from the app's internal files directory as one multipart part named
 * "file". The upload runs on an I/O thread, with the sender's user id, the current time and a
 * random UUID. The answer is ignored, and errors are only printed.
 */
package com.teltevel.live.manager;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.utils.AppContext;

import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.UUID;

/**
 * Sends the app's log file to the server when the config asks for it.
 */
public class LogUploader {

    private static final LogUploader INSTANCE = new LogUploader();

    public static LogUploader getInstance() {
        return INSTANCE;
    }

    /** The log file: files/log/app.log. */
    public static File getLogFile() {
        return new File(new File(AppContext.getContext().getFilesDir(), "log"), "app.log");
    }

    public void upload() {
        File file = getLogFile();
        // When no log has been written yet, nothing is sent.
        if (!file.exists()) {
            return;
        }
        // The whole file is the body, sent as text/plain.
        RequestBody body = RequestBody.create(MediaType.parse("text/plain"), file);
        // The time comes first here and the UUID second. No switch to the main thread is made,
        // because the answer touches nothing on screen.
        ApiClient.getService()
                .uploadLog(String.valueOf(System.currentTimeMillis()), UUID.randomUUID().toString(),
                        AppPrefs.getInstance().getUserInfo().getUserId(),
                        MultipartBody.Part.createFormData("file", file.getName(), body))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }
}
