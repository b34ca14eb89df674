/*
 * Shows the user's quick replies in a list, with an edit mode for picking replies and deleting
 * them, and an add row that opens the editor while fewer than 10 exist. The list is fetched again
 * on every onResume. A confirmed delete sends the selected ids as one comma-joined string, and on
 * success the selection is cleared and the list is fetched again. The selection lives in the
 * static mListCheck, is exposed through getSelectCheck, and is cleared in initView, on leaving
 * delete mode and after a successful delete. Every finish posts a RefreshEvent on the default
 * EventBus.
 */
package com.teltevel.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.QuickReplyItem;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.databinding.AddQuickReplyActivtyBinding;
import com.teltevel.live.ui.audio.fragment.RefreshEvent;
import com.teltevel.live.ui.dialog.PublicDialog;
import com.teltevel.live.ui.me.adapter.AddQuickReplyAdapter;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.widget.CommonLoadingDialog;
import com.teltevel.live.widget.CustomLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

public class AddQuickReplyActivity extends BaseActivity<AddQuickReplyActivtyBinding> {
    /**
     * True while the list shows selection controls; it drives both the adapter's mode and the edit
     * button's label and color.
     */
    private boolean isShowDelete;
    private AddQuickReplyAdapter addQuickReplyAdapter;
    private Disposable disposable, disposableDelete;
    /**
     * Ids of the replies picked for deletion. It is static, so the selection outlives a single
     * instance, which is why initView clears it.
     */
    public static List<Long> mListCheck = new ArrayList<>();
    /**
     * Reused buffer for the comma-joined id list sent to the delete request.
     */
    private StringBuffer stringBuffer = new StringBuffer();
    private List<QuickReplyItem> mQuickReplyList = new ArrayList<>();
    private PublicDialog publicDialog;
    private CommonLoadingDialog mCommonLoadingDialog;

    /**
     * Joins the selected ids in order, e.g. [3, 7] becomes "3,7": the first id is appended bare
     * and each later one after a comma. The dialog closes as soon as the request is started,
     * before its result arrives.
     */
    private void onDeleteConfirm(View v) {
        // build the id list from the current selection only
        stringBuffer.setLength(0);
        for (int i = 0; i < mListCheck.size(); i++) {
            if (stringBuffer.length() > 0) {
                stringBuffer.append(",");
                stringBuffer.append(mListCheck.get(i) + "" + "");
            } else {
                stringBuffer.append(mListCheck.get(i) + "" + "");
            }
        }
        requestQuickReplyDelete(stringBuffer);
        publicDialog.dismiss();
    }

    private void onDeleteCancel(View v) {
        publicDialog.dismiss();
    }


    /**
     * The dialog's image only closes it, so the selection is kept.
     */
    private void onDeleteImageClick(View v) {
        publicDialog.dismiss();
    }


    /**
     * Returns the live static list itself, so callers see and change the same selection this
     * activity uses.
     */
    public static List<Long> getSelectCheck() {
        return mListCheck;
    }

    /**
     * The confirmation is shown only when at least one id is selected; with an empty selection,
     * tapping delete does nothing.
     */
    private void handleDelete() {
        if (mListCheck != null && mListCheck.size() > 0) {
            publicDialog = PublicDialog.create(getSupportFragmentManager(), true, true,
                    getString(R.string.delete_quick_reply),
                    "",
                    getString(R.string.cancel), getString(R.string.sure), true, true);

            publicDialog.show();
            publicDialog.setOKOnclickListener(this::onDeleteConfirm);
            publicDialog.setCancelOnclickListener(this::onDeleteCancel);
            publicDialog.setImgClickListener(this::onDeleteImageClick);
        }
    }

    /**
     * In delete mode, back leaves that mode and drops the selection instead of closing; otherwise
     * finish runs and posts the refresh event.
     */
    private void onBackPressedClick(View view) {
        if (isShowDelete) {
            isShowDelete = false;
            mListCheck.clear();
            isShowDelete();
        } else {
            finish();
        }
    }

    private void initClick() {
        mBinding.imgBack.setOnClickListener(this::onBackPressedClick);
        mBinding.edit.setOnClickListener(this::onEditClick);
        mBinding.clAdd.setOnClickListener(this::onAddClick);
    }

