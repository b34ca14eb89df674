/*
 * Runs the profile tab: it wires every row in the layout to one click dispatcher, loads the user's
 * profile, host video info, banners and announcement status, and shows or hides rows by userType,
 * memberShip and cached config flags. Profile and video info go through MePresenterImpl, which
 * calls back into requestSucceed and handleVideoInfo. Banner, message-status and add-email
 * requests run as RxJava chains directly on ApiClient; each keeps its Disposable in a field and
 * delivers results on the main thread. The MeInfo instance and the AppPrefs user and config
 * records are shared state: requestSucceed writes them, and click handlers, voice playback and
 * updateUI read them. EventBus strings go both ways, coordinating with other screens and chaining
 * the live-report guide into the video-record guide.
 */
package com.teltevel.live.ui.home.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.HighlightOptions;
import com.app.hubert.guide.model.RelativeGuide;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.cloud.im.IMClient;
import com.cloud.im.IMSApplication;
import com.cloud.im.util.PermissionUtils;
import com.teltevel.live.R;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.analytics.Analytics;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.BannerInfo;
import com.teltevel.live.api.model.ConfigInfoResponse;
import com.teltevel.live.api.model.MessageStatus;
import com.teltevel.live.api.model.VideoInfo;
import com.teltevel.live.api.model.VideoInfoResponse;
import com.teltevel.live.base.BaseMvpFragment;
import com.teltevel.live.base.common.web.H5GameActivity;
import com.teltevel.live.base.common.web.WebViewActivity;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.databinding.FragmentMeBinding;
import com.teltevel.live.game.GameUtils;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.adsgetcoin.ADGetCoinActivity;
import com.teltevel.live.ui.adsgetcoin.NineLuckyPanelActivity;
import com.teltevel.live.ui.announcement.AnnouncementActivity;
import com.teltevel.live.ui.audio.AudioListActivity;
import com.teltevel.live.ui.details.DetailsActivity;
import com.teltevel.live.ui.me.activity.CoinDateActivity;
import com.teltevel.live.ui.me.activity.LivePricingActivity;
import com.teltevel.live.ui.me.activity.MeEditorActivity;
import com.teltevel.live.ui.me.activity.SettingActivity;
import com.teltevel.live.ui.me.adapter.RaffleBannerAdapter;
import com.teltevel.live.ui.me.bean.MeInfo;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.ui.me.record.RecordActivity;
import com.teltevel.live.ui.me.record.mannager.AudioPlayerManager;
import com.teltevel.live.ui.message.ChatIdHelper;
import com.teltevel.live.ui.order.OrderRecordsActivity;
import com.teltevel.live.ui.profile.contract.MePresenter;
import com.teltevel.live.ui.profile.contract.MeView;
import com.teltevel.live.ui.profile.presenter.MePresenterImpl;
import com.teltevel.live.ui.register.activity.RegisterEmailActivity;
import com.teltevel.live.ui.register.activity.RegisterPhotosActivity;
import com.teltevel.live.ui.signin.DailySignInActivity;
import com.teltevel.live.ui.subscription.SubscriptionActivity;
import com.teltevel.live.ui.wallets.WalletsActivity;
import com.teltevel.live.utils.AnimHelper;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.DensityUtils;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.utils.LogUtils;
import com.teltevel.live.utils.SvgaUtils;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.utils.messenger.MessengerLauncher;
import com.teltevel.live.video.FUVideoRecordActivity;
import com.teltevel.live.video.VideoPreviewActivity;
import com.teltevel.live.widget.JumpHelper;
import com.teltevel.live.widget.ToastHelper;
import com.teltevel.live.zego.ZegoSwitch;
import com.teltevel.live.zego.helper.ZGBaseHelper;
import com.teltevel.live.zego.ui.FUBeautyActivity;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CustomAdapt;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CustomAdapt so screen scaling is based on a 667 dp height instead of width; see
 * isBaseOnWidth and getSizeInDp.
 */
public class MeFragment extends BaseMvpFragment<FragmentMeBinding, MePresenter, MeView> implements MeView, CustomAdapt {

    /**
     * Icon placed at the end of tvReward. It is only reassigned for currency types 2 and 3, so for
     * any other type the drawable from an earlier response stays in use, or null if none was set
     * yet.
     */
    private Drawable drawable;

    /**
     * Toggle read by setPlayView: false means the next call starts playback, true means the next
     * call stops it and resets the voice views. Callers set it to true before calling setPlayView
     * when they want a forced stop.
     */
    private boolean isPlay = false;
    /**
     * Voice clip length in milliseconds, used only to build the seconds label shown beside the
     * voice icon.
     */
    private int duration;
    /**
     * Membership value captured in initData before any refresh. requestSucceed compares against it
     * to spot a 0-to-1 change and post the subscription event once.
     */
    private int memberShip;
    private AnimHelper animHelper;
    /**
     * Holds the fields rebuilt from each successful profile response; userId, email, memberShip
     * and voiceUrl are read later by clicks, playback and addEmail.
     */
    private MeInfo meInfo;

    private VideoInfo videoInfo;
    /**
     * Last video payload; only assigned for userType 5. The live-report guide reads it to decide
     * whether to chain into the video-record guide.
     */
    private VideoInfoResponse mVideoinfoResponse;
    private String TAG = "MeFragment";
    /**
     * Recreated on every initBanner call, so item clicks and data always go through the newest
     * adapter instance.
     */
    private RaffleBannerAdapter bannerPagerAdapter;
    /**
     * Replaced by the server list on each banner response; its size drives dot count, scroll
     * enabling and the modulo mapping from pager position to banner index.
     */
    private List<BannerInfo> mBannerList = new ArrayList<>();
    /**
     * Subscription of the add-email request, disposed in both its success and error handlers.
     */
    private Disposable disposableEmail;

    public void loadRequestStarted() {
    }

    @Override
    public void loadRequestCompleted() {
        // Each time the presenter reports a finished load, the announcement status is requested
        // again, refreshing the red dot.
        requestMessageStatus();
    }

