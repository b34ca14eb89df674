/*
 * Each method sends one ApiClient request through request. That helper runs it on the io
 * scheduler, delivers on the main thread and drops any answer once the view is gone. Every request
 * carries a fresh nonce and the current time in milliseconds. startAnchorLive asks for the record
 * config only after the live-start call answers.
 */
package com.teltevel.live.zego.presenter;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.base.BasePresenter;
import com.teltevel.live.zego.contract.LivePresenter;
import com.teltevel.live.zego.contract.LiveView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * The call screen's server calls; each answer goes to the view while it is attached.
 */
public class LivePresenterImpl extends BasePresenter<LiveView> implements LivePresenter {
    /** The media type of a video call. */
    private static final int MEDIA_VIDEO = 2;
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A new random UUID string for each request, so no two calls share a nonce.
     */
    private static String nonce() {
        return UUID.randomUUID().toString();
    }

    /**
     * onError may be null, in which case a failure is only printed. The mView checks stop a
     * callback from touching a view that detached while the call was in flight.
     */
    private <T> void request(Observable<T> call, Consumer<T> onAnswer, Runnable onError) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    if (mView != null) {
                        onAnswer.accept(r);
                    }
                }, t -> {
                    t.printStackTrace();
                    if (mView != null && onError != null) {
                        onError.run();
                    }
                }));
    }

    @Override
    public void enterRoom(long myUid, long targetUid) {
        request(ApiClient.getService().getLiveUserInfo(myUid, targetUid, nonce(), System.currentTimeMillis()),
                r -> mView.handleLiveUserInfo(r), null);
    }

    @Override
    public void requestCallInfo(long targetUid, String source) {
        // Called before the request goes out; both the answer path and the error path call
        // loadRequestCompleted to end the loading state.
        mView.loadRequestStarted();
        request(ApiClient.getService().getAccount(targetUid, MEDIA_VIDEO, nonce(), System.currentTimeMillis(), source),
                r -> {
                    mView.loadRequestCompleted();
                    // An answer without data counts as a load error, which is separate from the
                    // network error below.
                    if (r.getData() != null) {
                        mView.setData(r);
                    } else {
                        mView.showLoadingError();
                    }
                }, () -> {
                    mView.loadRequestCompleted();
                    mView.showErrorNetwork();
                });
    }

    @Override
    public void closeLive(long streamId) {
        // The view exits whether the server call succeeds or fails.
        request(ApiClient.getService().exitLive(nonce(), System.currentTimeMillis(), streamId),
                r -> mView.exitLive(), () -> mView.exitLive());
    }

    @Override
    public void startAnchorLive() {
        request(ApiClient.getService().requestLiveStart(nonce(), System.currentTimeMillis()),
                started -> request(ApiClient.getService().requestAnchorRecordConfig(nonce(), System.currentTimeMillis()),
                        r -> mView.handleRecordConfig(r), null), null);
    }

    @Override
    public void detachView() {
        // Disposes pending requests before the base class drops the view. clear, unlike dispose,
        // leaves the container usable if a view attaches again.
        disposables.clear();
        super.detachView();
    }
}
