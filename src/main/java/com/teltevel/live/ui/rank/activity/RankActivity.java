/*
 * Hosts the two rank tabs in a ViewPager: page 0 is the charmers RankTabFragment, page 1 the
 * heroes one. Two tab labels switch pages, and the back image closes the screen.
 */
package com.teltevel.live.ui.rank.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevel.live.R;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.databinding.RankActivityBinding;
import com.teltevel.live.ui.rank.fragment.RankTabFragment;

/**
 * The rank lists: charmers (anchors by diamonds received) and heroes (users by coins given).
 */
public class RankActivity extends BaseActivity<RankActivityBinding> {

    public static void start(Context context) {
        Intent starter = new Intent(context, RankActivity.class);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.rank_activity;
    }

    @Override
    protected void initView() {
        mBinding.imgBack.setOnClickListener(v -> finish());
        // A state pager adapter can destroy off-screen pages and rebuild them through getItem, so
        // each page carries its kind in its own arguments.
        mBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 maps to heroes; getCount keeps positions to 0 and 1.
                return RankTabFragment.newInstance(position == 0 ? RankTabFragment.CHARMERS : RankTabFragment.HEROS);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // The tab labels only move the pager to the page with the same index.
        mBinding.tvTabFirst.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(0));
        mBinding.tvTabSecond.setOnClickListener(v -> mBinding.viewPager.setCurrentItem(1));
    }

    @Override
    protected void initData() {
    }
}
