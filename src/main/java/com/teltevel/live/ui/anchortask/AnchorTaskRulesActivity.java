/*
 * Plain screen that shows the task rules layout, with a back button that closes it. start adds
 * FLAG_ACTIVITY_NEW_TASK when the context is not an Activity.
 */
package com.teltevel.live.ui.anchortask;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.teltevel.live.R;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.databinding.ActivityAnchorTaskRulesBinding;

public class AnchorTaskRulesActivity extends BaseActivity<ActivityAnchorTaskRulesBinding> {
	@Override
	protected int getContentView() {
		return R.layout.activity_anchor_task_rules;
	}

	/**
	 * Left empty because this screen loads no data.
	 */
	@Override
	protected void initData() {

	}

	@Override
	protected void initView() {
		systemBar();
		mBinding.imgBack.setOnClickListener(this::onBackClick);
	}

	public static void start(Context context) {
		Intent starter = new Intent(context, AnchorTaskRulesActivity.class);
		if (!(context instanceof Activity)) {
			starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(starter);
	}

	private void onBackClick(View view) {
		finish();
	}
}
