package com.teltevel.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.databinding.EditorQuickReplyActivityBinding;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * Writes a new quick reply and saves it; the list screen reloads when it comes back.
 */
public class EditorQuickReplyActivity extends BaseActivity<EditorQuickReplyActivityBinding> {
    private Disposable disposable;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditorQuickReplyActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.editor_quick_reply_activity;
    }

    @Override
    protected void initView() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        mBinding.tvSave.setOnClickListener(this::onSaveClick);
    }

    @Override
    protected void initData() {
    }

    /** An empty text is not sent. */
    private void onSaveClick(View v) {
        String content = mBinding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        DisposableUtils.dispose(disposable);
        disposable = ApiClient.getService()
                .addQuickReply(UUID.randomUUID().toString(), System.currentTimeMillis(), content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSaved, e -> ToastUtils.show(false, getString(R.string.load_failed), R.drawable.toast_icon_fail));
    }

    private void onSaved(ApiResponse<String> response) {
        if (response.getCode() == 200) {
            finish();
        } else {
            ToastUtils.show(false, getString(R.string.load_failed), R.drawable.toast_icon_fail);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DisposableUtils.dispose(disposable);
    }
}
