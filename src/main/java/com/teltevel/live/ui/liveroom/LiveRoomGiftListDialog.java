/*
 * Shows a bottom dialog that lists the users who sent gifts in one live room, ranked by list
 * position, with the room's total coins shown above the list. Setup wires a load-more adapter and
 * requests page 1. Each scroll to the end requests the next page through the same requestGiftList.
 * Its callback drops repeat senders using a shared user-id set, advances pageIndex, and either
 * replaces or appends rows. Tapping a row opens a user dialog for that sender on the fragment
 * manager passed in.
 */
package com.teltevel.live.ui.liveroom;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teltevel.live.GlideRequestHelper;
import com.teltevel.live.R;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.GiftListResponse;
import com.teltevel.live.api.model.GiftSender;
import com.teltevel.live.api.model.LiveRoomUser;
import com.teltevel.live.base.recyclerview.BaseQuickViewHolder;
import com.teltevel.live.databinding.LiveRoomGiftItemBinding;
import com.teltevel.live.databinding.LiveRoomGiftListBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.livecompat.ApiHelper;
import com.teltevel.live.ui.livecompat.CompatBaseBottomDialog;
import com.teltevel.live.ui.livecompat.CompatHelper;
import com.teltevel.live.ui.livecompat.ResponseCallback;
import com.teltevel.live.common.CountryNameUtil;
import com.teltevel.live.widget.CustomLinearLayoutManager;
import com.teltevel.live.widget.GiftLoadMoreView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class LiveRoomGiftListDialog extends CompatBaseBottomDialog<LiveRoomGiftListBinding> {
    private int pageSize = 20;
    /**
     * Page numbers start at 1. A fresh load resets this to 1, and only a successful response
     * increments it, so a failed page is requested again with the same index.
     */
    private int pageIndex = 1;
    private long roomId;
    private int totalCoins;
    private GiftRankAdapter adapter;
    /**
     * Holds the user ids already shown across all loaded pages. filterList reads and fills it, and
     * clears it on a fresh load.
     */
    private Set<Long> cacheSet = new HashSet<>();
    /**
     * May be null, in which case row taps do nothing.
     */
    private FragmentManager fragmentManager;

    public LiveRoomGiftListDialog(String title, long roomId, int totalCoins, FragmentManager fragmentManager) {
        super(title);
        this.roomId = roomId;
        this.totalCoins = totalCoins;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected int getLiveRoomContentId() {
        return R.layout.live_room_gift_list;
    }

    @Override
    protected void initLiveRoomViewAndData() {
        mBinding.tvTotal.setText(String.valueOf(totalCoins));
        mBinding.recyclerView.setLayoutManager(new CustomLinearLayoutManager(mBinding.getRoot().getContext()));
        adapter = new GiftRankAdapter();
        adapter.bindToRecyclerView(mBinding.recyclerView);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new GiftLoadMoreView());
        // Fires loadNextPage when the list scrolls to its end. The footer view reflects the
        // complete, end or fail state set in the callback.
        adapter.setOnLoadMoreListener(this::loadNextPage, mBinding.recyclerView);
        adapter.setOnItemClickListener(this::onGiftItemClick);
        // A fresh load shows the loading view and replaces any rows.
        requestGiftList(true);
    }

    private void loadNextPage() {
        requestGiftList(false);
    }

    private void onGiftItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (fragmentManager != null) {
            // The tapped position indexes the adapter's data directly, so the dialog gets that
            // row's sender.
            new LiveRoomUserDialog("", LiveRoomUser.fromGiftSender(adapter.getData().get(position)), fragmentManager)
                    .show(fragmentManager);
        }
    }

    // Drops senders that are already listed, so overlapping pages add no duplicate rows.
    private List<GiftSender> filterList(List<GiftSender> givers, boolean clear) {
        List<GiftSender> temps = new ArrayList<>();
        if (givers == null) {
            return temps;
        }

        // The set is cleared before filtering so that a refresh does not reject every sender as
        // already seen. For example, if page 1 holds users 5 and 7 and page 2 holds 7 and 9, page
        // 2 yields only 9.
        if (clear) {
            cacheSet.clear();
        }

        for (GiftSender g : givers) {
            if (!cacheSet.contains(g.getUserId())) {
                temps.add(g);
                cacheSet.add(g.getUserId());
            }
        }

        return temps;
    }

    private void requestGiftList(boolean clearResultList) {
        if (clearResultList) {
            // Only a fresh load shows the loading view. Later pages rely on the load-more footer
            // instead.
            pageIndex = 1;
            mBinding.loadingView.setVisibility(View.VISIBLE);
        }
        // Every call passes a new random UUID string and the current time, along with the
        // signed-in user's id, the room, the page and the page size.
        ApiHelper.subscribeResponse(null, ApiHelper.getServerService()
                        .getGiftList(AppPrefs.getInstance().getUserInfo().getUserId(), roomId, pageIndex, pageSize,
                                UUID.randomUUID().toString(), System.currentTimeMillis()),
                new ResponseCallback<GiftListResponse>() {
                    @Override
                    protected void onError() {
                        // The binding is checked because it can be null by the time the response
                        // arrives.
                        if (mBinding != null) {
                            mBinding.loadingView.setVisibility(View.GONE);
                        }
                        // If the first page fails, the empty view is shown. If a later page fails,
                        // the footer switches to its failure state.
                        if (clearResultList) {
                            setViewState(null);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void onSuccess(ApiResponse<GiftListResponse> data) {
                        if (mBinding != null) {
                            mBinding.loadingView.setVisibility(View.GONE);
                        }
                        // A null response body or a null data field is handled the same way as an
                        // error.
                        if (mBinding == null || data == null || data.getData() == null) {
                            if (clearResultList) {
                                setViewState(null);
                            } else {
                                adapter.loadMoreFail();
                            }
                            return;
                        }
                        GiftListResponse response = data.getData();
                        List<GiftSender> givers = filterList(response.getGiftLists(), clearResultList);
                        // The index advances even when filtering removed every row, so the next
                        // request moves past the repeated page.
                        pageIndex++;
                        if (clearResultList) {
                            adapter.setNewData(givers);
                        } else {
                            // An empty page after filtering ends load-more, including a page made
                            // only of repeat senders. No further pages are requested after that.
                            if (givers.size() > 0) {
                                adapter.addData(givers);
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                        // loadMoreComplete is skipped after loadMoreEnd, so that the end state set
                        // just above stays in place.
                        if (clearResultList || givers.size() > 0) {
                            adapter.loadMoreComplete();
                        }
                        // The empty view is updated only on a fresh load. Appended pages never
                        // change it.
                        if (clearResultList) {
                            setViewState(givers);
                        }
                    }
                }
        );
    }

    /**
     * The empty view is shown when the list is null or has no items, and hidden otherwise.
     */
    private void setViewState(List<?> giftListRespons) {
        if (mBinding == null) {
            return;
        }
        if (giftListRespons == null || giftListRespons.size() == 0) {
            mBinding.emptyView.setVisibility(View.VISIBLE);
        } else {
            mBinding.emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.TransparentFullScreenDialog);
    }

    private static class GiftRankAdapter extends BaseQuickAdapter<GiftSender, GiftRankViewHolder> {

        public GiftRankAdapter() {
            // The adapter starts with no data. Item views come from onCreateDefViewHolder instead
            // of a layout id.
            super(null);
        }

        @Override
        protected void convert(GiftRankViewHolder helper, GiftSender item) {
            helper.convert(item);
        }

        @Override
        protected GiftRankViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            return new GiftRankViewHolder(LiveRoomGiftItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent, false));
        }
    }

    private static class GiftRankViewHolder extends BaseQuickViewHolder<GiftSender, LiveRoomGiftItemBinding> {

        GiftRankViewHolder(LiveRoomGiftItemBinding binding) {
            super(binding);
        }

        @Override
        public void convert(GiftSender item) {
            super.convert(item);
            // The rank comes from the adapter position, which starts at 0, so position 0 displays
            // as rank 1.
            int position = getAdapterPosition();
            switch (position) {
                case 0:
                    mBinding.tvRank.setTextColor(Color.parseColor("#FDBA0F"));
                    mBinding.imgHeadFrame.setImageResource(R.drawable.icon_red_frame);
                    mBinding.imgHeadFrame.setVisibility(View.VISIBLE);
                    mBinding.imgCrown.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    mBinding.tvRank.setTextColor(Color.parseColor("#AEAEAE"));
                    mBinding.imgHeadFrame.setImageResource(R.drawable.icon_silver_frame);
                    mBinding.imgHeadFrame.setVisibility(View.VISIBLE);
                    mBinding.imgCrown.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    mBinding.tvRank.setTextColor(Color.parseColor("#CB5500"));
                    mBinding.imgHeadFrame.setImageResource(R.drawable.icon_brown_frame);
                    mBinding.imgHeadFrame.setVisibility(View.VISIBLE);
                    mBinding.imgCrown.setVisibility(View.INVISIBLE);
                    break;
                // Holders are recycled, so this branch must reset the colour and hide the frame
                // and crown that a top-three row may have left set.
                default:
                    mBinding.tvRank.setTextColor(Color.parseColor("#000000"));
                    mBinding.imgHeadFrame.setVisibility(View.INVISIBLE);
                    mBinding.imgCrown.setVisibility(View.INVISIBLE);
            }
            mBinding.tvRank.setText(String.valueOf(position + 1));
            // Using the current drawable as the placeholder keeps the old image visible while the
            // new one loads. The CompatHelper transform is applied to the avatar only.
            Glide.with(mBinding.imgHead)
                    .asDrawable()
                    .load(item.getAvatar())
                    .placeholder(mBinding.imgHead.getDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new CompatHelper())
                    .into(mBinding.imgHead);
            mBinding.tvName.setText(item.getUserName());
            GlideRequestHelper.getGlideManager(mBinding.imgCountry)
                    .load(item.getNationalFlag())
                    .placeholder(mBinding.imgCountry.getDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(mBinding.imgCountry);
            String countryName = CountryNameUtil.getCountryName(item.getCountry());
            // If the lookup returns null or empty, the raw country value from the sender is shown
            // instead.
            if (TextUtils.isEmpty(countryName)) {
                mBinding.tvCountry.setText(item.getCountry());
            } else {
                mBinding.tvCountry.setText(countryName);
            }
            // The coin column shows the sender's diamond value.
            mBinding.tvCoins.setText(String.valueOf(item.getDiamond()));
        }
    }
}
