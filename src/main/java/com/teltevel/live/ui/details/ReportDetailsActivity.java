/*
 * Builds the reason radio buttons from the live_report_reasons string array. It then posts the
 * reported uid, the typed description and the checked button's id to addReport. The submit button
 * is disabled while the request runs. It is enabled again on a non-200 code or an error, so one
 * form cannot send two reports at once.
 */
package com.teltevel.live.ui.details;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.databinding.ActivityReportDetailsBinding;

import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The report form about one user: a reason (its position, from 1, is the report type) and a
 * description, sent to the server; the form closes once the server took it.
 */
public class ReportDetailsActivity extends BaseActivity<ActivityReportDetailsBinding> {

    public static void start(Context context, long uid) {
        Intent intent = new Intent(context, ReportDetailsActivity.class);
        intent.putExtra("uid", uid);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_report_details;
    }

    @Override
    protected void initView() {
        String[] reasons = getResources().getStringArray(R.array.live_report_reasons);
        for (int i = 0; i < reasons.length; i++) {
            RadioButton reason = new RadioButton(this);
            // View ids run 1, 2, 3 and so on, so getCheckedRadioButtonId is the reason's position
            // counted from 1; picking the third reason sends type 3.
            reason.setId(i + 1);
            reason.setText(reasons[i]);
            mBinding.rgReason.addView(reason);
        }
        // Checks the first reason up front, so with at least one reason in the array a type of 1
        // or more is always sent.
        mBinding.rgReason.check(1);
        mBinding.btnSubmit.setOnClickListener(v -> submit());
    }

    private void submit() {
        mBinding.btnSubmit.setEnabled(false);
        // A missing uid extra reads as 0.
        ApiClient.getService().addReport(getIntent().getLongExtra("uid", 0),
                        mBinding.etDescription.getText().toString(), mBinding.rgReason.getCheckedRadioButtonId(),
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        finish();
                    } else {
                        mBinding.btnSubmit.setEnabled(true);
                    }
                }, error -> mBinding.btnSubmit.setEnabled(true));
    }

    @Override
    protected void initData() {
    }
}
