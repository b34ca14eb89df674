/*
 * Shows a paged list of anchors under a banner header. The presenter loads the data, and the
 * results come back through the AnchorPlazaView callbacks. fetchPusherList picks the page and asks
 * the presenter for 20 items; on a refresh, or on a load-more while the list is empty, it also
 * re-requests the banners. showRefresh and showLoadMore pass each reply through filterList, which
 * uses cacheSet to drop users already shown. The load-lifecycle callbacks switch multiView between
 * the loading, content, empty and error states. The banners auto-advance on a four-second Rx
 * interval, which restarts on each non-empty banner load and is disposed in onDestroyView.
 */
package com.teltevel.live.ui.anchor.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.user.UserInfo;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.analytics.Analytics;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.BannerInfo;
import com.teltevel.live.base.BaseMvpFragment;
import com.teltevel.live.base.common.web.WebViewActivity;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.base.helper.utils.NetworkUtils;
import com.teltevel.live.base.recyclerview.view.EmptyView;
import com.teltevel.live.base.recyclerview.view.ErrorView;
import com.teltevel.live.base.recyclerview.view.MultiStateView;
import com.teltevel.live.databinding.AnchorVoiceHeadItemBinding;
import com.teltevel.live.databinding.HotAnchorPlazaLayoutBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.anchor.adapter.AnchorSquareRichAdapter;
import com.teltevel.live.ui.anchor.contract.AnchorPlazaPresenter;
import com.teltevel.live.ui.anchor.contract.AnchorPlazaView;
import com.teltevel.live.ui.anchor.model.AnchorSquareItem;
import com.teltevel.live.ui.anchor.presenter.RichAnchorPresenterImpl;
import com.teltevel.live.ui.audio.adapter.VoiceBannerAdapter;
import com.teltevel.live.ui.details.DetailsActivity;
import com.teltevel.live.ui.event.InviteEvent;
import com.teltevel.live.ui.message.IMChatActivity;
import com.teltevel.live.ui.square.SquareEvent;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.widget.CustomLinearLayoutManager;
import com.teltevel.live.widget.GiftLoadMoreView;
import com.teltevel.live.widget.JumpHelper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class RichAnchorPlazaFragment extends BaseMvpFragment<HotAnchorPlazaLayoutBinding, AnchorPlazaPresenter,AnchorPlazaView>implements AnchorPlazaView {

    /**
     * Page number of the last requested list page, starting at 1. fetchPusherList resets or
     * advances it, and showErrorNetwork steps it back after a failed load-more.
     */
    private int currentPage = 1;
    /**
     * Banners shown in the header. Each successful banner load replaces the whole list, and its
     * size sets the dot count and whether auto-scroll moves the pager.
     */
    private List<BannerInfo> mBannerList = new ArrayList<>();
    /**
     * Uids placed in the list since the last refresh; filterList reads and fills it.
     */
    private Set<Long> cacheSet = new HashSet<>();
    private VoiceBannerAdapter bannerPagerAdapter;
    /**
     * Subscription of the pending banner request; both banner callbacks dispose it once they run.
     */
    private Disposable disposable;
    private AnchorVoiceHeadItemBinding mHead;
    /**
     * Subscription of the banner auto-scroll interval; it is null while no timer runs.
     */
    private Disposable subscribe;

    AnchorSquareRichAdapter mSquareAdapter;

    /**
     * Retry action of the empty view: reloads from page 1 only when the network is available, and
     * otherwise the tap does nothing.
     */
    private void retryEmpty() {
        if (NetworkUtils.isAvailable(getApplicationContext())) {
            fetchPusherList(true);
        }
    }

    private void retryError() {
        if (NetworkUtils.isAvailable(getApplicationContext())) {
            fetchPusherList(true);
        }
    }

    /**
     * Wires the retry actions into the multi-state view: the child at index 2 is cast to EmptyView
     * and the one at index 1 to ErrorView. If the empty view is absent, the method returns before
     * touching the error view.
     */
    private void setupMultiStateView() {
        EmptyView emptyView = (EmptyView) mBinding.multiView.getView(2);
        if (emptyView == null) return;
        emptyView.setEmptyType(0);
        emptyView.setOnEmptyListener(this::retryEmpty);
        ErrorView errorView = (ErrorView) mBinding.multiView.getView(1);
        errorView.setOnRetryListener(this::retryError);

    }

    /**
     * Keeps the items whose uid has not been seen since the last refresh and records each kept
     * uid, so repeats within one page are dropped too. For example, a refresh with uids 5, 7, 5
     * clears the set and returns 5 and 7; a following page with 7 and 9 returns only 9. Null or
     * empty data returns null and leaves cacheSet uncleared, even on a refresh.
     */
    private ArrayList<AnchorSquareItem> filterList(List<AnchorSquareItem> data, boolean isRefresh) {
        if (data == null || data.size() == 0) return null;
        ArrayList<AnchorSquareItem> cache = new ArrayList<>();
        if (isRefresh) {
            cacheSet.clear();
        }
        for (int i = 0; i < data.size(); i++) {
            AnchorSquareItem item = data.get(i);
            if (!cacheSet.contains(item.getUid())) {
                cache.add(item);
                cacheSet.add(item.getUid());
            }
        }
        return cache;
    }

    // Opens the configured page, filling its URL template with the current user's profile.
    private void openWebPage(View v) {
        // MessageFormat fills placeholders {0} to {3} of the template with the user id as text,
        // the nickname, the gender, and the avatar (or the literal text null when the avatar is
        // empty). MessageFormat also treats single quotes in the template as quoting.
        Object[] objs = {
                AppPrefs.getInstance().getUserInfo().getUserId() + "",
                AppPrefs.getInstance().getUserInfo().getNickname(),
                AppPrefs.getInstance().getUserInfo().getGender(),
                TextUtils.isEmpty(AppPrefs.getInstance().getUserInfo().getAvatar()) ? "null" : AppPrefs.getInstance().getUserInfo().getAvatar()
        };
        String url = MessageFormat.format(AppPrefs.getInstance().getRichBackUrl(), objs);
        WebViewActivity.start(mActivity, url);
    }

    /**
     * An empty list hides the pager and leaves the timer as it was. Otherwise the adapter is
     * refreshed, the dots are rebuilt, and swiping and dots are enabled only with two or more
     * banners. The timer is restarted in every non-empty case, but updateIndex moves the pager
     * only when there are at least two banners.
     */
    private void initBanner() {
        if (mBannerList.size() <= 0) {
            mHead.viewpagerBanner.setVisibility(View.GONE);
            return;
        }
        mHead.viewpagerBanner.setVisibility(View.VISIBLE);
        bannerPagerAdapter.refresh(getActivity(), mBannerList);
        initDots();
        if (mBannerList != null && mBannerList.size() >= 2) {
            mHead.dotLayout.setVisibility(View.VISIBLE);
            mHead.viewpagerBanner.setScroll(true);
        } else {
            mHead.dotLayout.setVisibility(View.GONE);
            mHead.viewpagerBanner.setScroll(false);
        }
        startTimer();
    }

    /**
     * Rebuilds one dot per banner. The dot at the pager's current index modulo the banner count
     * gets wrap-content size and the selected state; the others are fixed 4 dp squares. For
     * example, with current item 7 and three banners, dot 1 is selected.
     */
    private void initDots() {
        mHead.dotLayout.removeAllViews();
        int n = mBannerList.size();
        int selectcount = mHead.viewpagerBanner.getCurrentItem();
        for (int j = 0; j < n; j++) {
            ImageView dotImage = new ImageView(getActivity());
            int side = AppFlags.dpToPx(4);
            int i = R.drawable.banner_dot_normal;
            dotImage.setBackgroundResource(i);
            LinearLayout.LayoutParams lp = null;
            selectcount = selectcount % n;
            if (selectcount == j) {
                lp = new LinearLayout.LayoutParams(-2, -2);
            } else {
                lp = new LinearLayout.LayoutParams(side, side);
            }
            lp.rightMargin = side;
            mHead.dotLayout.addView(dotImage, lp);
            dotImage.setSelected(selectcount == j);
        }
    }

    /**
     * Logs the click to analytics, then shows a toast when offline or hands the banner's link to
     * JumpHelper when online.
     */
    private void onBannerClick(View view, BannerInfo info, int position) {
        MobclickAgent.onEvent(SocialApplication.getContext(), "live_banner_click");
        if (!NetworkUtils.isAvailable(mActivity)) {
            ToastUtils.show(1000);
        } else {
            JumpHelper.jump(mActivity, info.getLink());
        }
    }

    /**
     * Inflates the header without a parent and adds it as the adapter's header view, so
     * mSquareAdapter must already exist; initRv calls this after creating it.
     */
    private void initHead() {
        mHead = AnchorVoiceHeadItemBinding.inflate(getLayoutInflater(), null, false);
        banner();
        mSquareAdapter.addHeaderView(mHead.getRoot());
    }

    private void banner() {
        bannerPagerAdapter = new VoiceBannerAdapter();
        mHead.viewpagerBanner.setAdapter(bannerPagerAdapter);
        // Starts on a high page index. onPageSelected and initDots reduce indexes modulo the
        // banner count, so the marked dot follows that remainder.
        mHead.viewpagerBanner.setCurrentItem(1073741823);
        mHead.viewpagerBanner.setClipChildren(false);
        bannerPagerAdapter.setItemClickListener((view, info, position) -> {
            onBannerClick(view, info, position);
        });
        mHead.viewpagerBanner.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The size check avoids a modulo by zero while no banners are loaded.
                if (mBannerList.size() > 0) {
                    updateDots(position % mBannerList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Creates the adapter and binds it to the recycler. Load-more fetches the next page,
     * pull-to-refresh reloads page 1, and a row tap opens the details screen. The header is
     * attached last.
     */
    private void initRv() {
        mSquareAdapter = new AnchorSquareRichAdapter();
        mSquareAdapter.setEnableLoadMore(true);
        mSquareAdapter.setType(false);
        CustomLinearLayoutManager lim = new CustomLinearLayoutManager(getApplicationContext());
        mSquareAdapter.setLoadMoreView(new GiftLoadMoreView());
        mSquareAdapter.bindToRecyclerView(mBinding.recycler);
        mBinding.recycler.setLayoutManager(lim);

        mBinding.recycler.setAdapter(mSquareAdapter);
        // With zero change duration and change animations disabled, item updates such as the
        // say-hi refresh redraw in place without a crossfade.
        mBinding.recycler.getItemAnimator().setChangeDuration(0);
        ((DefaultItemAnimator) mBinding.recycler.getItemAnimator()).setSupportsChangeAnimations(false);
        mSquareAdapter.setOnLoadMoreListener(() -> {
            loadNextPage();
        }, mBinding.recycler);
        mBinding.refresh.setOnRefreshListener(() -> {
            refreshList();
        });
        mSquareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used directly as an index into the adapter's data list.
                ArrayList<AnchorSquareItem> data = (ArrayList<AnchorSquareItem>) mSquareAdapter.getData();
                if (data.size() == 0) return;
                AnchorSquareItem item = data.get(position);
                if (item == null) return;
                ImManager.getInstance().markRead(item.getUid());
                // With profile video enabled, the item's play URL is passed as a one-element
                // array. Both branches pass 1016, the type that onEvent(InviteEvent) checks.
                if (AppFlags.isProfileVideoEnabled()) {
                    DetailsActivity.start(SocialApplication.getContext(), item.getUid(), position,
                            new String[]{item.getPlayUrl()}, 1016);
                } else {
                    DetailsActivity.start(SocialApplication.getContext(), item.getUid(), position,
                            1016);
                }
            }
        });
        // Each time scrolling stops, the back-to-top button is hidden if the first visible
        // position is 0 and shown otherwise. Its click listener is reassigned every time it is
        // shown.
        mBinding.recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (llm == null) return;
                int firstItem = llm.findFirstVisibleItemPosition();
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (firstItem == 0) {
                        mBinding.rlListTopBtn.setVisibility(View.GONE);
                    } else {
                        mBinding.rlListTopBtn.setVisibility(View.VISIBLE);
                        mBinding.rlListTopBtn.setOnClickListener((v) -> {
                            scrollToTop(recyclerView, v);
                        });
                    }
                }
            }

            // Hides the button and jumps to position 0 without a smooth scroll.
            private void scrollToTop(RecyclerView recyclerView, View v) {
                mBinding.rlListTopBtn.setVisibility(View.GONE);
                recyclerView.scrollToPosition(0);
            }
        });
        initHead();
    }

    private void loadNextPage() {
        fetchPusherList(false);
    }

    private void refreshList() {
        fetchPusherList(true);
    }

    @Override
    protected AnchorPlazaPresenter initPresenter() {
        return new RichAnchorPresenterImpl();
    }

    @Override
    public Context getViewContext() {
        return mActivity;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.hot_anchor_plaza_layout;
    }

    @Override
    protected void initViewsAndData(View view) {
        // The entry area conClick is shown only when the rich flag in the config is off; its text
        // opens the page built by openWebPage.
        if (!AppPrefs.getInstance().getConfigInfo().getIsOpenRich()) {
            mBinding.conClick.setVisibility(View.VISIBLE);
        }else{
            mBinding.conClick.setVisibility(View.GONE);
        }
        mBinding.tvClick.setOnClickListener(v -> {
            openWebPage(v);
        });
        initRv();
        // The first load starts before setupMultiStateView wires the retry actions.
        fetchPusherList(true);
        setupMultiStateView();
    }

    @Override
    public void onMessageEvent(String msg) {
        // A nation-code change reloads page 1 and the banners; other messages are ignored.
        if ("EVENT_NATION_CODE".equals(msg)) {
            fetchPusherList(true);
        }
    }

    /**
     * A refresh, or a load-more on an empty list, restarts at page 1 and re-requests banners; a
     * load-more with rows advances currentPage first. For example, with pages 1 to 3 shown, a
     * load-more requests page 4, and a network failure steps it back to 3. isRefresh is passed on
     * unchanged, so an empty-list load-more still reaches showLoadMore.
     */
    private void fetchPusherList(boolean isRefresh) {
        if (!isRefresh) {
            if (mSquareAdapter.getData().size() == 0) {
                currentPage = 1;
                requestBanner();
            } else {
                currentPage++;
            }
        } else {
            currentPage = 1;
            requestBanner();
        }
        mPresenter.requestPage(currentPage, 20, isRefresh);
    }

    @Override
    public void showRefresh(ApiResponse<ArrayList<AnchorSquareItem>> response) {
        // With the rich flag on, the filtered reply replaces the list after cacheSet is reset, and
        // the list jumps to the top. With it off, the list is cleared whatever the reply holds.
        if (AppPrefs.getInstance().getConfigInfo().getIsOpenRich()) {
            ArrayList<AnchorSquareItem> list = filterList(response.getData(), true);
            mSquareAdapter.setNewData(list);
            mBinding.recycler.scrollToPosition(0);
        } else {
            mSquareAdapter.setNewData(null);
        }
    }

    @Override
    public void showLoadMore(ApiResponse<ArrayList<AnchorSquareItem>> response) {
        // Appends the unseen items. If the page is empty, or every user in it was already shown,
        // the adapter's load-more is ended instead.
        ArrayList<AnchorSquareItem> list = filterList(response.getData(), false);
        if (list != null && list.size() > 0) {
            mSquareAdapter.addData(list);
        } else {
            mSquareAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showErrorNetwork() {
        // Undoes the page advance of a failed load-more so the next attempt asks for the same
        // page. It then keeps the content visible if rows exist, or shows the error state.
        ToastUtils.show(1000);
        if (currentPage > 1) currentPage--;
        if (mSquareAdapter.getData().size() > 0) {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
    }

    @Override
    public void showLoadingError() {
        // Other failures show the empty state, not the error view, when the list has no rows.
        if (mSquareAdapter.getData().size() > 0) {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
        }
    }

    @Override
    public void loadRequestStarted() {
        // Shows the loading state only when no pull-to-refresh is running and the adapter reports
        // no items; otherwise the content stays visible.
        if (mBinding.refresh.isRefreshing() || mSquareAdapter.getItemCount() > 0) {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
        } else {
            mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        }
    }

    @Override
    public void loadRequestCompleted() {
        // Ends both the pull-to-refresh spinner and the load-more footer, then picks the content
        // or empty state by data size.
        mBinding.refresh.setRefreshing(false);
        if (mSquareAdapter != null) {
            mSquareAdapter.loadMoreComplete();
            if (mSquareAdapter.getData().size() > 0) {
                mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            } else {
                mBinding.multiView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            }
        }
    }

    @Subscribe
    public void onEvent(SquareEvent event) {
        // Events are ignored while the fragment is not user-visible.
        if (!getUserVisibleHint()) return;
        if (event != null) {
            int pos = event.getPosition();
            long uid = event.getUid();
            UserInfo info = event.getUser();
            if (mSquareAdapter != null) {
                // The event's position indexes the data list of the list the hi was sent from:
                // this list only when its row there is the event's user.
                AnchorSquareItem item = mSquareAdapter.getItem(pos);
                if (item == null || item.getUid() != uid) {
                    return;
                }
                item.setSayHi(1);
                // The header count is added because notifyItemChanged takes an adapter position,
                // while pos indexes the data list.
                mSquareAdapter.notifyItemChanged(pos + mSquareAdapter.getHeaderLayoutCount(), "payload");
            }
            Analytics.getInstance().logEvent("sayhi");
            // Reached only when the row matched or the adapter does not yet exist; the dialog's
            // action opens a chat with the greeted user.
            ToastUtils.showDialog(true, AppContext.getContext().getString(R.string.say_hello_succ),
                    AppContext.getContext().getString(R.string.greet_text),
                    R.drawable.say_hi_send, (v) -> {
                        IMChatActivity.start(SocialApplication.getContext(), uid, info);
                    });
        }
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
    }

    @Override
    public void onDestroyView() {
        // Stops the banner interval before the views are released, so later ticks no longer reach
        // mHead.
        stopTimer();
        super.onDestroyView();
    }

    /**
     * 请求海报
     */
    private void requestBanner() {
        // Passes a random UUID and the current time with the request; results arrive on the main
        // thread.
        disposable = ApiClient.getService().bannerList(4, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBannerLoaded, this::onBannerLoadFailed);
    }

    /**
     * A successful reply replaces the list reference with its data and redraws the header; a
     * failed reply keeps the previous banners. The subscription is disposed in both cases.
     */
    private void onBannerLoaded(ApiResponse response) throws Exception {
        if (EmptyUtils.isSuccess(response)) {
            mBannerList.clear();
            mBannerList = (List<BannerInfo>) response.getData();
            initBanner();
        }
        DisposableUtils.dispose(disposable);
    }

    private void onBannerLoadFailed(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        DisposableUtils.dispose(disposable);
    }

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static RichAnchorPlazaFragment newInstance() {
        Bundle args = new Bundle();
        RichAnchorPlazaFragment fragment = new RichAnchorPlazaFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Subscribe
    public void onEvent(InviteEvent event) {
        // Handles say-hi events of type 1016. Unlike the SquareEvent handler, it has no visibility
        // check. When the row at pos is not the event's user, it marks no row but still logs the
        // event and shows the dialog.
        if (event != null) {
            if (event.getType() == 1016) {
                int pos = event.getPosition();
                long uid = event.getUid();
                UserInfo info = event.getUser();
                if (mSquareAdapter != null) {
                    AnchorSquareItem item = mSquareAdapter.getItem(pos);
                    if (item != null && item.getUid() == uid) {
                        item.setSayHi(1);
                        mSquareAdapter.notifyItemChanged(pos + mSquareAdapter.getHeaderLayoutCount(), "payload");
                    }
                }
                Analytics.getInstance().logEvent("sayhi");
                ToastUtils.showDialog(true, AppContext.getContext().getString(R.string.say_hello_succ),
                        AppContext.getContext().getString(R.string.greet_text),
                        R.drawable.say_hi_send, (v) -> {
                            IMChatActivity.start(SocialApplication.getContext(), uid, info);
                        });
            }
        }
    }

    /**
     * Each tick advances the pager by one page.
     */
    private void onTimerTick(Long aLong) throws Exception {
        updateIndex();
    }

    protected void stopTimer() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    public void updateIndex() {
        //定时滚动
        if (bannerPagerAdapter == null) return;
        // Moves only with two or more banners. The next index wraps to 0 once it reaches the
        // adapter's page count.
        if (mBannerList.size() > 0 && mBannerList.size() > 1) {
            int currentPosition = mHead.viewpagerBanner.getCurrentItem() + 1;
            int pos = currentPosition;
            if (pos >= bannerPagerAdapter.getCount()) {
                pos = 0;
            }
            mHead.viewpagerBanner.setCurrentItem(pos);
        }
    }

    private void startTimer() {
        stopTimer();
        // First fires after 4 s, then every 4 s. stopTimer runs first so that only one interval
        // exists at a time. An error is printed and ends the stream.
        subscribe = Observable.interval(4, 4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    onTimerTick(aLong);
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Resizes the existing dots without rebuilding them. The dot at index size, which
     * onPageSelected passes as the page modulo the banner count, gets wrap-content size and the
     * selected state; the rest become 4 dp squares.
     */
    private void updateDots(int size) {
        int n = mHead.dotLayout.getChildCount();
        if (n <= 0) return;
        for (int j = 0; j < n; j++) {
            View dotImage = mHead.dotLayout.getChildAt(j);
            int side = AppFlags.dpToPx(4);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dotImage.getLayoutParams();
            if (size == j) {
                lp.width = -2;
                lp.height = -2;
            } else {
                lp.width = side;
                lp.height = side;
            }
            dotImage.setLayoutParams(lp);
            dotImage.setSelected(size == j);
        }
    }
}
