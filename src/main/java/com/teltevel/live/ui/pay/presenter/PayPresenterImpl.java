/*
 * Starts a pay-config request for one pay type. The view is told that loading started, the request
 * runs on an IO thread, and on the main thread the view gets loadRequestCompleted, then either the
 * config or a loading error.
 */
package com.teltevel.live.ui.pay.presenter;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.base.BasePresenter;
import com.teltevel.live.ui.pay.contract.PayPresenter;
import com.teltevel.live.ui.pay.contract.PayView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Requests the pay config and hands it to the view while one is attached.
 */
public class PayPresenterImpl extends BasePresenter<PayView> implements PayPresenter {

    @Override
    public void loadPayConfig(int payType) {
        // mView is used here without a null check, so a view must be attached before this is
        // called.
        mView.loadRequestStarted();
        ApiClient.getService().paymentConfig(UUID.randomUUID().toString(), System.currentTimeMillis(), payType, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The view may have detached while the request ran; the reply is then dropped.
                    if (mView != null) {
                        mView.loadRequestCompleted();
                        mView.setConfig(result);
                    }
                }, error -> {
                    // A failure also calls loadRequestCompleted first, so the view's loading state
                    // ends on both paths.
                    if (mView != null) {
                        mView.loadRequestCompleted();
                        mView.showLoadingError();
                    }
                });
    }
}
