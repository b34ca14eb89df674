/*
 * Shows one rank kind, charmers or heroes, in its own layout with a ViewPager of two
 * RankListFragments: page 0 is daily and page 1 is weekly. The kind comes from this fragment's
 * arguments and is passed on to both lists.
 */
package com.teltevel.live.ui.rank.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.teltevel.live.R;
import com.teltevel.live.base.BaseFragment;

/**
 * One rank (charmers or heroes) with its daily and weekly lists.
 */
public class RankTabFragment extends BaseFragment<ViewDataBinding> {
    /**
     * Kind values stored in the arguments of this fragment and of RankListFragment; RankActivity
     * uses them for its two pages.
     */
    public static final int CHARMERS = 0;
    public static final int HEROS = 1;
    private static final String ARG_KIND = "kind";

    public static RankTabFragment newInstance(int kind) {
        Bundle args = new Bundle();
        args.putInt(ARG_KIND, kind);
        RankTabFragment fragment = new RankTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int kind() {
        return getArguments().getInt(ARG_KIND);
    }

    @Override
    protected int getContentViewID() {
        return kind() == CHARMERS ? R.layout.charmers_rank_fragment : R.layout.heros_rank_fragment;
    }

    @Override
    protected void initViewsAndData(View rootView) {
        ViewPager pager = rootView.findViewById(R.id.view_pager);
        // The child fragment manager is used because these pages are nested inside this fragment
        // and must be saved and destroyed with it.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // position == 1 makes the second page weekly; page 0 is daily.
                return RankListFragment.newInstance(kind(), position == 1);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // The tab labels only move the pager to the page with the same index.
        rootView.<TextView>findViewById(R.id.tv_tab_first).setOnClickListener(v -> pager.setCurrentItem(0));
        rootView.<TextView>findViewById(R.id.tv_tab_second).setOnClickListener(v -> pager.setCurrentItem(1));
    }
}
