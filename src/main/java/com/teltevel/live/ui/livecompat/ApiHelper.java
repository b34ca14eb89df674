/*
 * Runs an API call on a background thread and delivers its result to a ResponseCallback on the
 * Android main thread, so the callback can touch views directly.
 */
package com.teltevel.live.ui.livecompat;

import android.annotation.SuppressLint;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.network.interception.ServerService;

public class ApiHelper {

  public static ServerService getServerService() {
    return ApiClient.getService();
  }

  @SuppressLint("CheckResult")
  public static <T> void subscribeResponse(Object disposable,
      io.reactivex.Observable<ApiResponse<T>> observable, ResponseCallback<T> callback) {
    // The request runs on the io scheduler and results come back on the main thread. The callback
    // may be null, in which case the result is dropped and errors are only logged.
    observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(
            response -> {
              if (callback != null) {
                callback.onSuccess(response);
              }
            },
            throwable -> {
              if (callback != null) {
                // onError gets no details about the failure; the stack trace is printed after the
                // callback has run.
                callback.onError();
              }
              throwable.printStackTrace();
            });
  }
}
