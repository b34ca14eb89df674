package com.teltevel.live.ui.anchor;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.teltevel.live.R;
import com.teltevel.live.base.BaseFragment;
import com.teltevel.live.databinding.AnchorPlazaFragmentBinding;
import com.teltevel.live.ui.anchor.fragment.AnchorOnlineFragment;
import com.teltevel.live.ui.anchor.fragment.RichAnchorPlazaFragment;
import com.teltevel.live.ui.home.activity.HomeActivity;
import com.teltevel.live.ui.rank.activity.RankActivity;

/**
 * The anchors' plaza tab: page 0 the online anchors, page 1 the rich users; its header opens the ranks.
 */
public class AnchorPlazaFragment extends BaseFragment<AnchorPlazaFragmentBinding> {
    private final boolean isViewPagerStable;

    /** For the fragment manager's restore: the home pager's current setting. */
    public AnchorPlazaFragment() {
        this(HomeActivity.isViewPagerStable);
    }

    /** isViewPagerStable: the home pager keeps its pages, so both plaza pages are kept too. */
    public AnchorPlazaFragment(boolean isViewPagerStable) {
        this.isViewPagerStable = isViewPagerStable;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.anchor_plaza_fragment;
    }

    @Override
    protected void initViewsAndData(View rootView) {
        mBinding.viewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? AnchorOnlineFragment.newInstance() : RichAnchorPlazaFragment.newInstance();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        if (isViewPagerStable) {
            mBinding.viewPager.setOffscreenPageLimit(2);
        }
        mBinding.tvOnline.setOnClickListener(v -> goPage(0));
        mBinding.tvRich.setOnClickListener(v -> goPage(1));
        mBinding.tvRank.setOnClickListener(v -> RankActivity.start(getContext()));
    }

    /** Shows page 0 (online anchors) or 1 (rich users). */
    public void goPage(int page) {
        if (mBinding != null) {
            mBinding.viewPager.setCurrentItem(page);
        }
    }
}
