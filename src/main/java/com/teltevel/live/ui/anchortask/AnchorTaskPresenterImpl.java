/*
 * Fetches the task list and sends reward claims through the API client. Each request runs on the
 * I/O scheduler and delivers its result on the Android main thread. Every request gets a fresh
 * random UUID string and the current time in milliseconds as arguments. Both actions first check
 * for a network and, without one, call loadRequestCompleted and then showErrorNetwork on the view
 * and return. Each callback checks that a view is present before touching it.
 */
package com.teltevel.live.ui.anchortask;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.AnchorTaskResponse;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.base.BasePresenter;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.base.helper.utils.NetworkUtils;
import com.teltevel.live.utils.DisposableUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.UUID;

/**
 * Task loads use one subscription field, and each new request first passes it to
 * DisposableUtils.dispose. Reward claims are kept in their own field and run to completion.
 */
public class AnchorTaskPresenterImpl extends BasePresenter<AnchorTaskView> implements AnchorTaskPresenter {
    /**
     * Holds the latest task-load subscription. It is disposed before each new load or claim, and
     * again when a load fails.
     */
    private Disposable disposable;
    /**
     * Assigned on each claim and not disposed in this class.
     */
    private Disposable rewardDisposable;

    @Override
    public void claimReward(int taskId, int rewardDiamond) {
        // Disposes any pending task load before the claim starts.
        if (EmptyUtils.isNotEmpty(disposable)) {
            DisposableUtils.dispose(disposable);
        }
        if (EmptyUtils.isNotEmpty(mView) && !NetworkUtils.isNetworkAvailable(getViewContext())) {
            mView.loadRequestCompleted();
            mView.showErrorNetwork();
            return;
        }

        rewardDisposable = ApiClient.getService()
                .rewardAnchorTask(UUID.randomUUID().toString(), System.currentTimeMillis(), taskId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> onRewardClaimed(taskId, rewardDiamond, apiResponse),
                        throwable -> onRewardClaimFailed(taskId, rewardDiamond, throwable));
    }

    private void onRewardClaimed(int taskId, int rewardDiamond, ApiResponse<String> apiResponse) throws Exception {
        if (EmptyUtils.isNotEmpty(mView)) {
            mView.rewardAnchorTask(apiResponse);
            // Order matters here. rewardAnchorTask may start a reload, then loadRequestCompleted
            // closes the claim dialog, then rewardSuccess reports the result.
            mView.loadRequestCompleted();
            mView.rewardSuccess(taskId, rewardDiamond);
        }
    }

    private void onRewardClaimFailed(int taskId, int rewardDiamond, Throwable throwable) throws Exception {
        if (EmptyUtils.isNotEmpty(mView)) {
            // showErrorNetwork runs before loadRequestCompleted here, so the final state comes
            // from loadRequestCompleted: content when rows exist and empty when there are none.
            mView.showErrorNetwork();
            mView.loadRequestCompleted();
            mView.rewardError(taskId, rewardDiamond);
        }
    }

    @Override
    public void loadAnchorTasks() {
        if (EmptyUtils.isNotEmpty(disposable)) {
            DisposableUtils.dispose(disposable);
        }
        if (EmptyUtils.isNotEmpty(mView) && !NetworkUtils.isNetworkAvailable(getViewContext())) {
            mView.loadRequestCompleted();
            mView.showErrorNetwork();
            return;
        }

        disposable = ApiClient.getService()
                .getAnchorTask(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::onLoadStarted)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTaskLoaded, this::onTaskLoadFailed);
    }

    private void onLoadStarted(Disposable disposable) throws Exception {
        if (EmptyUtils.isNotEmpty(mView)) {
            mView.loadRequestStarted();
        }
    }

    private void onTaskLoaded(ApiResponse<AnchorTaskResponse> apiResponse) throws Exception {
        if (EmptyUtils.isNotEmpty(mView)) {
            mView.getAnchorTask(apiResponse);
            mView.loadRequestCompleted();
        }
    }

    /**
     * On failure the view gets showErrorNetwork and the stored load subscription is then disposed.
     */
    private void onTaskLoadFailed(Throwable throwable) throws Exception {
        if (EmptyUtils.isNotEmpty(mView)) {
            mView.showErrorNetwork();
        }
        DisposableUtils.dispose(disposable);
    }
}
