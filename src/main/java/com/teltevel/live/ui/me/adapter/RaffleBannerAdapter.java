/*
 * ViewPager adapter that builds one ImageView per BannerInfo when a page is needed and removes it
 * when the pager discards it. refresh copies the given list into the adapter's own list and
 * announces the change. Because getItemPosition returns POSITION_NONE, every refresh rebuilds all
 * pages instead of reusing old views. Images load through Glide with the activity given to
 * refresh, so refresh must run before any page is built.
 */
package com.teltevel.live.ui.me.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.teltevel.live.api.model.BannerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The Me tab's banner pages: one image per banner; a tap reports the banner and its position.
 */
public class RaffleBannerAdapter extends PagerAdapter {
    /**
     * The adapter's own copy of the banners, so later changes to the caller's list show only after
     * the next refresh.
     */
    private final List<BannerInfo> mList = new ArrayList<>();
    /**
     * Used by Glide in instantiateItem; stays null until refresh is first called.
     */
    private Activity mActivity;
    private ItemClickListener mItemClickListener;

    public interface ItemClickListener {
        void onItemClick(View view, BannerInfo info, int position);
    }

    /** Shows the given banners in place of the current ones. */
    public void refresh(Activity activity, List<BannerInfo> list) {
        mActivity = activity;
        mList.clear();
        // A null list leaves the pager empty, with a count of 0.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        BannerInfo info = mList.get(position);
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mActivity).load(info.getImage()).into(image);
        // The listener is read at click time, so one set after the pages exist still gets taps,
        // while position is fixed when the page is built.
        image.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, info, position);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marks every existing page as stale on each notifyDataSetChanged, so the pager destroys
        // and re-creates them all.
        return POSITION_NONE;
    }
}
