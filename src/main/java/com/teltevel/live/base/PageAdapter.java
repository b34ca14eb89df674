/*
 * Feeds a ViewPager from a list of fragments: page i is the list's i-th fragment, and the page
 * count is the list's size.
 */
package com.teltevel.live.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages of a ViewPager, one fragment each.
 */
public class PageAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public PageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The list is held as given, not copied, so a caller's later changes to it reach the
        // adapter.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
