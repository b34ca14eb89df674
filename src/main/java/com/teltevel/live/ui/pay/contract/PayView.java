/*
 * Callbacks the pay presenter drives: loading starts, then completes around a config request,
 * which ends with either the config or a loading error.
 */
package com.teltevel.live.ui.pay.contract;

import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.PayConfigResponse;
import com.teltevel.live.base.MvpView;

/**
 * The pay screen as its presenter sees it.
 */
public interface PayView extends MvpView {

    void setConfig(ApiResponse<PayConfigResponse> result);

    void showErrorNetwork();

    void showLoadingError();

    void loadRequestStarted();

    void loadRequestCompleted();
}
