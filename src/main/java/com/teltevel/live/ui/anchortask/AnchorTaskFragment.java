/*
 * Tab version of the anchor task screen, with the same list, header building, claim flow and state
 * handling as the activity, plus analytics events sent through the tracker. initViewsAndData
 * builds the list and starts the first load. onVisible records a tab-show event and re-arms the
 * one-time swipe event, and claim results from the presenter are recorded through rewardSuccess
 * and rewardError. refresh lets a host reload the list with the spinner shown. Each tracker call
 * sits in its own try block, so an analytics failure only prints a stack trace.
 */
package com.teltevel.live.ui.anchortask;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.analytics.ThinkingTracker;
import com.teltevel.live.api.model.AnchorTaskItem;
import com.teltevel.live.api.model.AnchorTaskResponse;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.base.BaseMvpFragment;
import com.teltevel.live.base.recyclerview.view.MultiStateView;
import com.teltevel.live.databinding.FragmentAnchorTaskBinding;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.NetworkErrorTips;
import com.teltevel.live.widget.CommonLoadingDialog;
import com.teltevel.live.widget.CustomLinearLayoutManager;
import com.teltevel.live.widget.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnchorTaskFragment extends
        BaseMvpFragment<FragmentAnchorTaskBinding, AnchorTaskPresenter, AnchorTaskView> implements AnchorTaskView {

    private AnchorTaskAdapter mAnchorTaskAdapter;
    private CommonLoadingDialog mCommonLoadingDialog;
    /**
     * Set after the first swipe event and cleared in onVisible, so at most one swipe event is sent
     * each time the tab becomes visible.
     */
    private boolean isScrollEventSent;

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_anchor_task;
    }

    @Override
    protected void initViewsAndData(View rootView) {
        initRv();
        mBinding.refresh.setOnRefreshListener(this::onRefresh);
        mBinding.tvRules.setOnClickListener(this::onRulesClick);
        // Comes after initRv because the view callbacks read the adapter's item count.
        mPresenter.loadAnchorTasks();
    }

    private void onRulesClick(View view) {
        AnchorTaskRulesActivity.start(getContext());
    }

    private void onRefresh() {
        mPresenter.loadAnchorTasks();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected AnchorTaskPresenter initPresenter() {
        return new AnchorTaskPresenterImpl();
    }

    @Override
    public Context getViewContext() {
        // Returns the host activity rather than a context of the fragment's own.
        return this.mActivity;
    }

    private void initRv() {
        mAnchorTaskAdapter = new AnchorTaskAdapter(new ArrayList<>());
        mAnchorTaskAdapter.bindToRecyclerView(mBinding.recyclerView);
        mBinding.recyclerView.setLayoutManager(
                new CustomLinearLayoutManager(SocialApplication.getContext(), RecyclerView.VERTICAL, false));
        mAnchorTaskAdapter.setOnItemChildClickListener(this::onItemChildClick);

        // The event fires when a scroll settles into the idle state, which is the end of the first
        // scroll after the tab was shown.
        mBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!isScrollEventSent && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    isScrollEventSent = true;
                    try {
                        ThinkingTracker.getInstance().trackWithMap("task_rewards_swipe", new HashMap<>());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Uses the same type handling as the activity, then sends one click event for the tapped item
     * whatever its type. task_status is 0 for type 1 and 1 for any other type. A type 2 claim on
     * task id 5 sends remark 5 and task_status 1.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        List<AnchorTaskItem> data = adapter.getData();
        if (data.size() == 0) {
            return;
        }

        Object item = data.get(i);
        if (item instanceof AnchorTaskItem) {
            AnchorTaskItem task = ((AnchorTaskItem) item);
            switch (task.getType()) {
                case 1:
                    String message = task.getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        ToastUtils.show(SocialApplication.getContext(), message);
                    }
                    break;
                case 2:
                    showLoading();
                    mPresenter.claimReward(task.getTaskId(), task.getRewardAmount());
                    break;
            }

            try {
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("remark", String.valueOf(task.getTaskId()));
                properties.put("task_status", task.getType() == 1 ? "0" : "1");
                ThinkingTracker.getInstance().trackWithMap("task_rewards_click", properties);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void loadRequestStarted() {
        // The loading state is used only when no rows are shown and the swipe spinner is not
        // already showing progress.
        if (!mBinding.refresh.isRefreshing() && mAnchorTaskAdapter.getItemCount() <= 0) {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        } else {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        }
    }

    @Override
    public void loadRequestCompleted() {
        mBinding.refresh.setRefreshing(false);
        if (mAnchorTaskAdapter != null) {
            mAnchorTaskAdapter.loadMoreComplete();

            if (mAnchorTaskAdapter.getItemCount() > 0) {
                mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
        if (mCommonLoadingDialog != null && mCommonLoadingDialog.isShow()) {
            mCommonLoadingDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void showErrorNetwork() {
        NetworkErrorTips.show(1000);
        // Existing rows stay visible on error. Only an empty list shows the error state.
        if (mAnchorTaskAdapter.getItemCount() > 0) {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    /**
     * Makes the same state choice as showErrorNetwork, without the tip.
     */
    public void showLoadingError() {
        if (mAnchorTaskAdapter.getItemCount() > 0) {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void getAnchorTask(ApiResponse<AnchorTaskResponse> tResponse) {
        AnchorTaskResponse response = tResponse.getData();
        if (response != null) {
            ArrayList<AnchorTaskItem> dailyTasks = response.getDailyTasks();
            ArrayList<AnchorTaskItem> newbieTasks = response.getNewbieTasks();

            ArrayList<AnchorTaskItem> items = new ArrayList<>();
            if (newbieTasks != null && newbieTasks.size() > 0) {
                AnchorTaskItem taskItem = new AnchorTaskItem();
                taskItem.setType(1);
                taskItem.setColor("#ffffff");
                taskItem.setTitle(AppContext.getString(2131887938));
                items.add(taskItem);
                items.addAll(newbieTasks);
            }
            if (dailyTasks != null && dailyTasks.size() > 0) {
                AnchorTaskItem taskItem = new AnchorTaskItem();
                taskItem.setType(1);
                taskItem.setColor("#F3F3F3");
                taskItem.setTitle(AppContext.getString(2131887966));
                items.add(taskItem);
                items.addAll(dailyTasks);
            }

            // Replaces all rows, so each reload shows the server's current task states.
            mAnchorTaskAdapter.setNewData(items);
            mBinding.tvCoins.setText(String.valueOf(response.getCoins()));
        }
    }

    @Override
    public void rewardAnchorTask(ApiResponse<String> tResponse) {
        if (tResponse != null && tResponse.getCode() == 200) {
            // 刷新任务列表
            mPresenter.loadAnchorTasks();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        try {
            isScrollEventSent = false;
            ThinkingTracker.getInstance().trackWithMap("task_rewards_tab_show", new HashMap<>());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showLoading() {
        // The dialog belongs to this fragment's child fragment manager and is made only once. A
        // tap while it is showing does not show it again.
        if (mCommonLoadingDialog == null) {
            mCommonLoadingDialog = CommonLoadingDialog.create(getChildFragmentManager());
        }
        if (mCommonLoadingDialog.isShow()) {
            return;
        }
        mCommonLoadingDialog.show();
    }

    /**
     * Lets the host trigger a reload, and does nothing before the binding exists. Setting
     * refreshing first makes loadRequestStarted keep the content state instead of the full loading
     * state.
     */
    public void refresh() {
        if (mBinding != null) {
            mBinding.refresh.setRefreshing(true);
            mPresenter.loadAnchorTasks();
        }
    }

    @Override
    public void rewardSuccess(int taskId, int diamondAmount) {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("remark", String.valueOf(taskId));
            properties.put("status", "1");
            properties.put("diamond_get_amount", String.valueOf(diamondAmount));
            ThinkingTracker.getInstance().trackWithMap("task_rewards_get_result", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rewardError(int taskId, int diamondAmount) {
        try {
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("remark", String.valueOf(taskId));
            properties.put("status", "0");
            properties.put("diamond_get_amount", String.valueOf(0));
            ThinkingTracker.getInstance().trackWithMap("task_rewards_get_result", properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
