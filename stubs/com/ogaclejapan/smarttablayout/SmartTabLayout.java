// Stand-in for com.ogaclejapan.smarttablayout.SmartTabLayout: one tab per page of a ViewPager;
// a click on a tab selects its page, and the selected page's tab is marked selected.
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class SmartTabLayout extends HorizontalScrollView {

    public interface TabProvider {
        View createTabView(ViewGroup container, int position, PagerAdapter adapter);
    }

    private final LinearLayout mStrip;
    private TabProvider mTabProvider;
    /**
     * Stored only: this stub draws no indicator, so the interpolator is never asked for edges or
     * thickness, unlike the library, which draws an indicator placed by it.
     */
    private SmartTabIndicationInterpolator mInterpolator;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrip = new LinearLayout(context);
        addView(mStrip);
    }

    public void setCustomTabView(TabProvider provider) {
        mTabProvider = provider;
    }

    public void setIndicationInterpolator(SmartTabIndicationInterpolator interpolator) {
        mInterpolator = interpolator;
    }

    public View getTabAt(int position) {
        return mStrip.getChildAt(position);
    }

    public void setViewPager(ViewPager viewPager) {
        mStrip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View tab;
            if (mTabProvider != null) {
                tab = mTabProvider.createTabView(mStrip, i, adapter);
            } else {
                TextView text = new TextView(getContext());
                text.setText(adapter.getPageTitle(i));
                int pad = (int) (16 * getResources().getDisplayMetrics().density);
                text.setPadding(pad, pad / 2, pad, pad / 2);
                text.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                        new int[]{0xFF3F51B5, 0xFF999999}));
                tab = text;
            }
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            if (tab.getParent() == null) {
                mStrip.addView(tab);
            }
        }
        select(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    /**
     * Only marks tabs selected; the strip is not scrolled to keep the selected tab in view, unlike
     * the library, which scrolls to it.
     */
    private void select(int position) {
        for (int i = 0; i < mStrip.getChildCount(); i++) {
            mStrip.getChildAt(i).setSelected(i == position);
        }
    }
}
