/*
 * Screen that lists anchor tasks under section headers, shows the coin total and lets the user
 * claim rewards. initView wires the back, refresh and rules controls and starts the first load
 * through the presenter, which then calls back into the AnchorTaskView methods here. A load moves
 * the state view from loading to content, empty or error. A claim tap shows a blocking dialog that
 * loadRequestCompleted later dismisses, and a claim reply with code 200 reloads the whole list.
 */
package com.teltevel.live.ui.anchortask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.api.model.AnchorTaskItem;
import com.teltevel.live.api.model.AnchorTaskResponse;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.base.BaseMvpActivity;
import com.teltevel.live.base.recyclerview.view.MultiStateView;
import com.teltevel.live.databinding.ActivityAnchorTaskBinding;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.NetworkErrorTips;
import com.teltevel.live.widget.CommonLoadingDialog;
import com.teltevel.live.widget.CustomLinearLayoutManager;
import com.teltevel.live.widget.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AnchorTaskActivity extends
        BaseMvpActivity<ActivityAnchorTaskBinding, AnchorTaskPresenter, AnchorTaskView> implements AnchorTaskView {

    /**
     * Created in initRv before the first load. The state methods read its item count to choose
     * between content, empty and error.
     */
    private AnchorTaskAdapter mAnchorTaskAdapter;
    /**
     * Created lazily by showLoading on the first claim and reused after that. It stays null until
     * then, which loadRequestCompleted checks.
     */
    private CommonLoadingDialog mCommonLoadingDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_anchor_task;
    }

    @Override
    protected void initView() {
        systemBar(true);
        mBinding.imgBack.setOnClickListener(this::onBackClick);
        initRv();
        mBinding.refresh.setOnRefreshListener(this::onRefresh);
        mBinding.tvRules.setOnClickListener(this::onRulesClick);
        // Runs after initRv so the adapter exists when the presenter's callbacks read its item
        // count.
        mPresenter.loadAnchorTasks();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onRulesClick(View view) {
        AnchorTaskRulesActivity.start(this);
    }

    private void onRefresh() {
        // The swipe spinner is already showing here, so loadRequestStarted keeps the content state
        // instead of the full-screen loading state.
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
        return this.mContext;
    }

    private void initRv() {
        mAnchorTaskAdapter = new AnchorTaskAdapter(new ArrayList<>());
        mAnchorTaskAdapter.bindToRecyclerView(mBinding.recyclerView);
        mBinding.recyclerView.setLayoutManager(
                new CustomLinearLayoutManager(SocialApplication.getContext(), RecyclerView.VERTICAL, false));
        mAnchorTaskAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Handles taps on child views of a row. Type 1 shows the item's message as a toast when it is
     * not empty, type 2 opens the loading dialog and asks the presenter to claim that task's
     * reward, and any other type does nothing.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        List<AnchorTaskItem> data = adapter.getData();
        // Guards against a tap arriving while the list is empty, for example just after setNewData
        // was given no tasks.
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
                    // The dialog stays up until loadRequestCompleted, which the presenter calls
                    // after a successful claim, after a failed claim and when no network is
                    // available.
                    showLoading();
                    mPresenter.claimReward(task.getTaskId(), task.getRewardAmount());
                    break;
            }
        }
    }

    @Override
    public void loadRequestStarted() {
        // The loading state is used only when no rows are shown and the swipe spinner is not
        // already showing progress. Otherwise the list stays visible with the content state.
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
                // An empty result gives the empty state, which is kept apart from the error state.
                mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
        if (mCommonLoadingDialog != null && mCommonLoadingDialog.isShow()) {
            mCommonLoadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Called on failed loads, on failed claims and when no network is found. In the no-network
     * case the presenter calls it after loadRequestCompleted, so an empty list ends in the error
     * state, not the empty state.
     */
    @Override
    public void showErrorNetwork() {
        NetworkErrorTips.show(1000);
        // On an error, rows already shown stay visible. Only an empty list switches to the error
        // state.
        if (mAnchorTaskAdapter.getItemCount() > 0) {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    /**
     * Applies the same state choice as showErrorNetwork without showing the network tip.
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
                // Header rows get type 1 and a title. The two headers differ only in background
                // color and title string.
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

            // Replaces the adapter's rows rather than appending to them, so a reload after a claim
            // shows the current task states.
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

    /**
     * Creates the dialog once and skips show() when it is already up, so a second claim tap during
     * a pending claim does not show it twice.
     */
    private void showLoading() {
        if (mCommonLoadingDialog == null) {
            mCommonLoadingDialog = CommonLoadingDialog.create(getSupportFragmentManager());
        }
        if (mCommonLoadingDialog.isShow()) {
            return;
        }
        mCommonLoadingDialog.show();
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not an Activity, since Android requires it
     * to start an activity from such a context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AnchorTaskActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    /**
     * Builds the same intent as start, with the same flag rule, for callers that launch it
     * themselves.
     */
    public static Intent getStartIntent(Context context) {
        Intent starter = new Intent(context, AnchorTaskActivity.class);
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return starter;
    }

    /**
     * Left empty, so this screen records nothing for claim results.
     */
    @Override
    public void rewardSuccess(int taskId, int diamondAmount) {

    }

    @Override
    public void rewardError(int taskId, int diamondAmount) {

    }
}
