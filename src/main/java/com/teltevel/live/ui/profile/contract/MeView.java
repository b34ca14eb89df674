/*
 * Callbacks the Me presenter drives: the profile reply, an offline error or a loading error, each
 * followed by loadRequestCompleted, and the intro-video reply when its code is 200.
 */
package com.teltevel.live.ui.profile.contract;

import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.VideoInfoResponse;
import com.teltevel.live.base.MvpView;
import com.teltevel.live.ui.me.bean.UserInfo;

/**
 * The Me tab as its presenter sees it.
 */
public interface MeView extends MvpView {

    void loadRequestCompleted();

    void showLoadingError();

    void showErrorNetwork();

    void requestSucceed(ApiResponse<UserInfo> response);

    void handleVideoInfo(ApiResponse<VideoInfoResponse> response);
}
