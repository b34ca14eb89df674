/*
 * Callbacks the presenter drives on a task screen: load start and end, network errors, the task
 * list reply, the claim reply, and claim success or failure.
 */
package com.teltevel.live.ui.anchortask;

import com.teltevel.live.api.model.AnchorTaskResponse;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.base.MvpView;

public interface AnchorTaskView extends MvpView {
	void loadRequestStarted();

	void loadRequestCompleted();

	void showErrorNetwork();

	void getAnchorTask(ApiResponse<AnchorTaskResponse> tResponse);

	void rewardAnchorTask(ApiResponse<String> tResponse);

	void rewardSuccess(int taskId, int diamondAmount);

	void rewardError(int taskId, int diamondAmount);
}
