/*
 * Callbacks that a LivePresenter drives. Three receive raw ApiResponse wrappers, for room status,
 * in-room user info and record config. The rest are no-argument signals for exiting, errors, and
 * the start and end of a request.
 */
package com.teltevel.live.zego.contract;

import com.teltevel.live.api.model.AnchorRecordConfig;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.InRoomStatus;
import com.teltevel.live.api.model.RoomStatus;
import com.teltevel.live.base.MvpView;

/**
 * The call screen as its presenter reports to it.
 */
public interface LiveView extends MvpView {
    void setData(ApiResponse<RoomStatus> response);

    void handleLiveUserInfo(ApiResponse<InRoomStatus> response);

    void handleRecordConfig(ApiResponse<AnchorRecordConfig> response);

    void exitLive();

    void showLoadingError();

    void showErrorNetwork();

    void loadRequestStarted();

    void loadRequestCompleted();
}
