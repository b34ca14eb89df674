/*
 * Feeds a ViewPager with one ImageView page per banner, loaded by Glide and wired to an optional
 * click listener. refresh() replaces the list and calls notifyDataSetChanged; because
 * getItemPosition answers POSITION_NONE, the pager then drops and rebuilds every page it holds.
 * Glide loads with the activity given to refresh, so refresh must run before the pager asks for a
 * page.
 */
package com.teltevel.live.ui.audio.adapter;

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
 * Banner pages. With two or more banners the pages go round without end: page p shows banner
 * p modulo the count.
 */
public class VoiceBannerAdapter extends PagerAdapter {

    public interface ItemClickListener {
        void onItemClick(View view, BannerInfo info, int position);
    }

    private final List<BannerInfo> banners = new ArrayList<>();
    private Activity activity;
    private ItemClickListener itemClickListener;

    public void refresh(Activity activity, List<BannerInfo> list) {
        this.activity = activity;
        banners.clear();
        if (list != null) {
            banners.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public int getCount() {
        // With two or more banners the count is Integer.MAX_VALUE, so the pager never reaches an
        // end. With zero or one it is the real size. With zero, instantiateItem is never asked
        // for, which keeps the modulo below off a zero divisor.
        return banners.size() > 1 ? Integer.MAX_VALUE : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Three banners and page 7 give index 1; the listener gets this index, not the page
        // number.
        int index = position % banners.size();
        BannerInfo info = banners.get(index);
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(info.getImage()).into(image);
        image.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, info, index);
            }
        });
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
