/*
 * ViewPager adapter over the levels of one UpgradeTaskInfo. Each page inflates a card showing
 * "Lv." with the level number, and the total coins over that level's target, such as "120 / 500".
 * Pages are built on demand and removed when discarded. The info is fixed at construction, so
 * other data needs a new adapter.
 */
package com.teltevel.live.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.teltevel.live.api.model.TaskLevelItem;
import com.teltevel.live.api.model.UpgradeTaskInfo;
import com.teltevel.live.databinding.AdapterItemTaskBannerBinding;

/**
 * One card per level: the level and the anchor's coins against the coins it takes.
 */
public class TaskBannerAdapter extends PagerAdapter {
    private final UpgradeTaskInfo mInfo;
    private final Context mContext;

    public TaskBannerAdapter(UpgradeTaskInfo info, int indicatorPosition, Context context) {
        mInfo = info;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The count is read from the info's level list on every call, not copied.
        return mInfo.getLevels().size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TaskLevelItem item = mInfo.getLevels().get(position);
        // Inflated without attaching, then added to the container by hand; the root itself is
        // returned as the page key that isViewFromObject compares.
        AdapterItemTaskBannerBinding binding = AdapterItemTaskBannerBinding.inflate(
                LayoutInflater.from(mContext), container, false);
        binding.tvLevel.setText("Lv." + item.getLevel());
        // Every card shows the same total; only the target after the slash differs from level to
        // level.
        binding.tvCoins.setText(mInfo.getTotalCoins() + " / " + item.getCoins());
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
