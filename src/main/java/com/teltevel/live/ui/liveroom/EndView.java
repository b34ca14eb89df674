/*
 * Fills the end-of-live summary screen with the current user's profile and the session stats, and
 * logs a live_end_show analytics event when constructed. Construction does not change visibility;
 * show() makes the root visible. Close taps go to an optional listener.
 */
package com.teltevel.live.ui.liveroom;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teltevel.live.GlideRequestHelper;
import com.teltevel.live.analytics.EventParams;
import com.teltevel.live.analytics.ThinkingTracker;
import com.teltevel.live.api.model.RoomEndInfo;
import com.teltevel.live.common.CountryNameUtil;
import com.teltevel.live.databinding.LiveRoomEndBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.livecompat.CompatHelper;
import com.teltevel.live.ui.me.bean.UserInfo;

import java.util.Locale;

public class EndView {

    private LiveRoomEndBinding binding;
    private OnEndViewCloseListener closeListener;

    public EndView(LiveRoomEndBinding binding, RoomEndInfo liveInfo) {
        this.binding = binding;
        // Consume clicks so they don't reach the views underneath
        binding.getRoot().setOnClickListener((v) -> {});
        binding.ivClose.setOnClickListener(this::onCloseClick);
        // The profile shown is the locally stored current user, not data from liveInfo.
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        Glide.with(binding.imgHead)
                .asDrawable()
                .load(userInfo.getAvatar())
                .placeholder(binding.imgHead.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CompatHelper())
                .into(binding.imgHead);
        binding.tvName.setText(userInfo.getNickname());
        GlideRequestHelper.getGlideManager(binding.imgCountry)
                .load(userInfo.getCountryFlag())
                .placeholder(binding.imgCountry.getDrawable())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(binding.imgCountry);
        // Falls back to the raw country value when no display name is found.
        String country = CountryNameUtil.getCountryName(userInfo.getCountry());
        if (TextUtils.isEmpty(country)) {
            binding.tvCountry.setText(userInfo.getCountry());
        } else {
            binding.tvCountry.setText(country);
        }
        if (liveInfo != null) {
            // Duration arrives in milliseconds; negatives clamp to 0. Example: 3725000 ms gives
            // 3725 s, 62 min, then 1 h 2 min 5 s, shown as 01:02:05. Hours are not wrapped, so 100
            // or more prints three digits.
            long duration = Math.max(liveInfo.getDuration() / 1000, 0L);
            long minute = duration / 60;
            long hour = minute / 60;
            minute = minute % 60;
            long seconds = duration % 60;
            // 时长格式 00：00：00 格式
            binding.tvTime.setText(String.format(Locale.ENGLISH, "%02d:%02d:%02d", hour, minute, seconds));
            binding.tvAudience.setText(String.valueOf(liveInfo.getAudienceCount()));
            binding.tvFans.setText(String.valueOf(liveInfo.getFanCount()));
            binding.tvGift.setText(String.valueOf(liveInfo.getGiftCost()));
        } else {
            binding.tvTime.setText("--");
            binding.tvAudience.setText("--");
            binding.tvFans.setText("--");
            binding.tvGift.setText("--");
        }
        ThinkingTracker tracker = ThinkingTracker.getInstance();
        EventParams params = EventParams.create();
        // Analytics get the raw millisecond duration cast to int, and -1 for each value when there
        // is no end info.
        params.setDuration(liveInfo != null ? (int) liveInfo.getDuration() : -1);
        params.putNameInt("audiences", liveInfo != null ? liveInfo.getAudienceCount() : -1);
        params.putNameInt("fans", liveInfo != null ? liveInfo.getFanCount() : -1);
        params.putNameInt("gift_cost", liveInfo != null ? liveInfo.getGiftCost() : -1);
        tracker.trackWithParams("live_end_show", params);

    }

    private void onCloseClick(View v) {
        if (closeListener != null) {
            closeListener.onClose();
        }
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public EndView setCloseListener(OnEndViewCloseListener listener) {
        this.closeListener = listener;
        return this;
    }

    public void show() {
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    public interface OnEndViewCloseListener {

        void onClose();

    }

}
