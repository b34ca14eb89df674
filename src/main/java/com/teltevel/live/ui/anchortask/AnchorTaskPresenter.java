/*
 * Actions a task screen asks for: load the task list and claim one task's reward.
 */
package com.teltevel.live.ui.anchortask;

import com.teltevel.live.base.MvpPresenter;

public interface AnchorTaskPresenter extends MvpPresenter<AnchorTaskView> {
	void loadAnchorTasks();

	void claimReward(int taskId, int rewardAmount);
}
