/*
 * Loads the signed-in user's profile and intro video for the Me view. Each load first disposes its
 * own previous request, so only the latest reply of each kind reaches the view, and detachView
 * disposes both. Before the profile load, the network is checked; when offline, the view is told
 * and no request is made. Replies arrive on the main thread and are dropped if the view has gone.
 */
package com.teltevel.live.ui.profile.presenter;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.VideoInfoResponse;
import com.teltevel.live.base.BasePresenter;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.ui.profile.contract.MePresenter;
import com.teltevel.live.ui.profile.contract.MeView;
import com.teltevel.live.utils.DisposableUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Asks the server for the signed-in user's profile and intro video. Offline, the view is told so
 * and no request goes out; a reply reaches the view only while it is attached.
 */
public class MePresenterImpl extends BasePresenter<MeView> implements MePresenter {
    /**
     * One handle per request kind, so a new profile load doesn't cancel a pending video load.
     */
    private Disposable userDisposable;
    private Disposable videoDisposable;

    @Override
    public void loadUserInfo() {
        DisposableUtils.dispose(userDisposable);
        // With no view attached, the network check is skipped and the request still goes out; its
        // reply is then dropped in onUserInfo.
        if (mView != null && !ApiClient.isNetworkAvailable(getViewContext())) {
            mView.showErrorNetwork();
            mView.loadRequestCompleted();
            return;
        }
        userDisposable = ApiClient.getService()
                .userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfo, this::onUserInfoError);
    }

    /**
     * mView is read again after requestSucceed, so if that call leaves the view detached, the
     * completion call is skipped.
     */
    private void onUserInfo(ApiResponse<UserInfo> response) {
        if (mView != null) {
            mView.requestSucceed(response);
        }
        if (mView != null) {
            mView.loadRequestCompleted();
        }
    }

    private void onUserInfoError(Throwable throwable) {
        if (mView != null) {
            mView.showLoadingError();
            mView.loadRequestCompleted();
        }
    }

    @Override
    public void loadVideoInfo() {
        // The user id comes from the cached user info in AppPrefs, so that must be set before this
        // is called.
        DisposableUtils.dispose(videoDisposable);
        videoDisposable = ApiClient.getService()
                .videoInfo(UUID.randomUUID().toString(), System.currentTimeMillis(),
                        AppPrefs.getInstance().getUserInfo().getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVideoInfo, Throwable::printStackTrace);
    }

    private void onVideoInfo(ApiResponse<VideoInfoResponse> response) {
        // Only a reply with code 200 reaches the view; any other reply is dropped.
        if (mView != null && response.getCode() == 200) {
            mView.handleVideoInfo(response);
        }
    }

    @Override
    public void detachView() {
        // Disposing before super.detachView cancels pending replies.
        DisposableUtils.dispose(userDisposable);
        DisposableUtils.dispose(videoDisposable);
        super.detachView();
    }
}
