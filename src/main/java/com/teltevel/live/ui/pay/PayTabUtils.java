/*
 * Builds the custom tab views for the pay screen's SmartTabLayout. setupCustomTabs inflates one
 * view per tab position from a PayTabItem list. Its icon comes from a drawable named after the
 * item's location, or is loaded by Glide from the item's image URL when no such drawable exists.
 * setupTextTabs does the same for plain string titles.
 */
package com.teltevel.live.ui.pay;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.widget.tab.PayTabItem;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;

public class PayTabUtils {
    /**
     * Location 3 looks up a drawable named "pay_location_3", while 0 or a negative value uses
     * "pay_location". getIdentifier returns 0 for a missing name, and an exception also leaves 0,
     * which callers treat as no local icon.
     */
    public static int getLocationIconRes(int location) {
        String loc = location > 0 ? "pay_location_" + location : "pay_location";
        int res = 0;
        try {
            res = AppContext.get().getIdentifier(loc, "drawable",
                    SocialApplication.getContext().getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }


    /**
     * Same tab views as setupCustomTabs, with the selection indicator image kept invisible.
     */
    public static void setupTabs(SmartTabLayout mTabLayout, List<PayTabItem> items) {
        setupCustomTabs(mTabLayout, items, false);
    }

    /**
     * The factory is called with each adapter position, so items must have at least as many
     * entries as the pager's adapter has pages. isShow only controls the indicator image on every
     * tab.
     */
    public static void setupCustomTabs(SmartTabLayout mTabLayout, List<PayTabItem> items, boolean isShow) {
        final LayoutInflater inflater = LayoutInflater.from(mTabLayout.getContext());
        mTabLayout.setCustomTabView((container, position, adapter) -> {
            View view = inflater.inflate(R.layout.pay_tab_custom_text, container, false);
            ImageView mIconView = view.findViewById(R.id.icon);
            TextView mTitleView = view.findViewById(R.id.text);
            TextView mDiscountView = view.findViewById(R.id.discount);
            ImageView tabIndicatorIv = view.findViewById(R.id.tab_indicator);
            PayTabItem item = items.get(position);
            mTitleView.setText(item.getTitle());

            // A bundled drawable takes priority, and the remote image URL is loaded only when the
            // resource lookup gives 0.
            int res = PayTabUtils.getLocationIconRes(item.getLocation());
            if (res > 0) {
                mIconView.setImageResource(res);
            } else {
                Glide.with(mTabLayout.getContext())
                        .load(item.getImageUrl()).into(mIconView);
            }

            // Only a badge value of exactly 1 shows the discount label. INVISIBLE rather than GONE
            // keeps its space, so tabs stay the same size.
            if (item.getBadge() == 1) {
                mDiscountView.setVisibility(View.VISIBLE);
            } else {
                mDiscountView.setVisibility(View.INVISIBLE);
            }
            if (isShow){
                tabIndicatorIv.setVisibility(View.VISIBLE);
            }else {
                tabIndicatorIv.setVisibility(View.INVISIBLE);
            }
            return view;
        });
    }

    /**
     * Uses a text-only layout; items must have an entry for every pager position or the lookup
     * throws.
     */
    public static void setupTextTabs(SmartTabLayout mTabLayout, String[] items) {
        final LayoutInflater inflater = LayoutInflater.from(mTabLayout.getContext());
        mTabLayout.setCustomTabView((container, position, adapter) -> {
            View view = inflater.inflate(R.layout.pay_tab_custom_text_item, container, false);
            TextView mTitleView = view.findViewById(R.id.text);
            mTitleView.setText(items[position]);
            return view;
        });
    }
}
