/*
 * Drives a live room's audience display: a short horizontal strip of recent viewers and a sliding
 * vertical panel with the full list. Both are fed from one paged server list and kept current by
 * join and leave messages. The constructor wires both RecyclerViews and asks for page 1 at once;
 * later pages come from the vertical list's load-more callback. A shared set of user ids filters
 * duplicates across pages and message-driven inserts, and removeUser uses it to decide whether to
 * search the lists. showPanel and hidePanel slide the panel in from the trailing edge (the left
 * edge in RTL locales) and report each change to an optional listener.
 */
package com.teltevel.live.ui.liveroom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.model.liveroom.LiveMessage;
import com.teltevel.live.GlideRequestHelper;
import com.teltevel.live.R;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.AudienceListResult;
import com.teltevel.live.api.model.LiveRoomUser;
import com.teltevel.live.base.recyclerview.BaseQuickViewHolder;
import com.teltevel.live.common.CountryNameUtil;
import com.teltevel.live.databinding.LiveRoomAudienceItemHBinding;
import com.teltevel.live.databinding.LiveRoomAudienceItemVBinding;
import com.teltevel.live.databinding.LiveRoomFragmentBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.livecompat.ApiHelper;
import com.teltevel.live.ui.livecompat.CompatHelper;
import com.teltevel.live.ui.livecompat.ResponseCallback;
import com.teltevel.live.widget.CustomLinearLayoutManager;
import com.teltevel.live.widget.GiftLoadMoreView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class AudienceView {

    private LiveRoomFragmentBinding binding;
    /**
     * Intended panel state. It is set before any animation starts, so it guards repeat show/hide
     * calls. The hide animation checks it on end, so a show issued mid-hide keeps the panel
     * visible.
     */
    private boolean audienceVisible;
    private PanelVisibilityListener visibilityListener;
    private AudienceVerticalAdapter verticalAdapter;
    private AudienceHorizontalAdapter horizontalAdapter;
    private long roomId;
    /**
     * Number of users asked for per request.
     */
    private int pageSize = 20;
    /**
     * One-based page of the last request. It is advanced before a load-more request and rolled
     * back if that request fails.
     */
    private int page = 1;
    /**
     * Ids of every user currently held in the lists. dedupeUsers, addAudienceItem and removeUser
     * all read or update it.
     */
    private Set<Long> userIds = new HashSet<>();

    /**
     * Only the vertical list loads more pages; the horizontal strip has load-more disabled and
     * changes only on refresh or message inserts. The FragmentManager is captured by both click
     * lambdas; if it is null, taps do nothing.
     */
    public AudienceView(long roomId, LiveRoomFragmentBinding binding, FragmentManager fragmentManager) {
        this.roomId = roomId;
        this.binding = binding;
        binding.audienceLayout.setOnClickListener(this::onAudienceLayoutClick);
        binding.rvAudienceHorizontal.setLayoutManager(new CustomLinearLayoutManager(binding.getRoot().getContext(), RecyclerView.HORIZONTAL, false));
        horizontalAdapter = new AudienceHorizontalAdapter();
        horizontalAdapter.bindToRecyclerView(binding.rvAudienceHorizontal);
        horizontalAdapter.setEnableLoadMore(false);
        horizontalAdapter.setOnItemClickListener((adapter, view, position) -> onHorizontalItemClick(fragmentManager, adapter, view, position));
        binding.rvAudienceVertical.setLayoutManager(new CustomLinearLayoutManager(binding.getRoot().getContext()));
        verticalAdapter = new AudienceVerticalAdapter();
        verticalAdapter.bindToRecyclerView(binding.rvAudienceVertical);
        verticalAdapter.setEnableLoadMore(true);
        verticalAdapter.setLoadMoreView(new GiftLoadMoreView());
        verticalAdapter.setOnLoadMoreListener(this::onLoadMore, binding.rvAudienceVertical);
        verticalAdapter.setOnItemClickListener((adapter, view, position) -> onVerticalItemClick(fragmentManager, adapter, view, position));
        loadAudience(true);
    }

    /**
     * Returns the users whose ids have not been seen yet and records each new id as it goes. A
     * refresh clears the set first so page 1 rebuilds it, but a null list returns empty without
     * clearing. Example: set {1,2} and page [2,3,3] gives [3], because the second 3 is rejected by
     * the id added a moment earlier.
     */
    private List<LiveRoomUser> dedupeUsers(List<LiveRoomUser> users, boolean isRefresh) {
        List<LiveRoomUser> res = new ArrayList<>();
        if (users == null) {
            return res;
        }
        if (isRefresh) {
            userIds.clear();
        }
        for (LiveRoomUser item : users) {
            if (!userIds.contains(item.getId())) {
                res.add(item);
                userIds.add(item.getId());
            }
        }
        return res;
    }




    /**
     * A tap anywhere on the panel layout closes it.
     */
    private void onAudienceLayoutClick(View v) {
        hidePanel();
    }

    /**
     * Position is checked against the current data size, since the list can shrink between layout
     * and tap. The tapped user opens in a LiveRoomUserDialog.
     */
    private void onHorizontalItemClick(FragmentManager fragmentManager, BaseQuickAdapter adapter, View v, int position) {
        if (fragmentManager == null) {
            return;
        }
        if (horizontalAdapter.getData().size() > position) {
            LiveRoomUser userInfo = horizontalAdapter.getData().get(position);
            new LiveRoomUserDialog("", userInfo, fragmentManager).show(fragmentManager);
        }
    }

    /**
     * Asks for the next page through loadAudience(false), which increments page.
     */
    private void onLoadMore() {
        loadAudience(false);
    }

    private void onVerticalItemClick(FragmentManager fragmentManager, BaseQuickAdapter adapter, View v, int position) {
        if (fragmentManager == null) {
            return;
        }
        if (verticalAdapter.getData().size() > position) {
            LiveRoomUser userInfo = verticalAdapter.getData().get(position);
            new LiveRoomUserDialog("", userInfo, fragmentManager).show(fragmentManager);
        }
    }

    /**
     * Places the panel one full width toward the trailing edge, then animates translationX back to
     * 0 over 300 ms. showPanel posts this call, so getWidth reads the laid-out size. autoCancel
     * stops a running hide animation on the same property instead of letting the two fight.
     */
    private void animateIn() {
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        binding.audienceLayout.setVisibility(View.VISIBLE);
        binding.audienceLayout.setTranslationX(isRtl ? -binding.audienceLayout.getWidth() : binding.audienceLayout.getWidth());
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.audienceLayout, "translationX", isRtl ? -binding.audienceLayout.getWidth() : binding.audienceLayout.getWidth(), 0);
        animator.setAutoCancel(true);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });
        animator.setDuration(300);
        animator.start();
    }

    /**
     * Refresh resets page to 1; load-more increments it first. Example: after page 2 loads,
     * load-more asks for page 3; if that fails, page returns to 2, so the next load-more retries
     * page 3.
     */
    private void loadAudience(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page++;
        }
        ApiHelper.subscribeResponse(null, ApiHelper.getServerService()
                        .getAudienceList(AppPrefs.getInstance().getUserInfo().getUserId(), roomId, page, pageSize,
                                UUID.randomUUID().toString(), System.currentTimeMillis()),
                new ResponseCallback<AudienceListResult>() {
                    @Override
                    protected void onError() {
                        // The loading footer is closed on every failure so the list can trigger
                        // load-more again.
                        verticalAdapter.loadMoreComplete();
                        if (isRefresh) {
                            onAudienceLoaded(null);
                        } else {
                            page--;
                        }
                    }

                    @Override
                    protected void onSuccess(ApiResponse<AudienceListResult> response) {
                        // A missing binding or empty response is handled exactly like a network
                        // error.
                        if (binding == null || response == null || response.getData() == null) {
                            verticalAdapter.loadMoreComplete();
                            if (isRefresh) {
                                onAudienceLoaded(null);
                            } else {
                                page--;
                            }
                            return;
                        }
                        AudienceListResult audienceResult = response.getData();
                        if (audienceResult == null) {
                            if (isRefresh) {
                                onAudienceLoaded(null);
                            }
                            return;
                        }
                        // The server total drives both the count badge and the panel title,
                        // independent of how many users were actually received.
                        int count = audienceResult.getTotal();
                        updateCount(count);
                        binding.audienceTitle.setText(String.format(Locale.US,
                                "%s %d", binding.audienceTitle.getContext().getString(R.string.audience), count));
                        // Duplicates are removed before anything is shown. The first four users
                        // become the strip on refresh; for example, 10 users give a strip of 4.
                        List<LiveRoomUser> users = dedupeUsers(audienceResult.getList(), isRefresh);
                        List<LiveRoomUser> sub = users;
                        if (users.size() > 0) {
                            sub = users.subList(0, Math.min(4, users.size()));
                        }
                        if (isRefresh) {
                            // subList is a view of users, which the vertical adapter also keeps,
                            // so the strip gets its own copy.
                            horizontalAdapter.setNewData(new ArrayList<>(sub));
                            verticalAdapter.setNewData(users);
                        } else {
                            // On load-more, a page that is empty after dedupe ends loading for
                            // good, even if the server sent only duplicates. The early return
                            // skips loadMoreComplete.
                            if (users.size() > 0) {
                                verticalAdapter.addData(users);
                            } else {
                                verticalAdapter.loadMoreEnd();
                                return;
                            }
                        }
                        verticalAdapter.loadMoreComplete();
                        if (isRefresh) {
                            onAudienceLoaded(users);
                        }
                    }
                });
    }

    private void onAudienceLoaded(List<?> audiences) {

    }

    /**
     * Does nothing while already open or while the vertical list is empty. The flag and the
     * listener change at once; the slide-in runs on the next frame.
     */
    public void showPanel() {
        if (audienceVisible) {
            return;
        }
        if (binding == null) {
            return;
        }
        if (verticalAdapter.getData().size() == 0) {
            return;
        }
        audienceVisible = true;
        binding.audienceLayout.post(() -> animateIn());
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * Turns an IM join message into a user and puts it at the top of both lists.
     */
    public void addAudienceFromMessage(LiveMessage message) {
        addAudienceItem(LiveRoomUser.fromMessage(message));
    }

    /**
     * removeUser runs first so a returning user moves to the top instead of showing twice. It only
     * acts if the id is already tracked. After the insert, the strip is trimmed back to three by
     * dropping its last item; for example, 3 items plus 1 gives 4, then the oldest is removed.
     */
    public void addAudienceItem(LiveRoomUser userInfo) {
        removeUser(userInfo);
        horizontalAdapter.addData(0, userInfo);
        verticalAdapter.addData(0, userInfo);
        userIds.add(userInfo.getId());
        if (horizontalAdapter.getData().size() > 3) {
            horizontalAdapter.remove(horizontalAdapter.getData().size() - 1);
        }
    }

    /**
     * The flag is cleared and the listener told before the 300 ms slide-out finishes. The end
     * callback hides the view only if no showPanel came in meanwhile. INVISIBLE keeps the view's
     * width, which animateIn needs for its start offset.
     */
    public void hidePanel() {
        if (!audienceVisible) {
            return;
        }
        if (binding == null) {
            return;
        }
        audienceVisible = false;
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.audienceLayout, "translationX", 0, isRtl ? -binding.audienceLayout.getWidth() : binding.audienceLayout.getWidth());
        animator.setAutoCancel(true);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!audienceVisible) {
                    binding.audienceLayout.setVisibility(View.INVISIBLE);
                }
            }
        });
        animator.setDuration(300);
        animator.start();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
    }

    public boolean isAudienceVisible() {
        return audienceVisible;
    }

    /**
     * Turns an IM leave message into a user and removes it from both lists.
     */
    public void removeAudienceFromMessage(LiveMessage message) {
        removeUser(LiveRoomUser.fromMessage(message));
    }

    /**
     * Unknown ids return at once without scanning the lists. Otherwise the first matching row in
     * each adapter is removed, if it is there.
     */
    public void removeUser(LiveRoomUser userInfo) {
        if (userIds.contains(userInfo.getId())) {
            userIds.remove(userInfo.getId());
        } else {
            return;
        }
        int pos = -1;
        for (int i = 0; i < horizontalAdapter.getData().size(); i++) {
            if (horizontalAdapter.getData().get(i).getId() == userInfo.getId()) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            horizontalAdapter.remove(pos);
        }
        pos = -1;
        for (int i = 0; i < verticalAdapter.getData().size(); i++) {
            if (verticalAdapter.getData().get(i).getId() == userInfo.getId()) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            verticalAdapter.remove(pos);
        }
    }

    /**
     * Writes the count to the badge and to the title as the audience label followed by the count.
     * Locale.US keeps the digits ASCII.
     */
    public void updateCount(int count) {
        if (binding != null) {
            binding.tvCount.setText(String.valueOf(count));
            binding.audienceTitle.setText(String.format(Locale.US,
                    "%s %d", binding.audienceTitle.getContext().getString(R.string.audience), count));
        }
    }

    public void setVisibilityListener(PanelVisibilityListener listener) {
        this.visibilityListener = listener;
    }

    /**
     * Told true on show and false on hide, at the moment the state flag changes.
     */
    public interface PanelVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }


    /**
     * Vertical panel rows; each row is bound by AudienceVerticalViewHolder.
     */
    private static class AudienceVerticalAdapter extends BaseQuickAdapter<LiveRoomUser, AudienceVerticalViewHolder> {

        public AudienceVerticalAdapter() {
            super(null);
        }

        @Override
        protected void convert(AudienceVerticalViewHolder baseViewHolder, LiveRoomUser userInfo) {
            baseViewHolder.convert(userInfo);
        }

        @Override
        protected AudienceVerticalViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new AudienceVerticalViewHolder(LiveRoomAudienceItemVBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }

    /**
     * Binds one panel row: avatar, nickname, country flag and country name.
     */
    private static class AudienceVerticalViewHolder extends BaseQuickViewHolder<LiveRoomUser, LiveRoomAudienceItemVBinding> {

        AudienceVerticalViewHolder(LiveRoomAudienceItemVBinding binding) {
            super(binding);
        }

        @Override
        public void convert(LiveRoomUser userInfo) {
            super.convert(userInfo);
            // The view's current drawable is used as placeholder, so a recycled row keeps its old
            // image until the new one loads.
            Glide.with(mBinding.imgHead)
                    .asDrawable()
                    .load(userInfo.getAvatar())
                    .placeholder(mBinding.imgHead.getDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new CompatHelper())
                    .into(mBinding.imgHead);
            mBinding.tvName.setText(userInfo.getNickname());
            GlideRequestHelper.getGlideManager(mBinding.imgCountry)
                    .load(userInfo.getCountryFlag())
                    .placeholder(mBinding.imgCountry.getDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(mBinding.imgCountry);
            // Falls back to the raw country value when no display name is found.
            String country = CountryNameUtil.getCountryName(userInfo.getCountry());
            if (TextUtils.isEmpty(country)) {
                mBinding.tvCountry.setText(userInfo.getCountry());
            } else {
                mBinding.tvCountry.setText(country);
            }
        }
    }

    /**
     * Horizontal strip items, avatar only.
     */
    private static class AudienceHorizontalAdapter extends BaseQuickAdapter<LiveRoomUser, AudienceHorizontalViewHolder> {

        public AudienceHorizontalAdapter() {
            super(null);
        }

        @Override
        protected void convert(AudienceHorizontalViewHolder baseViewHolder, LiveRoomUser userInfo) {
            baseViewHolder.convert(userInfo);
        }

        @Override
        protected AudienceHorizontalViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
            return new AudienceHorizontalViewHolder(LiveRoomAudienceItemHBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

    }

    /**
     * Binds a strip item's avatar with the same loading rules as the panel rows.
     */
    private static class AudienceHorizontalViewHolder extends BaseQuickViewHolder<LiveRoomUser, LiveRoomAudienceItemHBinding> {

        AudienceHorizontalViewHolder(LiveRoomAudienceItemHBinding binding) {
            super(binding);
        }

        @Override
        public void convert(LiveRoomUser userInfo) {
            super.convert(userInfo);
            Glide.with(mBinding.imgHead)
                    .asDrawable()
                    .load(userInfo.getAvatar())
                    .placeholder(mBinding.imgHead.getDrawable())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(new CompatHelper())
                    .into(mBinding.imgHead);
        }
    }
}
