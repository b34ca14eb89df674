/*
 * Shows a bottom sheet with a live-room user's avatar, name, flag, country and the call price,
 * plus actions to start a call or report the user. Tapping call posts a ChatOpenEvent on the
 * default EventBus and closes the sheet. Tapping report opens a ReportSelectDialog through the
 * given FragmentManager, and picking a type opens ReportDetailsActivity. With a null user, only
 * the report icon is wired, and it then does nothing.
 */
package com.teltevel.live.ui.liveroom;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teltevel.live.GlideRequestHelper;
import com.teltevel.live.R;
import com.teltevel.live.api.model.LiveRoomUser;
import com.teltevel.live.databinding.LiveRoomUserInfoBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.details.ReportDetailsActivity;
import com.teltevel.live.ui.details.dialog.ReportSelectDialog;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.livecompat.CompatBaseBottomDialog;
import com.teltevel.live.ui.livecompat.CompatHelper;
import com.teltevel.live.ui.message.ChatIdHelper;
import com.teltevel.live.common.CountryNameUtil;

import org.greenrobot.eventbus.EventBus;

public class LiveRoomUserDialog extends CompatBaseBottomDialog<LiveRoomUserInfoBinding> {
    private LiveRoomUser data;
    private FragmentManager fragmentManager;

    public LiveRoomUserDialog(String title, LiveRoomUser data, FragmentManager manager) {
        super(title);
        this.data = data;
        this.fragmentManager = manager;
    }

    private void onCallClicked(View view) {
        // data is non-null here, because this listener is set only when data exists. The event
        // carries the user id, the value 2, the id from ChatIdHelper and 20 * 1000 = 20000.
        // dismissAllowingStateLoss does not throw if state was already saved.
        EventBus.getDefault().post(new ChatOpenEvent(data.getId(), 2, ChatIdHelper.getChatId(data), 20 * 1000));
        this.dismissAllowingStateLoss();
    }

    private void onReportTypeSelected(ReportSelectDialog dialog, View view){
        // Every selected type leads to the same details screen, and the tapped view is not read.
        ReportDetailsActivity.start(getActivity(), data.getId());
        dialog.dismissAllowingStateLoss();
    }

    private void onReportClicked(View v){
        // Without user data, a fragment manager or an activity, the report tap does nothing.
        if (data != null && fragmentManager != null && getActivity() != null) {
            ReportSelectDialog dialog = ReportSelectDialog.create(fragmentManager, data.getId());
            dialog.setOnClickListener(view -> onReportTypeSelected(dialog, view));
            dialog.show();
        }
    }

    @Override
    protected int getLiveRoomContentId() {
        return R.layout.live_room_user_info;
    }

    @Override
    protected void initLiveRoomViewAndData() {
        if (data != null) {
            // Using the current drawable as the placeholder keeps the old image visible while
            // loading. RESOURCE caches the transformed result on disk rather than the source.
            Glide.with(mBinding.imgHead)
                    .asDrawable()
                    .load(data.getAvatar())
                    .placeholder(mBinding.imgHead.getDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new CompatHelper())
                    .into(mBinding.imgHead);
            mBinding.tvName.setText(data.getNickname());
            GlideRequestHelper.getGlideManager(mBinding.imgCountry)
                    .load(data
                            .getCountryFlag())
                    .placeholder(mBinding.imgCountry.getDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(mBinding.imgCountry);
            // Falls back to the raw country value when the lookup yields null or an empty string.
            String countyName = CountryNameUtil.getCountryName(data.getCountry());
            if (TextUtils.isEmpty(countyName))
                mBinding.tvCountry.setText(data.getCountry());
            else mBinding.tvCountry.setText(countyName);
            // The price comes from the user info stored in AppPrefs, not from data.
            int price = AppPrefs.getInstance().getUserInfo().getCallPrice();
            mBinding.tvPrice.setText(String.valueOf(price));
            mBinding.callLayout.setOnClickListener(view -> onCallClicked(view));
        }


        mBinding.ivReport.setOnClickListener(va -> {
            onReportClicked(va);
        });


        // Follow is always hidden but keeps its layout space, since INVISIBLE, unlike GONE, still
        // takes up room.
        mBinding.tvFollow.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 2131952296);
    }
}