    private void initRv() {
        addQuickReplyAdapter = new AddQuickReplyAdapter();
        mBinding.recycler.setLayoutManager(new CustomLinearLayoutManager(getApplicationContext()));
        mBinding.recycler.setAdapter(addQuickReplyAdapter);
        addQuickReplyAdapter.setOnItemClickListener(this::onItemClick);
        addQuickReplyAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    /**
     * Pushes isShowDelete to the adapter with a full redraw so every row switches mode, then sets
     * the edit button to the edit or delete label.
     */
    private void isShowDelete() {
        if (addQuickReplyAdapter != null) {
            addQuickReplyAdapter.setShowBoolean(isShowDelete);
            addQuickReplyAdapter.notifyDataSetChanged();
        }

        if (!isShowDelete) {
            mBinding.edit.setText(getString(R.string.edit));
            mBinding.edit.setTextColor(Color.parseColor("#FF333333"));
        } else {
            mBinding.edit.setText(getString(R.string.delete));
            mBinding.edit.setTextColor(Color.parseColor("#FFFD5068"));
        }
    }

    private void onEditClick(View v) {
        if (!isShowDelete) {
            isShowDelete = true;
            isShowDelete();
        } else {
            handleDelete();
        }
    }

    /**
     * The editor opens only while the adapter holds fewer than 10 items, the same limit
     * setTextCount uses to disable this row.
     */
    private void onAddClick(View v) {
        MobclickAgent.onEvent(SocialApplication.getContext(), "qucik_reply_add_button_click");
        if (addQuickReplyAdapter.getItemCount() < 10) {
            EditorQuickReplyActivity.start(this);
        }
    }


    /**
     * Outside delete mode, taps are ignored; inside it, each tap toggles the row's id in the
     * selection and redraws only that row.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!isShowDelete) return;

        QuickReplyItem dto = (QuickReplyItem) adapter.getData().get(position);

        if (mListCheck.contains(dto.getId())) {
            // The Long cast selects remove(Object), so the id is removed by value rather than
            // treated as an index.
            mListCheck.remove((Long) dto.getId());
        } else {
            mListCheck.add(dto.getId());
        }
        addQuickReplyAdapter.notifyItemChanged(position);
    }

    /**
     * A row's own delete icon adds that row's id to the selection and opens the same confirmation,
     * so a confirm deletes every id then selected.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof AddQuickReplyAdapter) {
            AddQuickReplyAdapter adapterUserRelation = (AddQuickReplyAdapter) adapter;
            switch (view.getId()) {
                case R.id.iv_delete_li:
                    QuickReplyItem dto = adapterUserRelation.getItem(position);
                    if (dto != null) {
                        mListCheck.add(dto.id);
                        handleDelete();
                    }
                    break;
            }
        }
    }

    /**
     * Shows the loading dialog, requests the list on the io scheduler with a random UUID and the
     * current time in milliseconds, and delivers the result on the main thread.
     */
    private void requestQuickReply() {
        mCommonLoadingDialog.show();
        disposable = ApiClient.getService().QuickReplyList(UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQuickReplyListLoaded, this::onQuickReplyListError);
    }


    private void requestQuickReplyDelete(StringBuffer quickId) {
        mCommonLoadingDialog.show();
        disposableDelete = ApiClient.getService().QuickReplyDelete(UUID.randomUUID().toString(),
                System.currentTimeMillis(),
                quickId.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onQuickReplyDeleted, this::onQuickReplyDeleteError);
    }

    /**
     * Keeps the list for the count and limit in setTextCount and gives the same data to the
     * adapter.
     */
    private void onQuickReplyListLoaded(ApiResponse response) throws Exception {
        mCommonLoadingDialog.dismissAllowingStateLoss();
        mQuickReplyList = (List<QuickReplyItem>) response.getData();
        addQuickReplyAdapter.setNewData((List<QuickReplyItem>) response.getData());
        setTextCount();
        DisposableUtils.dispose(disposable);
    }

    /**
     * With 10 or more replies the add row is disabled and drawn greyed with a different icon;
     * below 10 it is enabled. Before the first response the empty initial list shows a count of 0.
     */
    private void setTextCount() {
        if (mQuickReplyList.size() >= 10) {
            mBinding.clAdd.setEnabled(false);
            mBinding.addQuickText.setTextColor(Color.parseColor("#FFE1E5EB"));
            mBinding.imgAddIcon.setBackground(getResources().getDrawable(R.drawable.ic_quick_reply_add));
        } else {
            mBinding.clAdd.setEnabled(true);
            mBinding.addQuickText.setTextColor(Color.parseColor("#FF40AA"));
            mBinding.imgAddIcon.setBackground(getResources().getDrawable(R.drawable.ic_quick_reply_way));
        }
        mBinding.addQuickText.setText(String.format(getString(R.string.you_have_s_s), mQuickReplyList.size()));
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddQuickReplyActivity.class));
    }

    /**
     * A failed fetch only closes the loading dialog; the shown list and the selection stay as they
     * were.
     */
    private void onQuickReplyListError(Throwable error) throws Exception {
        mCommonLoadingDialog.dismissAllowingStateLoss();
        DisposableUtils.dispose(disposable);
    }

    /**
     * After a delete, the selection is cleared and the list fetched again, so rows and count match
     * the server; delete mode is left as it is.
     */
    private void onQuickReplyDeleted(ApiResponse response) throws Exception {
        mCommonLoadingDialog.dismissAllowingStateLoss();
        mListCheck.clear();
        requestQuickReply();
        DisposableUtils.dispose(disposableDelete);
    }

    private void onQuickReplyDeleteError(Throwable error) throws Exception {
        mCommonLoadingDialog.dismissAllowingStateLoss();
        DisposableUtils.dispose(disposableDelete);
    }

    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault()
                .post(new RefreshEvent());
    }

    @Override
    protected int getContentView() {
        return R.layout.add_quick_reply_activty;
    }

    @Override
    protected void initView() {
        // The loading dialog must exist before onResume calls requestQuickReply, which shows it.
        mCommonLoadingDialog = CommonLoadingDialog.create(getSupportFragmentManager());
        mListCheck.clear();
        systemBar();
        initClick();
        initRv();
        isShowDelete();
        setTextCount();
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onDestroy() {
        // Disposing pending requests stops their callbacks from touching views and dialogs after
        // destroy.
        if (disposable != null) disposable.dispose();
        if (disposableDelete != null) disposableDelete.dispose();
        super.onDestroy();
        if (publicDialog != null && publicDialog.isShow()) {
            publicDialog.dismiss();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching on each resume makes replies added in the editor appear on return.
        requestQuickReply();
    }

}
