/*
 * Shows a coin and level report: a header with the avatar, the coin total, and a horizontal level
 * timeline kept in step with a card pager, above two tabbed fragment pages under a collapsing app
 * bar. initView starts the upgrade-task request, and on success setupTimelineUI builds both the
 * timeline and the card pager from the same UpgradeTaskInfo and indicator position. Card page
 * changes then smooth-scroll the timeline, with mLastPosition holding the level the timeline was
 * last moved to. App bar offsets fade the top bar in and switch icons and system bar style between
 * the expanded and collapsed looks.
 */
package com.teltevel.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.TaskLevelItem;
import com.teltevel.live.api.model.UpgradeTaskInfo;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.base.common.web.WebViewActivity;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.databinding.CoinDateActivityBinding;
import com.teltevel.live.ui.me.adapter.TaskBannerAdapter;
import com.teltevel.live.ui.me.adapter.TaskLevelAdapter;
import com.teltevel.live.ui.me.fragment.CoinDetailFragment;
import com.teltevel.live.ui.me.fragment.LiveDetailFragment;
import com.teltevel.live.ui.me.view.AlphaPageTransformer;
import com.teltevel.live.ui.me.view.SmoothScrollLayoutManager;
import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.widget.IndicatorInterpolator;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class CoinDateActivity extends BaseActivity<CoinDateActivityBinding> {

    /**
     * Parallel lists: the title at index i labels the fragment at index i.
     */
    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * The single in-flight request; it is disposed on success, on error, before a new request and
     * in onDestroy.
     */
    private Disposable walletTaskDisposable;

    @Override
    protected int getContentView() {
        return R.layout.coin_date_activity;
    }

    @Override
    protected void initData() {
        // Screen width read once and used for the timeline adapter and the per-level scroll step.
        mScreenWidth = AppFlags.getScreenWidth();
    }

    /**
     * Points at the level after the current one unless the current one is last. E.g. with 5
     * levels, current index 2 gives 3, and current index 4 stays 4.
     */
    private int getIndicatorPosition(UpgradeTaskInfo walletTaskDto) {
        return walletTaskDto.getCurrentLevelIndex() < walletTaskDto.getLevels().size() - 1 ?
                walletTaskDto.getCurrentLevelIndex() + 1 : walletTaskDto.getCurrentLevelIndex();
    }

    private int mScreenWidth;
    /**
     * Set by the card pager's first scroll state change and never cleared, so only page changes
     * after that scroll the timeline.
     */
    private boolean isDragPager;

    private void setupTimelineUI(UpgradeTaskInfo middleTaskDto) {
        int coin = middleTaskDto.getTotalCoins();
        List<TaskLevelItem> taskDtoList = middleTaskDto.getLevels();
        int indicatorPosition = getIndicatorPosition(middleTaskDto);
        // set top avatar
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .dontTransform()
                .skipMemoryCache(false);
        Glide.with(this)
                .load(middleTaskDto.getAvatarUrl())
                .apply(options)
                .into(mBinding.profileImage);
        mBinding.totalCoinsTv.setText(String.valueOf(coin));

        TaskLevelAdapter adapter = new TaskLevelAdapter(middleTaskDto,
                indicatorPosition,
                mScreenWidth);
        SmoothScrollLayoutManager layoutManager = new SmoothScrollLayoutManager(this,
                RecyclerView.HORIZONTAL,
                false);

        mBinding.reportTaskRv.setHasFixedSize(true);
        mBinding.reportTaskRv.setLayoutManager(layoutManager);
        mBinding.reportTaskRv.setAdapter(adapter);
        // Levels are added after the adapter is attached, so the timeline fills without replacing
        // the adapter.
        adapter.addData(taskDtoList);

        mBinding.cardViewPager.setOffscreenPageLimit(1);
        mBinding.cardViewPager.setAdapter(new TaskBannerAdapter(middleTaskDto,
                indicatorPosition,
                this));
        mBinding.cardViewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (isDragPager)
                            smoothScrollToPosition(mBinding.reportTaskRv,
                                    layoutManager,
                                    adapter,
                                    position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        // Any state change, including going idle, sets the flag, so page
                        // selections before any pager scroll leave the timeline alone.
                        isDragPager = true;
                    }
                });

        mBinding.cardViewPager.setPageMargin(AppFlags.dpToPx(5));
        mBinding.cardViewPager.setPageTransformer(true, new AlphaPageTransformer());
        // The pager jumps to the indicator at once. The timeline scroll is posted so it runs after
        // the RecyclerView has laid out its items, and the adapter marks the same position.
        mBinding.cardViewPager.setCurrentItem(indicatorPosition);
        mBinding.reportTaskRv.post(() -> scrollToIndicator(indicatorPosition));
        adapter.updateIndicator(indicatorPosition);
    }

    private void scrollToIndicator(int indicatorPosition) {
        scrollToPosition(mBinding.reportTaskRv, indicatorPosition);
    }

    /**
     * Each level is half the screen width minus a tenth of it, e.g. 1080 px gives 540 − 108 = 432
     * px, so index 3 scrolls 1296 px; the sign flips for right-to-left layouts. The step is
     * measured from the current scroll, and the index becomes the start point for later smooth
     * scrolls.
     */
    private void scrollToPosition(RecyclerView recyclerView, int indicatorPosition) {
        int levelStepPx = mScreenWidth / 2 - (int) (mScreenWidth * 0.1);
        recyclerView.scrollBy(AppFlags.isRtl() ? -levelStepPx * indicatorPosition : levelStepPx * indicatorPosition, 0);
        mLastPosition = indicatorPosition;
    }

    private int mLastPosition = 0;

    /**
     * Runs only when both the last and the new position are among the visible rows; otherwise it
     * returns without scrolling or updating the indicator or mLastPosition.
     */
    private void smoothScrollToPosition(RecyclerView recyclerView,
            SmoothScrollLayoutManager layoutManager,
            TaskLevelAdapter adapter,
            int position) {
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();

        boolean movingLeft = position < firstItem;
        boolean movingRight = position > lastItem;

        if (mLastPosition < firstItem || movingLeft || mLastPosition > lastItem || movingRight) {
            return;
        }

        View v0 = layoutManager.findViewByPosition(position);
        View v1 = layoutManager.findViewByPosition(mLastPosition);

        ImageView imageView0 = v0.findViewById(R.id.level_icon);
        ImageView imageView1 = v1.findViewById(R.id.level_icon);

        // The on-screen x of each row's level icon gives the distance to scroll, so the new icon
        // lands where the old one was.
        int loc0 = getXLocation(imageView0);
        int loc1 = getXLocation(imageView1);

        // Both branches scroll by loc0 − loc1: e.g. an old icon at 300 px and a new one at 732 px
        // scroll 432 px to the right, and the new icon ends at 300 px.
        if (mLastPosition >= position) {
            recyclerView.smoothScrollBy(-(loc1 - loc0), 0);
        } else {
            recyclerView.smoothScrollBy(loc0 - loc1, 0);
        }
        adapter.updateIndicator(position);
        mLastPosition = position;
    }

    /**
     * Returns the on-screen x of the view's top-left corner.
     */
    private int getXLocation(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location[0];
    }

    /**
     * Opens the level rules page in the in-app web view and logs an analytics event.
     */
    private void onLevelRuleClick(View v) {
        WebViewActivity.start(this, "https://help.example/level/english");
        MobclickAgent.onEvent(SocialApplication.getContext(), "livereport_level_click");
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void initView() {
        // Starts with the system bar style that updateToolbarState uses for the expanded header.
        systemBar( true);

        mBinding.imgRule.setOnClickListener(this::onLevelRuleClick);
        mBinding.imgBack.setOnClickListener(this::onBackClick);

        // The request is asynchronous, so the tabs are built before the timeline data arrives.
        requestUpgradeTaskInfo();
        initTableLayout();
        MobclickAgent.onEvent(SocialApplication.getContext(), "livereport_view");
    }

    @Override
    protected boolean isSecure() {
        return true;
    }

    /**
     * Titles and fragments are added in matching order; both fragments get the same "100"
     * argument.
     */
    private void initTableLayout() {
        mTitles.add(getString(R.string.add_post));
        mTitles.add(getString(R.string.live_title));
        mFragments.add(CoinDetailFragment.newInstance("100"));
        mFragments.add(LiveDetailFragment.newInstance("100"));
        mBinding.viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        mBinding.viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position,
                    float positionOffset,
                    int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MobclickAgent.onEvent(SocialApplication.getContext(), "live_list_slide");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBinding.viewpager.setCurrentItem(0);
        mBinding.tabLayout.setViewPager(mBinding.viewpager);
        mBinding.tabLayout.setIndicationInterpolator(new IndicatorInterpolator());
        mBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // currentState starts expanded, and the threshold is 170 dp.
            private int stateExpanded = 0;
            private int stateCollapsed = 1;
            private int currentState = 0;
            private int collapseThreshold = AppFlags.dpToPx(170);
            // White with its alpha bits cleared, so onOffsetChanged can put its own alpha in the
            // top byte.
            private int toolbarColor = ContextCompat.getColor(CoinDateActivity.this.getApplicationContext(),
                    R.color.white) & 0x00FFFFFF;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // fade the top bar in while the header scrolls away
                int alpha = Math.min(collapseThreshold, Math.abs(verticalOffset)) * 0xFF / collapseThreshold;
                int color = (alpha << 24) | toolbarColor;
                mBinding.clTop.setBackgroundColor(color);
                // An offset of 0 means expanded; reaching the full scroll range or passing the
                // threshold means collapsed; anything else means expanded. updateToolbarState runs
                // only when the state changes, so icons and the system bar are not reset on every
                // frame.
                if (verticalOffset == 0) {
                    if (currentState != stateExpanded) {
                        updateToolbarState(appBarLayout, stateExpanded);
                    }
                    currentState = stateExpanded;
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    if (currentState != stateCollapsed) {
                        updateToolbarState(appBarLayout, stateCollapsed);
                    }
                    currentState = stateCollapsed;
                } else if (Math.abs(verticalOffset) > collapseThreshold) {
                    if (currentState != stateCollapsed) {
                        updateToolbarState(appBarLayout, stateCollapsed);
                    }
                    currentState = stateCollapsed;
                } else {
                    if (currentState != stateExpanded) {
                        updateToolbarState(appBarLayout, stateExpanded);
                    }
                    currentState = stateExpanded;
                }
            }

            // The background set here holds only until the next offset callback repaints the faded
            // color; the title color, icons and system bar style persist.
            public void updateToolbarState(AppBarLayout appBarLayout, int state) {
                if (state == stateCollapsed) {
                    // Collapsed
                    mBinding.clTop.setBackgroundColor(Color.WHITE);
                    mBinding.title.setTextColor(Color.BLACK);
                    mBinding.imgBack.setImageResource(R.drawable.ic_top_back_black);
                    mBinding.imgRule.setImageResource(R.drawable.ic_top_rule_black);
                    systemBar(false);
                } else {
                    // Expanded
                    mBinding.clTop.setBackgroundColor(Color.TRANSPARENT);
                    mBinding.title.setTextColor(Color.WHITE);
                    mBinding.imgBack.setImageResource(R.drawable.ic_top_back_white);
                    mBinding.imgRule.setImageResource(R.drawable.ic_top_rule);
                    systemBar(true);
                }
            }
        });

    }

    /**
     * Pages come from mFragments by index, so the tab count equals that list's size.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still running when the screen is destroyed.
        DisposableUtils.dispose(walletTaskDisposable);
    }

    public void requestUpgradeTaskInfo() {
        // Any earlier request is cancelled first, so only one response reaches setupTimelineUI.
        if (EmptyUtils.isNotEmpty(walletTaskDisposable)) {
            DisposableUtils.dispose(walletTaskDisposable);
        }
        walletTaskDisposable = ApiClient.getService().getUpgradeTaskInfo(UUID.randomUUID().toString(),
                System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpgradeTaskLoaded, this::onUpgradeTaskError);

    }

    /**
     * An empty response is ignored; otherwise the data is cast to UpgradeTaskInfo and builds the
     * timeline.
     */
    private void onUpgradeTaskLoaded(ApiResponse response) throws Exception {
        if (EmptyUtils.isNotEmpty(response)) {
            setupTimelineUI((UpgradeTaskInfo) response.getData());
        }
        DisposableUtils.dispose(walletTaskDisposable);
    }

    /**
     * Errors are only printed, so the timeline stays unbuilt.
     */
    private void onUpgradeTaskError(Throwable error) throws Exception {
        error.printStackTrace();
        DisposableUtils.dispose(walletTaskDisposable);
    }


    public static void start(Context context) {
        context.startActivity(new Intent(context, CoinDateActivity.class));
    }

    public void showLoading() {
        // The null check lets these be called before the binding exists without failing.
        if (mBinding != null) {
            mBinding.flLoading.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (mBinding != null) {
            mBinding.flLoading.setVisibility(View.GONE);
        }
    }
}