    @Override
    public void showLoadingError() {
        ToastUtils.show(false, getString(2131887500), 2131231676);
    }

    @Override
    public void showErrorNetwork() {

    }

    @Override
    protected MePresenter initPresenter() {
        return new MePresenterImpl();
    }

    @Override
    protected int getContentViewID() {
        return 2131558640;
    }


    @Override
    protected void initData() {
        super.initData();
        // Snapshots membership before any profile fetch so the first response can be compared
        // against it.
        memberShip = AppPrefs.getInstance().getUserInfo().getMemberShip();
        LogUtils.debug("initData", "Me-initData");
    }

    @Override
    protected void initViewsAndData(View view) {
        // Every listener funnels into btnClick, which dispatches on view id; a view wired here
        // without a matching case falls to the default branch and does nothing.
        mBinding.imgEdt.setOnClickListener(view1 -> btnClick(view1));
        mBinding.imgSetting.setOnClickListener(view1 -> btnClick(view1));
        mBinding.imgPhotoIcon.setOnClickListener(view1 -> btnClick(view1));
        mBinding.layoutVipItem.setOnClickListener(view1 -> btnClick(view1));
        mBinding.imgHeaderIcon.setOnClickListener(view1 -> btnClick(view1));
        mBinding.imgRecordIcon.setOnClickListener(view1 -> btnClick(view1));
        mBinding.rlVip.setOnClickListener(view1 -> btnClick(view1));
        mBinding.llVoice.setOnClickListener(view1 -> btnClick(view1));
        mBinding.rlDiamond.setOnClickListener(view1 -> btnClick(view1));
        mBinding.rlCoin.setOnClickListener(view1 -> btnClick(view1));
        mBinding.rlBeautySetting.setOnClickListener(view1 -> btnClick(view1));
        mBinding.rlOrder.setOnClickListener(view1 -> btnClick(view1));
        mBinding.tvHelp.setOnClickListener(view1 -> btnClick(view1));
        mBinding.rlNotify.setOnClickListener(view1 -> btnClick(view1));
        mBinding.rlLucky.setOnClickListener(view1 -> btnClick(view1));
        mBinding.imgVideo.setOnClickListener(view1 -> btnClick(view1));
        mBinding.rlAddEmail.setOnClickListener(view1 -> btnClick(view1));
        mBinding.rlFree.setOnClickListener(view1 -> btnClick(view1));
        mBinding.rlAudio.setOnClickListener(view1 -> btnClick(view1));
        // userType 5 gets a layout without the order-records row; the same value splits many rows
        // below and in requestSucceed.
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            mBinding.rlOrder.setVisibility(View.GONE);
        } else {
            mBinding.rlOrder.setVisibility(View.VISIBLE);
        }
        // The sign-in row appears only when the daily-task switch is 1 and the user has userType 1
        // with memberShip 1; its click listener is attached only in that case.
        if (AppPrefs.getInstance().getDailyTaskSwitch() == 1) {
            UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
            if (userInfo.getUserType() == 1 && userInfo.getMemberShip() == 1) {
                mBinding.rlSignin.setVisibility(View.VISIBLE);
                mBinding.rlSignin.setOnClickListener(view1 -> btnClick(view1));
            } else {
                mBinding.rlSignin.setVisibility(View.GONE);
            }
        } else {
            mBinding.rlSignin.setVisibility(View.GONE);
        }

        meInfo = MeInfo.getInstance();
        // AnimHelper is bound to the voice time text and icon; setPlayView and onPlayStarted start
        // and stop it.
        animHelper = new AnimHelper(mBinding.tvVoiceTime, mBinding.imgSvgVoice);

        // A shieldStatus of 1 hides the lucky and notify rows; any other value shows them.
        mBinding.rlLucky.setVisibility(AppPrefs.getInstance().getConfigInfo().getShieldStatus() == 1 ? View.GONE : View.VISIBLE);
        mBinding.rlNotify.setVisibility(AppPrefs.getInstance().getConfigInfo().getShieldStatus() == 1 ? View.GONE : View.VISIBLE);

        // First load pulls video info through the presenter and banners directly; the profile
        // itself is requested later by loadData from onResume.
        mPresenter.loadVideoInfo();
        requestBanner();
    }

    /**
     * Time of the last call accepted by isCustomLongFastClick; rejected calls do not update it.
     */
    private long lastClickLongTime;

    /**
     * 距上次有效调用不足 delayClickTime 毫秒时返回 true
     */
    public synchronized boolean isCustomLongFastClick(long delayClickTime) {
        long time = System.currentTimeMillis();
        if (time - lastClickLongTime < delayClickTime) {
            return true;
        }
        lastClickLongTime = time;
        return false;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Because onResume calls loadData, returning to this tab within 2 s of the last accepted
        // refresh skips both the profile and video requests.
        if (!isCustomLongFastClick(2000)) {
            requsteUserInfo();
            mPresenter.loadVideoInfo();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Camera is turned off while this tab is visible; onInVisible posts live_room_camera so
        // other subscribers can react when the tab is left.
        ZGBaseHelper.getInstance().enableCamera(false);
        // Help row is shown only to members (memberShip 1) whose userType is not 5.
        if (AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getMemberShip() == 1) {
            mBinding.tvHelp.setVisibility(View.VISIBLE);
        } else {
            mBinding.tvHelp.setVisibility(View.GONE);
        }

        MobclickAgent.onEvent(SocialApplication.getContext(), "tab_me");
        // Gems come from the cached prefs user, which requestSucceed overwrites after each fetch,
        // so this shows the last stored value.
        updateUI();
        updateGameBanner();
    }

    @Override
    protected void onInVisible() {
        super.onInVisible();
        EventBus.getDefault().post("live_room_camera");
    }

    @SuppressLint("HandlerLeak")
    private Handler bannerHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mBinding.viewpagerBanner.setCurrentItem(mBinding.viewpagerBanner.getCurrentItem() + 1);
            bannerHandler.sendEmptyMessageDelayed(0, 2000);
            isMsgHandler = true;
        }
    };
    private boolean isMsgHandler = false;


    /**
     * Rebuilds the adapter first, then hides the whole banner block for userType 5 or an empty
     * list. With one banner the timer is still started, but updateIndex skips its work because it
     * needs more than one item.
     */
    private void initBanner() {
        banner();
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5 || mBannerList.size() <= 0) {
            mBinding.layoutVipItem.setVisibility(View.GONE);
            return;
        }

        mBinding.layoutVipItem.setVisibility(View.VISIBLE);
        bannerPagerAdapter.refresh(getActivity(), mBannerList);

        initDots();
        if (mBannerList == null || mBannerList.size() < 2) {
            // 不滚动
            mBinding.viewpagerBanner.setScroll(false);
            mBinding.dotLayout.setVisibility(View.GONE);
        } else {
            mBinding.dotLayout.setVisibility(View.VISIBLE);
            mBinding.viewpagerBanner.setScroll(true);
        }

        // startTimer disposes any running interval first, so repeated banner responses do not
        // stack timers.
        startTimer();
    }

    private void banner() {
        bannerPagerAdapter = new RaffleBannerAdapter();
        mBinding.viewpagerBanner.setAdapter(bannerPagerAdapter);
        // Pager positions map to banners by modulo, as in onPageSelected and initDots. For
        // example, 1073741823 with 3 banners gives 1073741823 % 3 = 0, the first banner.
        int index = Integer.MAX_VALUE / 2;
        mBinding.viewpagerBanner.setCurrentItem(index);
        mBinding.viewpagerBanner.setClipChildren(false);
        bannerPagerAdapter.setItemClickListener((view, obj, index1) -> onBannerItemClick(view, obj, index1));
        mBinding.viewpagerBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Guards the modulo against an empty list. With 4 banners, page 10 selects dot 10
                // % 4 = 2.
                if (mBannerList.size() > 0) {
                    updateDots(i % mBannerList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Rebuilds one dot per banner. The dot for the current banner uses WRAP_CONTENT, so it takes
     * its drawable's own size, while the others are fixed 4 dp squares. Each dot has a 4 dp right
     * margin. It runs only after initBanner has returned early on an empty list, so the modulo
     * divisor is never zero here.
     */
    private void initDots() {
        mBinding.dotLayout.removeAllViews();
        int size = mBannerList.size();
        int scrollPos = mBinding.viewpagerBanner.getCurrentItem();
        for (int i = 0; i < size; i++) {
            ImageView dot = new ImageView(getActivity());

            int dotSize = DensityUtils.dp2px(4);
            int dotSpace = dotSize;

            dot.setBackgroundResource(2131230933);
            LinearLayout.LayoutParams params;
            if ((scrollPos % size) == i) {
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(dotSize, dotSize);
            }

            params.rightMargin = dotSpace;
            mBinding.dotLayout.addView(dot, params);
            dot.setSelected((scrollPos % size) == i);
        }
    }

    /**
     * Resizes the existing dots in place instead of rebuilding them. Positions are matched to
     * child indexes, so the child count must match the list size from the last initDots.
     */
    private void updateDots(int position) {
        int childCount = mBinding.dotLayout.getChildCount();
        if (childCount <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View dot = mBinding.dotLayout.getChildAt(i);
            int dotSize = DensityUtils.dp2px(4);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dot.getLayoutParams();
            if (position == i) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                layoutParams.width = dotSize;
                layoutParams.height = dotSize;
            }
            dot.setLayoutParams(layoutParams);
            dot.setSelected(position == i);
        }
    }

    /**
     * When EmptyUtils accepts the response, the list reference is replaced with its data through
     * an unchecked cast and the banner is rebuilt; otherwise the previous banners stay on screen.
     * The subscription is disposed in either case.
     */
    private void onBannerLoaded(ApiResponse apiResponse) throws Exception {
        if (EmptyUtils.isNotEmpty(apiResponse)) {
            mBannerList.clear();
            mBannerList = (List<BannerInfo>) apiResponse.getData();
            initBanner();
        }
        DisposableUtils.dispose(disposable);
    }

    private void onBannerError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        DisposableUtils.dispose(disposable);
    }

    private Disposable disposable;
    private Disposable disposableStatus;

    /**
     * Each call sends 6 as the first argument, plus a fresh random UUID and the current time. Work
     * runs on the io scheduler and results arrive on the main thread because the handlers touch
     * views. A second call overwrites the disposable field.
     */
    private void requestBanner() {
        disposable = ApiClient.getService()
                .bannerList(6, UUID.randomUUID()
                                .toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> onBannerLoaded(apiResponse), throwable -> onBannerError(throwable));
    }


    /**
     * The server's announcement id is compared with the one stored in prefs. For example, server
     * 12 against stored 10 shows the dot and posts EVENT_YES_ME_DOT; an equal or lower id hides it
     * and posts EVENT_NO_ME_DOT so other screens can mirror the state.
     */
    private void onMessageStatusLoaded(ApiResponse apiResponse) throws Exception {
        MessageStatus msgStatus = (MessageStatus) apiResponse.getData();
        if (msgStatus.getAnnouncementId() > AppPrefs.getInstance().getAnnouncementId()) {
            mBinding.imgDot.setVisibility(View.VISIBLE);
            EventBus.getDefault().post("EVENT_YES_ME_DOT");
        } else {
            mBinding.imgDot.setVisibility(View.GONE);
            EventBus.getDefault().post("EVENT_NO_ME_DOT");
        }
    }

    private void onMessageStatusError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        DisposableUtils.dispose(disposableStatus);
    }

    /**
     * The current userType from prefs is the first request argument.
     */
    private void requestMessageStatus() {
        disposableStatus = ApiClient.getService()
                .messageStatus(AppPrefs.getInstance().getUserInfo().getUserType(), UUID.randomUUID()
                                .toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> onMessageStatusLoaded(apiResponse), throwable -> onMessageStatusError(throwable));
    }

    private void onBannerItemClick(View v, BannerInfo obj, int pos) {
        // With no network a toast is shown and no navigation happens; otherwise the banner's link
        // is handed to JumpHelper.
        if (!ApiClient.isNetworkAvailable(mActivity)) {
            ToastUtils.showNetworkError(1000);
            return;
        }
        JumpHelper.jump(mActivity, obj.getLink());
    }

    private void requsteUserInfo() {
        mPresenter.loadUserInfo();
    }

    @Override
    public Context getViewContext() {
        return mActivity;
    }

    /**
     * Only userType 5 shows the video block and stores the payload. Statuses 0 through 3 each pick
     * an icon; a null videoInfo or any other status leaves the current image unchanged.
     */
    @Override
    public void handleVideoInfo(ApiResponse<VideoInfoResponse> response) {
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            mBinding.videoLayout.setVisibility(View.VISIBLE);
            videoInfo = response.getData().getVideoInfo();
            mVideoinfoResponse = response.getData();
            if (videoInfo != null) {
                int status = videoInfo.getStatus();
                switch (status) {
                    case 0:
                        mBinding.imgVideoStatus.setImageResource(2131232683);
                        break;
                    case 1:
                        mBinding.imgVideoStatus.setImageResource(2131232703);
                        break;
                    case 2:
                        mBinding.imgVideoStatus.setImageResource(2131232701);
                        break;
                    case 3:
                        mBinding.imgVideoStatus.setImageResource(2131232689);
                        break;
                }
            }
        } else {
            mBinding.videoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on view id. Several cases post FINISH_LIVE before opening another screen.
     */
    private void btnClick(View v) {
        switch (v.getId()) {
            case R.id.img_edt:
                startActivity(new Intent(getActivity(), MeEditorActivity.class));
                MobclickAgent.onEvent(mActivity, "");
                break;
            case R.id.img_photo_icon:
                EventBus.getDefault().post("FINISH_LIVE");
                MobclickAgent.onEvent(mActivity, "me_photo_edit");
                RegisterPhotosActivity.start(getActivity(), 1);
                break;
            case R.id.img_setting:
                EventBus.getDefault().post("FINISH_LIVE");
                SettingActivity.start(mActivity);
                break;
            case R.id.img_header_icon:
                MobclickAgent.onEvent(mActivity, "me_preview");
                DetailsActivity.startDetailsActivity(getActivity(), meInfo.getUserId(), 1);
                break;
            // isPlay is forced to true so the following setPlayView takes its stop branch, halting
            // any playback before the recording screen opens.
            case R.id.img_record_icon:
                EventBus.getDefault().post("FINISH_LIVE");
                MobclickAgent.onEvent(mActivity, "me_voice_record");
                startActivity(new Intent(getActivity(), RecordActivity.class));
                isPlay = true;
                setPlayView();
                break;
            case R.id.rl_vip:
                MobclickAgent.onEvent(mActivity, "me_item_vip");
                // Members get a toast instead of the subscription screen; non-members have the
                // source tag vip_me_banner recorded before the screen opens.
                if (meInfo.getMemberShip() == 1) {
                    ToastUtils.show(false, getString(2131887758), 2131231671);
                } else {
                    com.teltevel.live.utils.VipSourceTracker.getInstance().setSource("vip_me_banner");
                    SubscriptionActivity.start(mActivity);
                }
                break;
            case R.id.ll_voice:
                MobclickAgent.onEvent(mActivity, "me_voice_play");
                // Taps are ignored while the progress bar is visible, which is between starting
                // playback and onPlayStarted; otherwise each tap toggles playback.
                if (mBinding.progressBar.getVisibility() != View.VISIBLE)
                    setPlayView();
                break;
            case R.id.rl_diamond:
                MobclickAgent.onEvent(mActivity, "me_item_gem");
                // The wallet opens for members or userType 5; anyone else is sent to subscription
                // with source vip_me_wallet.
                if (meInfo.getMemberShip() == 1 || AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                    WalletsActivity.start(mActivity);
                } else {
                    com.teltevel.live.utils.VipSourceTracker.getInstance().setSource("vip_me_wallet");
                    SubscriptionActivity.start(mActivity);
                }
                break;
            case R.id.rl_order:
                OrderRecordsActivity.start(mActivity);
                break;
            case R.id.rl_coin:
                EventBus.getDefault().post("FINISH_LIVE");
                CoinDateActivity.start(mActivity);
                MobclickAgent.onEvent(SocialApplication.getContext(), "me_livereport_click");
                break;
            case R.id.rl_beauty_setting:
                EventBus.getDefault().post("FINISH_LIVE");
                // A beauty status of 2 opens the beauty screen; 0 only shows a toast; any other
                // value shows the same toast and calls reloadBeauty.
                int deviceInfo = com.teltevel.live.zego.ZegoManager.getInstance().getBeautyStatus();
                if (deviceInfo == 2) {
                    startActivity(new Intent(getActivity(), FUBeautyActivity.class));
                } else if (deviceInfo == 0) {
                    ToastHelper.show(getString(2131886811));
                } else {
                    ToastHelper.show(getString(2131886811));
                    com.teltevel.live.zego.ZegoManager.getInstance().reloadBeauty();
                }
                break;
            case R.id.tv_help:
                EventBus.getDefault().post("FINISH_LIVE");
                MessengerLauncher.getInstance().openChat(mActivity, "https://m.me/000000000000000");
                break;
            case R.id.rl_lucky:
                EventBus.getDefault().post("FINISH_LIVE");
                startActivity(new Intent(getActivity(), NineLuckyPanelActivity.class));
                break;
            case R.id.rl_notify:
                AnnouncementActivity.start(mActivity);
                break;
            case R.id.rl_signin:
                DailySignInActivity.start(getActivity());
                break;
            case R.id.img_video:
                EventBus.getDefault().post("FINISH_LIVE");
                // With camera and storage permissions granted, a non-zero status opens the preview
                // with the stored URL and status, while status 0 or no video opens the recorder.
                // Without them, a runtime request is made and a grant leads to the same choice
                // through startVideoRecordOrPreview; a denial is only logged.
                if (PermissionUtils.hasPermissions(IMSApplication.getInstance(),
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    if (videoInfo != null && videoInfo.getStatus() != 0) {
                        VideoPreviewActivity.start(mActivity, videoInfo.getVideoUrl(), videoInfo.getStatus());
                    } else {
                        FUVideoRecordActivity.start(getContext());
                        Analytics.getInstance().logEvent("host_record_video");
                    }
                } else {
                    AndPermission.with(this).runtime().permission(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onGranted(permissions -> startVideoRecordOrPreview(permissions))
                            .onDenied(permissions -> LogUtils.print(permissions.toString()))
                            .start();
                }
                break;
            case R.id.rl_add_email:
                RegisterEmailActivity.start(getActivity(), 2);
                break;
            case R.id.rl_free:
                MobclickAgent.onEvent(mActivity, "free_gem");
                ADGetCoinActivity.start(mActivity);
                break;
            case R.id.rl_audio:
                AudioListActivity.start(SocialApplication.getContext());
                break;
            default:

                break;
        }
    }

    /**
     * Repeats the granted-path choice from the img_video case: preview when the stored video has a
     * non-zero status, otherwise the recorder plus an analytics event.
     */
    private void startVideoRecordOrPreview(List<String> permissions) {
        if (videoInfo != null && videoInfo.getStatus() != 0) {
            VideoPreviewActivity.start(mActivity, videoInfo.getVideoUrl(), videoInfo.getStatus());
        } else {
            FUVideoRecordActivity.start(getContext());
            Analytics.getInstance().logEvent("host_record_video");

        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void requestSucceed(ApiResponse<UserInfo> response) {
        if (response.getCode() == 200) {
            IMClient.getInstance().setCurrentUser(ChatIdHelper.convertUser(response.getData()));
            mBinding.tvCoinCont.setText(String.valueOf(response.getData().getCoins()));
            mBinding.tvName.setText(response.getData().getNickname());
            mBinding.tvAge.setText(String.format(Locale.ENGLISH, ",%d", response.getData().getAge()));
            // The rate flag is set to 1 for members whose userType is neither 3 nor 5.
            if (response.getData().getUserType() != 3 && response.getData().getUserType() != 5 && response.getData().getMemberShip() == 1) {
                AppPrefs.getInstance().setShowRateVip(1);
            }
            if (!TextUtils.isEmpty(response.getData().getAvatar())) {
                RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(mBinding.imgHeaderIcon.getDrawable())
                        .skipMemoryCache(false);
                Glide.with(this).load(response.getData().getAvatar()).apply(options).into(mBinding.imgHeaderIcon);
            }
            // Prefs are overwritten before the update events are posted, so listeners reading
            // prefs see the new data; later userType checks in this method read the same fresh
            // record.
            AppPrefs.getInstance().setUserInfo(response.getData());
            EventBus.getDefault().post("EVENT_USER_INFO_UPDATED");
            EventBus.getDefault().post("EVENT_UPDATE_AUDIO_ROOM_ICON");
            // MeInfo is cleared and rebuilt field by field; a null or empty email is stored as an
            // empty string so the add-email check can rely on isEmpty.
            meInfo.clear();
            meInfo.setUserId(response.getData().getUserId());

            if (TextUtils.isEmpty(response.getData().getEmail())) {
                meInfo.setEmail("");
            } else {
                meInfo.setEmail(response.getData().getEmail());
            }

            meInfo.setMemberShip(response.getData().getMemberShip());
            // memberShip 0, 1 and any other value each get their own label, crown icon and
            // background. Only the member branch with userType 5 shows coin, price and task-level
            // views.
            if (response.getData().getMemberShip() == 0) {
                mBinding.tvVipType.setText(getString(2131886730));
                mBinding.imgKingIcon.setVisibility(View.GONE);
                mBinding.rlIconLineBg.setBackground(getResources().getDrawable(2131231031));
                mBinding.rlBeautySetting.setVisibility(View.GONE);
            } else if (response.getData().getMemberShip() == 1) {
                mBinding.tvVipType.setText(getString(2131886115));
                mBinding.imgKingIcon.setVisibility(View.VISIBLE);
                mBinding.tvVipType.setTextColor(getResources().getColor(2131099743));
                mBinding.rlIconLineBg.setBackground(getResources().getDrawable(2131231032));
                if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                    mBinding.rlVip.setVisibility(View.GONE);
                    mBinding.rlCoin.setVisibility(View.VISIBLE);
                    mBinding.rlPrice.setVisibility(View.VISIBLE);
                    mBinding.taskLevelIv.setVisibility(View.VISIBLE);
                    int taskLevel = response.getData().getTaskLevel();
                    // Levels 0 to 5 each map to one icon; any other level keeps the icon already
                    // shown.
                    if (taskLevel == 0) {
                        mBinding.taskLevelIv.setImageResource(2131231503);
                    } else if (taskLevel == 1) {
                        mBinding.taskLevelIv.setImageResource(2131231504);
                    } else if (taskLevel == 2) {
                        mBinding.taskLevelIv.setImageResource(2131231505);
                    } else if (taskLevel == 3) {
                        mBinding.taskLevelIv.setImageResource(2131231506);
                    } else if (taskLevel == 4) {
                        mBinding.taskLevelIv.setImageResource(2131231507);
                    } else if (taskLevel == 5) {
                        mBinding.taskLevelIv.setImageResource(2131231508);
                    }
                    mBinding.taskLevelIv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewActivity.start(getActivity(), "https://sites.google.com/view/example-site/english");
                            MobclickAgent.onEvent(SocialApplication.getContext(), "me_level_click");
                        }
                    });
                    mBinding.tvPriceCont.setText(String.valueOf(response.getData().getCallPrice()));
                    mBinding.rlPrice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LivePricingActivity.start(getActivity());
                        }
                    });
                } else {
                    mBinding.rlVip.setVisibility(View.GONE);
                    mBinding.rlCoin.setVisibility(View.GONE);
                    mBinding.rlPrice.setVisibility(View.GONE);
                    mBinding.taskLevelIv.setVisibility(View.GONE);
                }
            } else {
                mBinding.tvVipType.setText(getString(2131886580));
                mBinding.imgKingIcon.setVisibility(View.GONE);
                mBinding.tvVipType.setTextColor(getResources().getColor(2131099740));
                mBinding.rlIconLineBg.setBackground(getResources().getDrawable(2131231031));
                if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                    mBinding.rlVip.setVisibility(View.GONE);
                    mBinding.rlCoin.setVisibility(View.VISIBLE);
                    mBinding.rlBeautySetting.setVisibility(View.VISIBLE);
                } else {
                    mBinding.rlVip.setVisibility(View.GONE);
                    mBinding.rlCoin.setVisibility(View.GONE);
                    mBinding.rlBeautySetting.setVisibility(View.GONE);
                }
            }

            // Replaces whatever the branches above set for the beauty row, so
            // ZegoSwitch.isBeautyEnabled alone decides its final visibility.
            mBinding.rlBeautySetting.setVisibility(ZegoSwitch.isBeautyEnabled() ? View.VISIBLE : View.GONE);

            if (response.getData().getDiamonds() == 0) {
                mBinding.tvDiamondCont.setTextColor(getResources().getColor(2131099743));
            } else {
                mBinding.tvDiamondCont.setTextColor(getResources().getColor(2131099743));
            }
            mBinding.tvDiamondCont.setText(String.valueOf(response.getData().getDiamonds()));
            meInfo.setAge(response.getData().getAge() + "");
            meInfo.setCountry(response.getData().getCountry());
            meInfo.setNickname(response.getData().getNickname());
            // Tags are cleared on the current list before the new list is set.
            meInfo.getTags().clear();
            meInfo.setTags(response.getData().getTags());

            meInfo.setSignature(response.getData().getSignature());
            meInfo.setVoiceUrl(response.getData().getVoiceUrl());
            // The voice row shows only when the profile has a voice URL.
            if (TextUtils.isEmpty(response.getData().getVoiceUrl())) {
                mBinding.llVoice.setVisibility(View.GONE);
            } else {
                mBinding.llVoice.setVisibility(View.VISIBLE);
            }
            if (AppPrefs.getInstance().getConfigInfo().getIsOpenAudioRoom() == 1) {
                // 开启语音房一直关闭
                mBinding.rlAudio.setVisibility(View.GONE);
            } else {
                mBinding.rlAudio.setVisibility(View.GONE);
            }

            // Clears the splash flag and notifies tag and bottom-button listeners, then refreshes
            // gems from the prefs written above.
            AppPrefs.getInstance().setSplashHome(false);
            EventBus.getDefault().post("EVENT_ME_UPDATE_TAGS");
            EventBus.getDefault().post("EVENT_UPDATE_HOME_BOTTOM_BTN");
            updateUI();

            // Only a change from 0 to 1 posts EVENT_SUBSCRIPTION_SUCCESS; the field is set to 1 so
            // later responses do not post it again.
            if (memberShip == 0 && response.getData().getMemberShip() == 1) {
                memberShip = 1;
                EventBus.getDefault().post("EVENT_SUBSCRIPTION_SUCCESS");
            }
        } else {
            ToastUtils.show(false, getString(2131886643), 2131231673);
        }
        // The add-email row appears only when the config flag is 1 and MeInfo has an empty email.
        if (AppPrefs.getInstance().getMeAddEmailShow() == 1) {
            if (TextUtils.isEmpty(meInfo.getEmail())) {
                mBinding.rlAddEmail.setVisibility(View.VISIBLE);
            } else {
                mBinding.rlAddEmail.setVisibility(View.GONE);
            }
        } else {
            mBinding.rlAddEmail.setVisibility(View.GONE);
        }

        mBinding.tvReward.setText(String.format(getString(2131887464), String.valueOf(AppPrefs.getInstance().getConfigInfo().getReward())));
        // Currency type 2 or 3 picks the reward icon. Bounds are set because setCompoundDrawables
        // draws using the drawable's own bounds, unlike the WithIntrinsicBounds variant.
        if (AppPrefs.getInstance().getConfigInfo().getCurrencyType() == 2) {
            drawable = AppContext.getDrawable(2131231576);
        } else if (AppPrefs.getInstance().getConfigInfo().getCurrencyType() == 3) {
            drawable = AppContext.getDrawable(2131231798);
        }
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        mBinding.tvReward.setCompoundDrawables(null, null, drawable, null);
        mBinding.tvReward.setCompoundDrawablePadding(10);

    }

    // 播放监听
    private void onPlayStarted() {
        LogUtils.debug("onStart ", "PreparedPlay");
        animHelper.start();
        mBinding.progressBar.setVisibility(View.GONE);
        mBinding.svgVoice.setVisibility(View.VISIBLE);
        mBinding.imgSvgVoice.setVisibility(View.INVISIBLE);
        mBinding.tvVoiceTime.setVisibility(View.VISIBLE);
        SvgaUtils.playAsset("record_play.svga", mBinding.svgVoice);
    }

    /**
     * Toggles on isPlay. The label uses whole seconds from duration / 1000, with one added at 29 s
     * or more: 29500 ms shows 30'' and 12800 ms shows 12''. When playback completes, isPlay is set
     * to true and setPlayView is called again, so the stop branch resets the views and clears the
     * flag.
     */
    private void setPlayView() {
        if (!isPlay) {
            mBinding.svgVoice.setVisibility(View.INVISIBLE);
            mBinding.imgSvgVoice.setVisibility(View.INVISIBLE);
            mBinding.progressBar.setVisibility(View.VISIBLE);
            duration = AudioPlayerManager.getDuration(meInfo.getVoiceUrl());
            if (duration / 1000 >= 29) {
                mBinding.tvVoiceTime.setText(String.format("%s''", duration / 1000 + 1));
            } else {
                mBinding.tvVoiceTime.setText(String.format("%s''", duration / 1000));
            }

            isPlay = true;
            AudioPlayerManager.getInstance().play(meInfo.getVoiceUrl(), new AudioPlayerManager.Listener() {

                @Override
                public void onStart() {
                    LogUtils.debug("onStart ", "onStart");
                }

                @Override
                public void onComplete() {
                    animHelper.stop();
                    isPlay = true;
                    setPlayView();
                }

                @Override
                public void onStop() {

                }
            }, () -> onPlayStarted());
        } else {
            animHelper.stop();
            mBinding.tvVoiceTime.setVisibility(View.GONE);
            mBinding.svgVoice.stopAnimation();
            mBinding.svgVoice.setVisibility(View.GONE);
            mBinding.imgSvgVoice.setVisibility(View.VISIBLE);
            isPlay = false;
            AudioPlayerManager.getInstance().stop();
        }
    }

    /**
     * Reads gems from the cached prefs user, not from a response.
     */
    private void updateUI() {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        mBinding.tvGemsCont.setText(String.valueOf(userInfo.getGems()));
    }

    /**
     * Handle of the video-record guide, kept so a guide tap or EVENT_GUIDE_VIDEO_ME_REMOVE_GUIDE
     * can remove it.
     */
    private Controller video_record;

    /**
     * Shown only while the view exists and the coin row is visible. It highlights that row with a
     * rounded rectangle and a layout placed above it, under the label live_report.
     */
    private void showLiveReportGuide() {
        if (isViewDestroyed) return;
        if (mBinding == null || mBinding.rlCoin.getVisibility() != View.VISIBLE) return;
        Builder guideBuilder = NewbieGuide.with(this);
        guideBuilder.setLabel("live_report");
        guideBuilder.setShowCounts(1);
        guideBuilder.alwaysShow(true);

        GuidePage guidePage = GuidePage.newInstance();
        guidePage.addHighLight(mBinding.rlCoin,
                HighLight.Shape.ROUND_RECTANGLE, 5, DensityUtils.dp2px(5),
                new RelativeGuide(2131559163,
                        Gravity.TOP, 0));

        guideBuilder.addGuidePage(guidePage);//添加高亮引导项

        guideBuilder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onRemoved(Controller controller) {
                // Video status 0 or a missing video chains into the video-record guide, posted on
                // rlCoin with a 50 ms delay. Otherwise, including when no video payload was
                // stored, it posts EVENT_SHOW_LIVE_START and marks the guide as shown. If the
                // chained guide returns early because the video block is hidden, neither guide
                // posts EVENT_SHOW_LIVE_START.
                if (mVideoinfoResponse != null && mVideoinfoResponse.getVideoInfo() != null && mVideoinfoResponse.getVideoInfo().getStatus() == 0) {
                    mBinding.rlCoin.postDelayed(() -> retryVideoGuide(), 50L);
                } else if (mVideoinfoResponse != null && mVideoinfoResponse.getVideoInfo() == null) {
                    mBinding.rlCoin.postDelayed(() -> retryVideoGuideAfterDelay(), 50L);
                } else {
                    EventBus.getDefault().post("EVENT_SHOW_LIVE_START");
                    AppPrefs.getInstance().setShowGuid(true);
                }
            }

            private void retryVideoGuide() {
                showVideoRecordGuide();
            }

            private void retryVideoGuideAfterDelay() {
                showVideoRecordGuide();
            }

            @Override
            public void onShowed(Controller controller) {
            }
        });
        guideBuilder.show();
    }

    /**
     * Highlights the video block twice: once with options that send taps to onVideoGuideClick,
     * once as a rounded rectangle. Touches outside do not close it. Removing it posts
     * EVENT_SHOW_LIVE_START. The returned controller is stored for later removal.
     */
    private void showVideoRecordGuide() {
        if (isViewDestroyed) return;
        if (mBinding == null || mBinding.videoLayout.getVisibility() != View.VISIBLE) return;
        HighlightOptions.Builder clickListener = new HighlightOptions.Builder()
                .setOnClickListener(view -> onVideoGuideClick(view));
        HighlightOptions mOverlayClickListener = clickListener.build();
        Builder guideBuilder = NewbieGuide.with(this);
        guideBuilder.setLabel("video_record");
        guideBuilder.setShowCounts(1);
        guideBuilder.alwaysShow(true);

        GuidePage guidePage = GuidePage.newInstance();
        guidePage.addHighLightWithOptions(mBinding.videoLayout, mOverlayClickListener);
        guidePage.addHighLight(mBinding.videoLayout,
                HighLight.Shape.ROUND_RECTANGLE, 5, DensityUtils.dp2px(5),
                null);
        guidePage.setEverywhereCancelable(false);
        guidePage.setLayoutRes(2131559167);
        guidePage.setOnLayoutInflatedListener(new OnLayoutInflatedListener() {
            @Override
            public void onLayoutInflated(View view, Controller controller) {
            }
        });
        guideBuilder.addGuidePage(guidePage);//添加高亮引导项

        guideBuilder.setOnGuideChangedListener(new OnGuideChangedListener() {
            @Override
            public void onRemoved(Controller controller) {
                EventBus.getDefault().post("EVENT_SHOW_LIVE_START");
            }

            @Override
            public void onShowed(Controller controller) {
            }
        });
        video_record = guideBuilder.show();
    }

    /**
     * Disposes any running interval first, then ticks every 4 s on the main thread; each tick
     * advances the banner through updateIndex.
     */
    private void startTimer() {
        stopTimer();
        subscribe = Observable.interval(4, 4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onTimerTick(aLong), throwable -> throwable.printStackTrace());
    }

    /**
     * Current banner interval subscription; null when no timer runs.
     */
    private Disposable subscribe;

    protected void stopTimer() {
        if (subscribe != null) {
            subscribe.dispose();
            subscribe = null;
        }
    }

    /**
     * Advances one page when there are at least two banners, wrapping to position 0 once the next
     * index would reach the adapter's count.
     */
    public void updateIndex() {
        if (bannerPagerAdapter == null) return;
        if (mBannerList.size() > 0 && mBannerList.size() > 1) {
            int index = mBinding.viewpagerBanner.getCurrentItem() + 1;
            if (index >= bannerPagerAdapter.getCount()) {
                index = 0;
            }
            mBinding.viewpagerBanner.setCurrentItem(index);
        }
    }

    private void onTimerTick(Long aLong) throws Exception {
        updateIndex();
    }

    /**
     * Requests camera and storage permissions; on grant it records the start-guide flag and opens
     * the recorder, and on denial it only logs. The guide is removed right after the request
     * starts, whatever the answer.
     */
    private void onVideoGuideClick(View view) {
        Action<List<String>> grantedAction;
        grantedAction = new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                LogUtils.debug("onAction:", data.toString());
                AppPrefs.getInstance().setStartGuid(true);
                FUVideoRecordActivity.start(mActivity);
            }
        };
        Action<List<String>> deniedAction;
        deniedAction = new Action<List<String>>() {
            @Override
            public void onAction(List<String> data) {
                LogUtils.debug("onAction2:", data.toString());
            }
        };
        AndPermission.with(mActivity)
                .runtime()
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(grantedAction)
                .onDenied(deniedAction)
                .start();
        if (video_record != null) {
            video_record.remove();
        }
    }

    private boolean mFlag = true;

    /**
     * With games open, the free row is always hidden and the game row shows only for shieldStatus
     * 2 and a userType other than 5. With games closed, shieldStatus 2 shows the free row instead.
     * The click listener captures the config read at this moment.
     */
    private void updateGameBanner() {

        if (GameUtils.isGameOpen()) {
            MobclickAgent.onEvent(SocialApplication.getContext(), "game_banner_show");
            if (AppPrefs.getInstance().getConfigInfo().getShieldStatus() == 2) {
                mBinding.rlFree.setVisibility(View.GONE);
                if (AppPrefs.getInstance().getUserInfo().getUserType() != 5) {
                    mBinding.rlGame.setVisibility(View.VISIBLE);
                } else {
                    mBinding.rlGame.setVisibility(View.GONE);
                }
            } else {
                mBinding.rlFree.setVisibility(View.GONE);
                mBinding.rlGame.setVisibility(View.GONE);
            }
            ConfigInfoResponse configInfo = AppPrefs.getInstance().getConfigInfo();

            mBinding.rlGame.setOnClickListener(v -> {
                MobclickAgent.onEvent(SocialApplication.getContext(), "game_banner_click");
                H5GameActivity.start(SocialApplication.getContext(), configInfo.getCatGameUrl(), AppContext.getString(2131887688));
            });
        } else {
            if (AppPrefs.getInstance().getConfigInfo().getShieldStatus() == 2) {
                mBinding.rlFree.setVisibility(View.VISIBLE);
                mBinding.rlGame.setVisibility(View.GONE);
            } else {
                mBinding.rlFree.setVisibility(View.GONE);
                mBinding.rlGame.setVisibility(View.GONE);
            }
        }

    }

    /**
     * false tells the scaling library to base sizes on screen height; getSizeInDp supplies 667 as
     * that design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.debug(TAG, "Me-onStart");
    }

    @Override
    public void onResume() {
        // Every resume attempts a refresh, subject to the 2 s throttle in loadData.
        super.onResume();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // Stops voice playback and the banner timer when the view goes away; playback callbacks
        // touch views, and so do the timer's ticks.
        super.onDestroyView();
        AudioPlayerManager.getInstance().stop();
        stopTimer();
    }

    @Override
    public void onMessageEvent(String message) {
        if ("EVENT_ME_UPDATE_USER_INFO".equals(message)) {
            requsteUserInfo();
            requestBanner();
        } else if ("EVENT_SHOW_AUTH_DIALOG".equals(message)) {
            mPresenter.loadVideoInfo();
        } else if ("EVENT_GUIDE_LIVE_REPORT".equals(message)) {
            showLiveReportGuide();
        } else if ("EVENT_GUIDE_VIDEO_ME_REMOVE_GUIDE".equals(message)) {
            if (video_record != null) {
                video_record.remove();
            }
        } else if ("EVENT_ME_USERNAME_ADD_EAMIL".equals(message)) {
            addEmail();
        } else if ("SHOW_ME_AUDIO".equals(message)) {
            EventBus.getDefault().post("FINISH_LIVE");
            MobclickAgent.onEvent(mActivity, "me_voice_record");
            startActivity(new Intent(getActivity(), RecordActivity.class));
            isPlay = true;
            setPlayView();
        }
    }

    private void addEmail() {
        // Sends the email held by MeInfo at call time, with a fresh UUID and timestamp; results
        // are handled on the main thread.
        disposableEmail = ApiClient.getService()
                .addEmail(meInfo.getEmail(), UUID.randomUUID()
                                .toString(),
                        System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apiResponse -> handleEmailResult(apiResponse), throwable -> onAddEmailError(throwable));
    }

    private void onAddEmailError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        DisposableUtils.dispose(disposableEmail);
    }

    private void handleEmailResult(ApiResponse apiResponse) throws Exception {
        // Code 200 shows the success toast and any other code the failure toast; the subscription
        // is disposed after either.
        if (apiResponse.getCode() == 200) {
            ToastUtils.show(false, getString(2131886973), 2131231671);
        } else {
            ToastUtils.show(false, getString(2131886972), 2131231673);
        }
        DisposableUtils.dispose(disposableEmail);
    }
}
