/*
 * Runs the main tabbed screen that follows login and connects it to the IM client. onCreate reads
 * stored user info and prefs to load ads, decide on the rating dialog, schedule live-video invites
 * and register a headset receiver. initView then builds the tab pages, logs into the IM client and
 * starts the open-app, version and pending-payment requests. The version result leads to
 * requestConfig, whose answer rebuilds the tabs. initViewPager picks the tab set from user type,
 * VIP status and config flags, and startType is the shared index that ties bottom-bar tags, the
 * fragments list and the ViewPager page together. IM listeners and broadcast receivers route
 * incoming calls, messages, system notices and payment notices to call screens, chat, toasts,
 * notifications and analytics.
 */
package com.teltevel.live.ui.home.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.billingclient.api.Purchase;
import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.listener.OnGuideChangedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.appsflyer.AppsFlyerLib;
import com.cloud.im.AppSettings;
import com.cloud.im.ChatMessageListener;
import com.cloud.im.CommandHandler;
import com.cloud.im.IMClient;
import com.cloud.im.IMLiveMsgListener;
import com.cloud.im.LiveVideoCallListener;
import com.cloud.im.MediaCallListener;
import com.cloud.im.SysNotifyListener;
import com.cloud.im.calltimer.LiveVideoCallbackAdapter;
import com.cloud.im.calltimer.MediaCallEventAdapter;
import com.cloud.im.command.CommandCallback;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallErrorInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallPreparedInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoInviteNotify;
import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.VideoPreloadEntity;
import com.cloud.im.model.notify.NotifyBatch;
import com.cloud.im.model.notify.NotifyBundle;
import com.cloud.im.model.notify.PaymentNotify;
import com.cloud.im.model.notify.SysNotify;
import com.cloud.im.parser.NotifyParser;
import com.cloud.im.receiver.NetStatusReceiver;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.user.ImUser;
import com.cloud.im.util.CollectionUtils;
import com.cloud.im.util.DeviceUtils;
import com.cloud.im.util.IMLogger;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.ads.AdManager;
import com.teltevel.live.ads.AdPlacements;
import com.teltevel.live.analytics.CallEventParams;
import com.teltevel.live.analytics.ChatEventParams;
import com.teltevel.live.analytics.ThinkingTracker;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.AlbumItem;
import com.teltevel.live.api.model.AnchorInvite;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.OpenAppConfig;
import com.teltevel.live.api.model.RoomStatus;
import com.teltevel.live.api.model.ConfigInfoResponse;
import com.teltevel.live.api.model.CountryInfo;
import com.teltevel.live.api.model.InviteRecommend;
import com.teltevel.live.api.model.RoomInfo2;
import com.teltevel.live.api.model.checkin.CheckInStatus;
import com.teltevel.live.api.util.IntervalUtils;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.base.PageAdapter;
import com.teltevel.live.base.helper.utils.EmptyUtils;
import com.teltevel.live.base.helper.config.ImAppConfig;
import com.teltevel.live.databinding.ActivityHomeBinding;
import com.teltevel.live.firebase.FirebaseConfigLoader;
import com.teltevel.live.firebase.FirebaseTracker;
import com.teltevel.live.manager.AnchorInviteManager;
import com.teltevel.live.manager.GuideManager;
import com.teltevel.live.manager.LogUploader;
import com.teltevel.live.manager.NotifyManager;
import com.teltevel.live.manager.PartyManager;
import com.teltevel.live.manager.PreloadManager;
import com.teltevel.live.manager.TrackingManager;
import com.teltevel.live.manager.VideoPreloader;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.analytics.Analytics;
import com.teltevel.live.ui.SplashBannerActivity;
import com.teltevel.live.ui.anchor.AnchorPlazaFragment;
import com.teltevel.live.ui.anchor.PublicAnchorDialog;
import com.teltevel.live.ui.anchortask.AnchorTaskFragment;
import com.teltevel.live.ui.audio.AudioRoomActivity;
import com.teltevel.live.ui.audio.AudioRoomEvent;
import com.teltevel.live.ui.audio.floatview.FloatController;
import com.teltevel.live.ui.audio.floatview.FloatWindowManager;
import com.teltevel.live.ui.audio.fragment.AudioFragment;
import com.teltevel.live.ui.audio.session.AudioSessionManager;
import com.teltevel.live.ui.dialog.AuditDialog;
import com.teltevel.live.ui.dialog.PermissionDialog;
import com.teltevel.live.ui.dialog.PublicBannedDialog;
import com.teltevel.live.ui.dialog.PublicDialog;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.event.ConfigLoader;
import com.teltevel.live.ui.event.LikeEvent;
import com.teltevel.live.ui.godgril.GodGirlFragment;
import com.teltevel.live.ui.godgril.LiveFragment;
import com.teltevel.live.ui.home.dialog.RateHomeDialog;
import com.teltevel.live.ui.home.dialog.TaskLevelDialog;
import com.teltevel.live.ui.home.fragment.HeartbeatFragment;
import com.teltevel.live.ui.home.fragment.HomeFragment;
import com.teltevel.live.ui.home.fragment.LocationFragment;
import com.teltevel.live.ui.home.fragment.MeFragment;
import com.teltevel.live.ui.home.fragment.MessageFragment;
import com.teltevel.live.ui.limited.LimitedGemsActivity;
import com.teltevel.live.ui.limited.manager.LimitedGemsManager;
import com.teltevel.live.ui.liveroom.CallEvent;
import com.teltevel.live.ui.liveroom.LiveRoomStartFragment;
import com.teltevel.live.ui.login.activity.LoginActivity;
import com.teltevel.live.ui.me.bean.MeInfo;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.ui.me.bean.UserModels;
import com.teltevel.live.ui.message.ChatIdHelper;
import com.teltevel.live.ui.message.IMChatActivity;
import com.teltevel.live.ui.message.ImSession;
import com.teltevel.live.ui.message.gift.GlobalGiftView;
import com.teltevel.live.ui.message.livevideo.InviteLiveVideoDialog;
import com.teltevel.live.ui.notification.NotificationHelper;
import com.teltevel.live.ui.pay.BillingManager;
import com.teltevel.live.ui.pay.PayActivity2;
import com.teltevel.live.ui.pay.PurchaseEvent;
import com.teltevel.live.ui.register.activity.RegisterFirstNameActivity;
import com.teltevel.live.ui.register.activity.RegisterPhotosActivity;
import com.teltevel.live.ui.signin.DailySignInActivity;
import com.teltevel.live.ui.square.SquareFragment;
import com.teltevel.live.ui.subscription.SubscriptionActivity;
import com.teltevel.live.ui.subscription.SubscriptionEvent;
import com.teltevel.live.ui.subscription.SubscriptionLauncher;
import com.teltevel.live.ui.wallets.WalletsActivity;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.utils.AppVersionUtils;
import com.teltevel.live.utils.BehaviorLogger;
import com.teltevel.live.utils.DayCheckUtils;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.utils.LogUtils;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.utils.ToastUtils2;
import com.teltevel.live.utils.VideoCacheUtils;
import com.teltevel.live.utils.activity.ActivityStack;
import com.teltevel.live.utils.video.LocationVideoFile;
import com.teltevel.live.widget.ExitToast;
import com.teltevel.live.widget.JumpHelper;
import com.teltevel.live.widget.LoginErrorDialog;
import com.teltevel.live.widget.SoundPoolManager;
import com.teltevel.live.config.ZegoConfig;
import com.teltevel.live.zego.ZegoManager;
import com.teltevel.live.zego.helper.AudioRouteHelper;
import com.teltevel.live.zego.helper.StreamPrepareHelper;
import com.teltevel.live.zego.helper.ZGBaseHelper;
import com.teltevel.live.zego.stream.LiveStreamManager;
import com.teltevel.live.zego.ui.LiveActivity;
import com.teltevel.live.zego.ui.VoiceCallActivity;
import com.teltevel.stats.StatsConfig;
import com.teltevel.stats.core.report.StatsReporter;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.teltevel.live.R;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Extends BaseActivity bound to ActivityHomeBinding. mBinding, TAG, initView, systemBar and
 * setStatusBar are not declared here and come from the base class, and onMessageEvent overrides a
 * string handler that the base class declares.
 */
public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    /**
     * Subscription of the open-app request; disposed on that request's error path and in
     * onDestroy.
     */
    private Disposable disposable;
    /**
     * Gem count read in onCreate before any tab setup; checkAndSendGemsEvent reports a purchase
     * once the stored count rises above it, then moves it up to the new count.
     */
    private long balance;
    /**
     * Code returned by initShowBottomBtn for the current tab set; a later initViewPager(false,
     * ...) compares the new code with it and keeps the existing tabs when they match.
     */
    private int currentUserType;

    //是否N用户
    private boolean isN;
    //是否运营用户
    private boolean isOp;
    //是否推荐用户
    private boolean isVIP;
    //是否普通页面屏蔽
    private boolean isCommonShield;
    //是否展示Live直播
    private boolean isShowLive;
    //是否开启Live直播
    private boolean isEnableLiveRoom;
    /**
     * VIP status at launch, so checkAndSendVipEvent reports becoming VIP only for a user who was
     * not VIP when this screen opened.
     */
    private boolean isVipOnStart;
    /**
     * One-shot guard so the become-VIP event is sent at most once per activity instance, although
     * initViewPager runs several times.
     */
    private boolean isVipReported;
    /**
     * Same one-shot guard for the gem purchase event.
     */
    private boolean isGemsReported;
    /**
     * Last page index reported by onPageSelected; checkLimitedGems reads it to decide whether the
     * limited-time view should show for the current page.
     */
    private int selectPosition;
    /**
     * Created in initSound with three sounds: play(0) marks a sent message reaching RECV_UNREADED,
     * play(1) an incoming message, play(2) a like. All three are stopped and the pool released in
     * onDestroy.
     */
    private SoundPoolManager mSoundPoolManager;
    /**
     * Registered in connectIM for the notification-click action and unregistered in onDestroy.
     */
    private BroadcastReceiver notifyClickReceiver;
    /**
     * Only created on API 24 and above, so it stays null on older versions; that is why onDestroy
     * checks it for null.
     */
    private BroadcastReceiver networkStatusReceiver;

    /**
     * The IM listeners are kept in fields so onDestroy can remove the same instances connectIM
     * added; a new instance would not match the registered one.
     */
    private CommandHandler commandHandler;
    private SysNotifyListener sysNotifyHandler;
    private ChatMessageListener messageHandler;
    private MediaCallListener mediaCallHandler;
    private LiveVideoCallListener liveVideoHandler;
    private IMLiveMsgListener liveMessageHandler;

    /**
     * Registered in onCreate for wired and Bluetooth headset changes; unregistered in onDestroy.
     */
    private HeadsetReceiver mHeadsetReceiver;

    /**
     * Created and registered by registerBroadcast from initView; onDestroy unregisters it.
     */
    private DynamicBroadcastReceiver mReceiver;

    private PageAdapter pageAdapter;
    private PublicDialog publicDialog;
    /**
     * Set by showAuditDialog; onPause dismisses it and onAuditConfirm dismisses it after routing
     * the user.
     */
    private AuditDialog auditDialog;
    /**
     * Page index of HeartbeatFragment in the current tab set, -1 until a tab set with the party
     * button is built. setSelect treats this page like page 0 and lays the pager out under the
     * bottom bar.
     */
    private int heartBeatIndex = -1;
    /**
     * Only DYNAMIC_BROADCAST_ACTION is in the filter built by registerBroadcast;
     * DynamicBroadcastReceiver also accepts STATIC_BROADCAST_ACTION if one is delivered to it.
     */
    public static final String DYNAMIC_BROADCAST_ACTION = "com.tencent.testand.DynamicBroadcast";
    public static final String STATIC_BROADCAST_ACTION = "com.tencent.testand.StaticBroadcast";

    /**
     * Callee profile built in onIMCallEvent; kept in a field so the StreamPrepareHelper callback
     * can pass it to LiveActivity or VoiceCallActivity.
     */
    RoomInfo2 hotResponse;
    /**
     * Subscription of the audit image request, disposed in both its result and error handlers.
     */
    private Disposable auditDisposable;
    /**
     * Ordered pages: the list index equals both the ViewPager page and the Integer tag on the
     * matching bottom-bar view. initViewPager clears and refills it, so every index held elsewhere
     * refers to the newest tab set.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Lets showUpdateDialog act once per activity instance; it is cleared on the first call,
     * whatever the result.
     */
    private boolean isShowUpdateDialog = true;
    /**
     * Uptime of the last update dialog; a new one needs more than 3000 ms since then.
     */
    private long lastUpdateDialogTime;

    private RateHomeDialog rateHomeDialog;

    /**
     * Controllers of the three highlight guides; each is removed 4000 ms after it appears by
     * dismissGuide, goDismissGuide or goDismissGuide2.
     */
    private Controller god_girl_guide;
    private Controller live_guide;

    private Controller party_guide;

    /**
     * Request code of SplashBannerActivity; its result makes onActivityResult replay the checks
     * deferred while the banner showed.
     */
    private static final int REQUEST_CODE_SPLASH_BANNER = 2000;
    /**
     * Taken from the launch intent; when not empty the banner is shown first and checkGuide and
     * checkLimitedGems put themselves in delayedInfo instead of running.
     */
    private String splashBanner = "";
    /**
     * A set, so a check deferred several times while the banner is open still runs just once when
     * the banner result arrives.
     */
    private HashSet<DelayedInfo> delayedInfo = new HashSet<>();
    /**
     * Starts at -1 so the first setSelect always counts as a tab change and sends the show event
     * for the first page.
     */
    private int lastSelectedTab = -1;

    /**
     * Names the two checks that can be postponed behind the splash banner.
     */
    private enum DelayedInfo {
        DailySign,
        LimitedGems
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, where starting an activity
     * without it fails. initView reads the startType extra and acts on the value 1 only.
     */
    public static Intent getStartIntent(Context ctx, int startType) {
        Intent intent = new Intent(ctx, HomeActivity.class);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("startType", startType);
        return intent;
    }

    /**
     * Starts the screen through getStartIntent(Context, int).
     */
    public static void start(Context context, int startType) {
        context.startActivity(getStartIntent(context, startType));
    }

    /**
     * NEW_TASK together with CLEAR_TASK drops every activity in the task, so this screen becomes
     * the only one; no startType or type extra is set.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running HomeActivity at the top of its task, so the
     * "type" extra arrives through onNewIntent instead of a fresh onCreate.
     */
    public static Intent getStartIntent(Context ctx, String type) {
        Intent intent = new Intent(ctx, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(ctx instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("type", type);
        return intent;
    }

    public static void start(Context context, String type) {
        context.startActivity(getStartIntent(context, type));
    }

    @Override
    protected int getContentView() {
        return 2131558445;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isSecure() {
        return true;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 跳转到消息界面的指定页
     *
     * @param page 0 消息列表  1 好友界面
     */

    public void goMessagePage(int page) {
        // Every MessageFragment in the current tab set is asked to show the inner page; the
        // ViewPager itself is not moved to the message tab. With no MessageFragment nothing
        // happens. GO_TO_FRIENDS also passes 2.
        for (Fragment fragment : fragments) {
            if (fragment instanceof MessageFragment) {
                ((MessageFragment) fragment).goPage(page);
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both values are read before super.onCreate so they describe the user as stored at
        // launch, before any tab setup can run checkAndSendVipEvent or checkAndSendGemsEvent,
        // which compare against them.
        isVipOnStart = AppPrefs.getInstance().getUserInfo().getVipStatus() == 1;
        balance = AppPrefs.getInstance().getUserInfo().getGems();
        super.onCreate(savedInstanceState);
        // Ad setup and remote config fetch start before the ad loads below, which ask the same
        // AdManager instance.
        AdManager.getInstance(this).init();
        FirebaseConfigLoader.getInstance().fetch();
        AppPrefs.getInstance().resetDailyCounters();
        // Home ads are loaded only for users whose VIP status is not 1 and when ads are not
        // disabled; the extra placement also needs the extra ad switch at 1.
        if (AppPrefs.getInstance().getUserInfo().getVipStatus() != 1 && !AdManager.isAdDisabled()) {
            AdManager.getInstance(this).load(AdPlacements.HOME);
            if (AppPrefs.getInstance().getExtraAdSwitch() == 1) {
                AdManager.getInstance(this).load(AdPlacements.HOME_EXTRA);
            }
        }
        // A null extra keeps splashBanner null, which hasSplashBanner treats as no banner.
        if (getIntent() != null) {
            splashBanner = getIntent().getStringExtra("splashBanner");
        }
        // Launched for a result so onActivityResult learns when the banner closes and can run the
        // checks that waited for it.
        if (hasSplashBanner()) {
            startActivityForResult(new Intent(this, SplashBannerActivity.class), REQUEST_CODE_SPLASH_BANNER);
        }
        LogUtils.debug("show star :", "rate : " + AppPrefs.getInstance().getShowRate()
                + "--- rate vip --- " + AppPrefs.getInstance().getShowRateVip()
                + "--Boolean --" + AppPrefs.getInstance().isShowRateDialog());
        // The showRate pref works as a launch counter. Starting from 0 and 0, the first launch
        // stores 1; the next launch sees showRate 1, shows the dialog unless it was already
        // answered, and stores 2 in both prefs, so later launches only keep counting up (3, 4,
        // ...) and do not reach this branch through showRate again.
        if (AppPrefs.getInstance().getShowRate() != 1 && AppPrefs.getInstance().getShowRateVip() != 1) {
            int rateCount = AppPrefs.getInstance().getShowRate();
            AppPrefs.getInstance().setShowRate(rateCount + 1);
        } else {
            if (!AppPrefs.getInstance().isShowRateDialog()) {
                rateHomeDialog = RateHomeDialog.create(getSupportFragmentManager());
                rateHomeDialog.show();
                rateHomeDialog.setOnclickListner(v -> onRateSubmit(v));
                // Only the VIP trigger marks the dialog as handled at once; in the other case
                // clickSubmit sets the flag when the user submits.
                if (AppPrefs.getInstance().getShowRateVip() == 1) {
                    AppPrefs.getInstance().setShowRateDialog(true);
                }
            }
            AppPrefs.getInstance().setShowRate(2);
            AppPrefs.getInstance().setShowRateVip(2);
        }
        // Reports whether the app may post notifications, as one of two MobclickAgent events per
        // launch.
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        LogUtils.logBoolean("notification is true", areNotificationsEnabled);
        if (areNotificationsEnabled) {
            MobclickAgent.onEvent(this, "notification_on");
        } else {
            MobclickAgent.onEvent(this, "notification_off");
        }
        // Removes old preloaded call videos before new ones can be cached by onVideoPreload.
        checkTimestamp();
        // Value 1 hides the floating window and is moved to 2, so only the first HomeActivity
        // after that marker was set hides it.
        if (SocialApplication.isAppRestart == 1) {
            FloatWindowManager.getInstance().hideFloatWindow();
            SocialApplication.isAppRestart = 2;
        }
        // Clears audio session state at every creation of this screen.
        AudioSessionManager.getInstance().reset();
        // First invite delay is IntervalUtils.random(min, max) seconds times 1000; with prefs 30
        // and 60 and a draw of 45 the first message fires after 45 000 ms. Later rounds use the
        // interval prefs instead of these first-delay prefs.
        int min = (int) AppPrefs.getInstance().getLiveVideoInviteFirstMin();
        int max = (int) AppPrefs.getInstance().getLiveVideoInviteFirstMax();
        if (isLiveInviteEnable()) {
            liveInviteHandler.sendEmptyMessageDelayed(MSG_REFRESH_LIVE_INVITE, IntervalUtils.random(min, max) * 1000);
        }
        // Covers wired plug events and Bluetooth headset connection changes; HeadsetReceiver
        // switches the speakerphone for both.
        IntentFilter headsetFilter = new IntentFilter();
        mHeadsetReceiver = new HeadsetReceiver();
        headsetFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        headsetFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(mHeadsetReceiver, headsetFilter);
        // checkGuide runs here only when all three guide prefs are set; HOT_GUIDE_FINISH can run
        // it later.
        if (AppPrefs.getInstance().isShowGuidHome() && AppPrefs.getInstance().isStartGuid()
                && AppPrefs.getInstance().isShowQuickCall()) {
            checkGuide();
        }
        // The permission dialog shows when its pref allows it and either one of the four runtime
        // permissions is missing or the floating-window permission is not granted.
        if (AppPrefs.getInstance().isShowPermissionDialog()
                && (!AndPermission.hasPermissions(this, "android.permission.RECORD_AUDIO",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
                || !FloatWindowManager.getInstance().hasPermission(this))) {
            PermissionDialog.create(getSupportFragmentManager()).show();
        }
        // The anchor invite dialog opens at launch only for user type 1 or 3 with VIP status 1,
        // the invite feature enabled, and at least one of the live or god-girl home guides already
        // shown. Otherwise it comes later from the end of those guides.
        int userType = AppPrefs.getInstance().getUserInfo().getUserType();
        if (userType != 5 && AppPrefs.getInstance().getUserInfo().getVipStatus() == 1
                && (AppPrefs.getInstance().isShowGuidHomeLive() || AppPrefs.getInstance().isShowGuidHomeGirl())
                && AppPrefs.getInstance().isAnchorInviteEnabled() && (userType == 1 || userType == 3)) {
            getAnchorInviteDialog();
        }
        // Analytics reporters are set up once the user info has been read, since both methods pass
        // stored user fields.
        initAnalyticsStats();
        setFirebaseUserProperty();
    }

    @Override
    protected void initView() {
        // Turns the optional update prompt back on for each launch; its Cancel button turns it off
        // again for the rest of the session.
        AppPrefs.getInstance().setShowUpdateDialog(true);
        int type = getIntent().getIntExtra("startType", 0);
        if (type == 1) {
            startType = 1;
        }
        // Returning true consumes the touch; that happens only when the MessageFragment reports it
        // had a menu to close.
        mBinding.touchBlockView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return checkDismissMenu();
            }
        });
        // Receiver setup comes first; the first initViewPager builds tabs from cached prefs with
        // isViewPagerStable false, and requestConfig rebuilds them with true once server config
        // arrives.
        registerBroadcast();
        initViewPager(true, false);
        // Uses mBinding.imgRemind, so it needs the binding ready before it runs.
        connectIM();
        systemBar();
        LogUtils.debug("keyUserInfo : ", AppPrefs.getInstance().getUserInfo().toString());
        // 处理系统通知
        handleSysNotify();
        initSound();
        // Preloading runs through AppFlags.runAsync, off the setup sequence here.
        AppFlags.runAsync(() -> PreloadManager.getInstance().preload());
        mBinding.limitedTime.setType(1001);
        // Three requests start in parallel; the version result, or its error, then triggers
        // requestConfig.
        requestOpenApp();
        Map<String, Object> params = new HashMap<>();
        params.put("af_user_type", AppPrefs.getInstance().getStatusValue());
        Analytics.getInstance()
                .logEventWithParams("launch_home_page", params);
        updateVersionInfo();
        NotifyManager.getInstance().load();
        requestPayNotifyList();
    }

    /**
     * Only the first MessageFragment is asked; false when the tab set has none, so the touch
     * passes through.
     */
    private boolean checkDismissMenu() {
        boolean ret = false;
        for (Fragment fragment : fragments) {
            if (fragment instanceof MessageFragment) {
                ret = ((MessageFragment) fragment).checkDismissMenu();
                break;
            }
        }
        return ret;
    }

    /**
     * Each preload entry older than 30 minutes (1 800 000 ms = 30 × 60 × 1000) has its file
     * deleted; a file saved 31 minutes ago gives 1 860 000 ms and is removed. Entries stay in the
     * pref list and a failed delete is only printed.
     */
    private void checkTimestamp() {
        ArrayList<LocationVideoFile> list = AppPrefs.getInstance().getLocationVideoFiles();
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                LocationVideoFile videoFile = list.get(i);
                String path = videoFile.getPath();
                long time = videoFile.getTime();
                // 缓存超过30分钟则删除
                if (!TextUtils.isEmpty(path) && System.currentTimeMillis() - time > 1800000L) {
                    try {
                        VideoCacheUtils.delete(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }


    // 处理系统推送消息
    private void handleSysNotify() {
        // The extra holds a notification payload parsed by NotifyParser; for each category that
        // has entries only the last one is acted on.
        Intent intent = getIntent();
        String content = intent.getStringExtra("content");
        if (CollectionUtils.isNotEmpty(content)) {
            IMLogger.debug("notify", "content: " + content);
            NotifyBundle bundle = NotifyParser.parse(content);
            if (CollectionUtils.isNotNull(bundle)) {
                if (CollectionUtils.isNotEmpty(bundle.messages)) {
                    List<ChatMessage> list = bundle.messages;
                    // Opens chat with the sender of the last message in the bundle.
                    ChatMessage chat = list.get(list.size() - 1);
                    IMChatActivity.start(this, chat.convId, ImUser.fromMessage(chat));
                }

                if (CollectionUtils.isNotEmpty(bundle.mediaCalls)) {
                    List<IMMediaCallConnectInfo> list = bundle.mediaCalls;
                    IMMediaCallConnectInfo info = list.get(list.size() - 1);
                    // Goes through handleMediaCallComing so the busy check and call routing apply
                    // as for live calls.
                    handleMediaCallComing(info);
                }

                // The last system notice's link is opened, then the notice is marked read with
                // true, the value the click path also uses.
                if (CollectionUtils.isNotEmpty(bundle.sysNotifies)) {
                    if (CollectionUtils.isNotEmpty(bundle.sysNotifies)) {
                        List<SysNotify> list = bundle.sysNotifies;
                        SysNotify item = list.get(list.size() - 1);
                        JumpHelper.jump(this, item.jumpLink);
                        NotifyManager.getInstance().markRead(item.notifyId, true);
                    }
                }
                CollectionUtils.isNotEmpty(bundle.otherNotifies);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Three independent request codes: the floating-window permission, the splash banner, and
        // 101.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FloatWindowManager.REQUEST_PERMISSION) {
            /*悬浮窗口*/
            if (FloatWindowManager.getInstance().hasPermission(HomeActivity.this)) {
                LogUtils.debug("float -->", "成功");
                MobclickAgent.onEvent(SocialApplication.getContext(), "room_close_keep_right_succ");
                FloatController.getInstance().setKeepRoom(true);
                FloatWindowManager.getInstance().showFloatWindow(this);
            } else {
                MobclickAgent.onEvent(SocialApplication.getContext(), "room_close_keep_right_fail");
                LogUtils.debug("float -->", "失败");
                FloatController.getInstance().setKeepRoom(false);
                FloatWindowManager.getInstance().hideFloatWindow();
            }
        } else if (requestCode == REQUEST_CODE_SPLASH_BANNER) {
            // Cleared first so hasSplashBanner is false and the replayed checks run instead of
            // deferring themselves again.
            clearSplashBanner();
            if (delayedInfo.contains(DelayedInfo.DailySign)) {
                checkGuide();
            }
            if (delayedInfo.contains(DelayedInfo.LimitedGems)) {
                checkLimitedGems();
            }
        }
        // Request code 101 is only answered by posting HEART_BEAT_PERMISSION on EventBus.
        if (requestCode == 101) {
            EventBus.getDefault().post("HEART_BEAT_PERMISSION");
        }
    }

    /**
     * Logs the stored user into the IM client with the stored token, then creates and registers
     * one handler per IM event kind. The same instances are kept in fields for removal in
     * onDestroy.
     */
    private void connectIM() {
        // 初始化基础设置
        AppSettings.Builder settings = AppSettings.builder();
        settings.setAppConfig(ImAppConfig.get());
        settings.setSession(ImSession.create());
        // 登录
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        ImUser imUser = ChatIdHelper.toImUser(userInfo);
        imUser.setToken(AppPrefs.getInstance().getToken());
        IMClient.getInstance().login(imUser, null, null);
        // Wrapped so an analytics login failure is only logged and the listener setup below still
        // runs.
        try {
            ThinkingTracker.getInstance().login(String.valueOf(imUser.getUserId()));
        } catch (Exception e) {
            LogUtils.logError(e);
        }
        // 监测网络状态
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkStatusReceiver = new NetStatusReceiver();
            registerReceiver(networkStatusReceiver, filter);
        }
        // 监听媒体事件
        mediaCallHandler = new MediaCallEventAdapter() {
            @Override
            public void onPrepared(IMMediaCallPreparedInfo info) {
                IMLogger.debug("media home", "onPrepared");
            }

            @Override
            public void onError(IMMediaCallErrorInfo info) {
            }

            // A cancelled call while AudioRoomActivity is on top is passed to it as
            // AudioRoomEvent(true).
            @Override
            public void onFinish(IMMediaCallFinishInfo info) {
                if (info.msgType == IMMediaCallMsgType.CANCEL || info.msgType == IMMediaCallMsgType.CANCEL_BY) {
                    if ((ActivityStack.getInstance().getTopActivity()) instanceof AudioRoomActivity) {
                        EventBus.getDefault().post(new AudioRoomEvent(true));
                    }
                }
            }

            @Override
            public void onConnected(IMMediaCallConnectInfo info) {
            }

            // In the foreground the call goes to handleMediaCallComing; in the background a
            // notification is shown, whose tap comes back through notifyClickReceiver as
            // "media_call".
            @Override
            public void onConnecting(IMMediaCallConnectInfo info) {
                IMLogger.debug("media home", "onComingIn");
                if (SocialApplication.get().isForeground()) {
                    handleMediaCallComing(info);
                } else {
                    NotificationHelper.showCallNotification(HomeActivity.this, info);
                }
            }
        };
        // 监听live video 事件
        liveVideoHandler = new LiveVideoCallbackAdapter() {

            @Override
            public void onInvite(IMLiveVideoInviteNotify notify) {
                IMLogger.debug("live video", "onInvited");
            }
        };
        // 监听离线系统通知
        sysNotifyHandler = new SysNotifyListener() {
            @Override
            public void onOfflineMessages(NotifyBatch batch, List<ChatMessage> msgList) {
                if (!SocialApplication.get().isForeground()) {
                    NotificationHelper.showMessageNotification(HomeActivity.this, msgList);
                }
            }

            @Override
            public void onOfflineCalls(NotifyBatch batch, List<IMMediaCallConnectInfo> list) {
                if (!SocialApplication.get().isForeground() && CollectionUtils.isNotEmpty(list)) {
                    if (!AppSettings.clientApi.isBusy(false)) {
                        IMMediaCallConnectInfo info = list.get(list.size() - 1);
                        NotificationHelper.showCallNotification(HomeActivity.this, info);
                    }
                }
            }

            @Override
            public void onPayNotify(NotifyBatch batch, List<PaymentNotify> list) {
                if (CollectionUtils.isNotEmpty(list)) {
                    EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
                    PaymentNotify pay = list.get(list.size() - 1);
                    Map params = new HashMap();
                    params.put("af_type", pay.getType());
                    params.put("af_channel", pay.getChannel());
                    params.put("af_revenue", pay.amount);
                    params.put("af_currency", pay.productCurrency);
                    params.put("af_content_id", pay.productId);
                    params.put("af_order_id", pay.orderId);
                    if (AppPrefs.getInstance().getAfEventClientControl() == 1) {
                        Analytics.getInstance().logEventWithParams("af_purchase", params);
                    }
                    if (pay.getType().equals("VIP")) {
                        TrackingManager.getInstance().onVipPurchased();
                    }
                    if (pay.getType().equals("GEM")) {
                        TrackingManager.getInstance().onGemsPurchased();
                    }

                    sendPayEvent(pay);

                    IMLogger.debug("af", "pay info = " + pay.toString());
                    IMLogger.debug("af", "pay info = " + params.toString());
                }
            }

            @Override
            public void onSysNotify(NotifyBatch batch, List<SysNotify> list) {
                if (CollectionUtils.isNotEmpty(list)) {
                    NotifyManager.getInstance().markRead(batch.id, false);

                    for (SysNotify item : list) {
                        item.notifyId = batch.id;
                        NotificationHelper.showSysNotification(HomeActivity.this, item);
                    }
                }
            }

            @Override
            public void onActivityNotify(NotifyBatch batch, List<SysNotify> list) {
            }

        };
        // 监听聊天事件
        messageHandler = new ChatMessageListener() {

            @Override
            public void onStatusChanged(String msgId, ChatStatus status, boolean proc) {
                if (status == ChatStatus.RECV_UNREADED) {
                    ChatMessage msg = ImManager.getInstance().getMessage(msgId);
                    if (CollectionUtils.isNotNull(msg) && msg.direction == ChatDirection.SEND) {
                        if (msg.msgType != ChatType.MEDIA_CALL_CANCEL
                                && msg.msgType != ChatType.MEDIA_CALL_DECLINE
                                && msg.msgType != ChatType.MEDIA_CALL_END) {
                            mSoundPoolManager.play(0);
                        }
                    }
                    if (CollectionUtils.isNotNull(msg) && msg.direction == ChatDirection.SEND) {
                        if (msg.msgType == ChatType.SAY_HI) {
                            AppPrefs.getInstance().incrementSayHiCount();
                        }
                    }
                }
            }

            @Override
            public void onMessages(List<ChatMessage> messageList) {
                if (!SocialApplication.get().isForeground()) {
                    NotificationHelper.showMessageNotification(HomeActivity.this, messageList);
                } else {
                    // An empty list or an offline last message ends handling with no sound, toast
                    // or event.
                    if (!CollectionUtils.isNotEmpty(messageList)) {
                        return;
                    }
                    ChatMessage top = messageList.get(messageList.size() - 1);
                    if (top.offline) {
                        return;
                    }
                    // Gift messages make no sound or toast while the IM client is busy with a
                    // call.
                    if (top.msgType == ChatType.GIFT || top.msgType == ChatType.GIFT_GLOBAL || top.msgType == ChatType.GIFT_REQUEST) {
                        if (AppSettings.clientApi.isBusy(false)) {
                            return;
                        }
                    }
                    // A global gift, marked by MsgGiftEntity.isGlobal, ends handling here with no
                    // sound or toast.
                    if (top.msgType == ChatType.GIFT || top.msgType == ChatType.GIFT_GLOBAL) {
                        if (top.extensionData instanceof MsgGiftEntity && ((MsgGiftEntity) top.extensionData).isGlobal) {
                            return;
                        }
                    }

                    // 有收到的非通话消息才提醒
                    boolean reminder = false;
                    for (ChatMessage msg : messageList) {
                        if (CollectionUtils.isNotNull(msg) && msg.direction == ChatDirection.RECV) {
                            // 如果是通话和挂断不提醒
                            if (msg.msgType != ChatType.MEDIA_CALL_CANCEL
                                    && msg.msgType != ChatType.MEDIA_CALL_DECLINE
                                    && msg.msgType != ChatType.MEDIA_CALL_END) {
                                reminder = true;
                                break;
                            }
                        }
                    }
                    if (reminder) {
                        mSoundPoolManager.play(1);
                    }
                    // 如果在聊天不提醒
                    if (reminder && !isChatting()) {
                        ChatMessage msg = messageList.get(messageList.size() - 1);
                        int msgUnreadCount = ConversationRepository.getInstance().getUnreadCount(msg.convId);
                        String content = "";
                        if (msgUnreadCount <= 1) {
                            content = String.format(Locale.ENGLISH, "%s", msg.content);
                        } else {
                            content = String.format(Locale.ENGLISH, "[%d] %s", msgUnreadCount, msg.content);
                        }
                        ToastUtils.showMessage(true, msg.fromNick, content, msg.avater,
                                v -> IMChatActivity.start(HomeActivity.this, msg.convId, ImUser.fromMessage(msg)));
                    }
                    // Reports a received chat message to ThinkingTracker; a failure while building
                    // the map is only printed.
                    if (top.direction == ChatDirection.RECV && ChatEventParams.isChatMessage(top)) {
                        try {
                            Map<String, Object> params = ChatEventParams.buildMessageParams("received", top);
                            params.put("msg_tag", "0");
                            params.put("msg_type", String.valueOf(top.msgType.value()));
                            params.put("msg_id", top.msgId);
                            params.put("result", "1");
                            ThinkingTracker.getInstance().trackWithMap("im_msg_send_rec", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };

        commandHandler = new CommandCallback() {
            @Override
            public void onCommand(CmdType type, Object info) {

            }

            @Override
            public void onGlobalGift(ChatMessage chat, MsgGiftEntity entity) {
                if (!chat.offline && SocialApplication.get().isForeground()) {
                    GlobalGiftView.show(chat);
                }
            }

            @Override
            public void onVideoPreload(VideoPreloadEntity preloadEntity) {
                if (preloadEntity != null) {
                    IMLogger.debug("cmd", "video preload:" + preloadEntity.videoUrl);
                    String preloadTo = String.valueOf(preloadEntity.userId);
                    String preloadUrl = preloadEntity.videoUrl;
                    if (TextUtils.isEmpty(preloadTo) || TextUtils.isEmpty(preloadUrl)) {
                        return;
                    }
                    MobclickAgent.onEvent(SocialApplication.getContext(), "call_video_msg");
                    FirebaseTracker.getInstance().logEvent("call_video_msg");
                    if (!VideoCacheUtils.exists(preloadTo)) {
                        String temp = VideoCacheUtils.getCachePath(preloadTo);
                        LocationVideoFile locationVideoFile = new LocationVideoFile();
                        locationVideoFile.setPath(temp);
                        locationVideoFile.setTime(System.currentTimeMillis());
                        AppPrefs.getInstance().addLocationVideoFile(locationVideoFile);
                        VideoPreloader.getInstance().preload(preloadUrl, temp);
                    }
                }
            }
        };

        liveMessageHandler = msgNotifyEntity -> {

        };

        // 绑定消息监听
        IMClient.getInstance().addMediaCallListener(mediaCallHandler);
        IMClient.getInstance().addLiveVideoListener(liveVideoHandler);
        IMClient.getInstance().addSysNotifyListener(sysNotifyHandler);
        IMClient.getInstance().addChatMessageListener(messageHandler);
        IMClient.getInstance().addCommandHandler(commandHandler);
        IMClient.getInstance().addLiveMsgListener(liveMessageHandler);

        // Sets the unread dot once from the current count; the listener below keeps it in step
        // afterwards.
        if (IMClient.getInstance().getUnreadCount() > 0) {
            mBinding.imgRemind.setVisibility(View.VISIBLE);
        } else {
            mBinding.imgRemind.setVisibility(View.INVISIBLE);
        }
        // 更新未读数
        IMClient.getInstance().setUnreadCountListener(unreadNum -> setRemindVisible(unreadNum));
        // 监听通知点击广播
        IntentFilter filter = new IntentFilter("com.teltevel.live.CLICK_NOTIFICATION");
        // Reacts to taps on notifications posted by NotificationHelper; the receiver is registered
        // as not exported, so other apps cannot send it this action.
        notifyClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null) {
                    return;
                }
                String action = null;
                Serializable object = null;
                // Reading a Serializable extra can throw; on failure action stays null and the
                // broadcast is ignored.
                try {
                    action = intent.getStringExtra("action");
                    object = intent.getSerializableExtra("data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (action == null) {
                    return;
                }

                switch (action) {
                    case "message":
                        if (object instanceof ChatMessage) {
                            ChatMessage chat = (ChatMessage) object;
                            IMChatActivity.start(HomeActivity.this, chat.convId, ImUser.fromMessage(chat));
                            NotificationHelper.cancel(chat.convId);
                        }
                        break;
                    case "media_call":
                        if (object instanceof IMMediaCallConnectInfo) {
                            IMMediaCallConnectInfo info = (IMMediaCallConnectInfo) object;
                            // The call goes through the same busy check and routing as a live
                            // incoming call, then its notification is cancelled by caller id.
                            handleMediaCallComing(info);
                            NotificationHelper.cancel(info.fromUin);
                        }
                        break;
                    case "sys_message":
                        if (object instanceof SysNotify) {
                            SysNotify item = (SysNotify) object;
                            // The notice link is opened and the notice marked read with true.
                            JumpHelper.jump(HomeActivity.this, item.jumpLink);
                            NotifyManager.getInstance().markRead(item.notifyId, true);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        ContextCompat.registerReceiver(this, notifyClickReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Any count above zero shows the dot; zero or a negative count hides it while keeping its
     * layout space.
     */
    private void setRemindVisible(int unreadNum) {
        if (unreadNum > 0) {
            mBinding.imgRemind.setVisibility(View.VISIBLE);
        } else {
            mBinding.imgRemind.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Three sound resources are loaded in order; play and stop use the indices 0, 1 and 2.
     */
    private void initSound() {
        mSoundPoolManager = new SoundPoolManager();
        mSoundPoolManager.load(this, new int[]{2131820566, 2131820565, 2131820563});
    }

    /**
     * Chat counts as open only when IMChatActivity is the top activity.
     */
    public boolean isChatting() {
        return ActivityStack.getInstance().getTopActivity() instanceof IMChatActivity;
    }


    // 处理来电

    private void handleMediaCallComing(IMMediaCallConnectInfo info) {
        // While the IM client is busy an incoming call is dropped here with no screen, event or
        // notification.
        if (AppSettings.clientApi.isBusy(false)) {
            return;
        }

        RoomInfo2 userInfo = new RoomInfo2();
        userInfo.setRoomId(info.roomId);
        userInfo.setUserId(info.fromUin);
        userInfo.setNickname(info.fromNick);
        userInfo.setAvatar(info.fromAvatar);
        // An empty age becomes 0; userType 0 or below is replaced by 1.
        userInfo.setAge(!TextUtils.isEmpty(info.age) ? Integer.valueOf(info.age) : 0);
        userInfo.setCountry(info.country);
        userInfo.setCountryIcon(info.countryIcon);
        userInfo.setCalled(true);
        userInfo.setUserType(info.userType > 0 ? info.userType : 1);

        // With no top activity the call screen starts directly. During a live session it goes to
        // the live screen as CallEvent; over AudioRoomActivity it goes to that screen as
        // AudioRoomEvent; otherwise it starts directly.
        Activity top = ActivityStack.getInstance().getTopActivity();
        if (top != null) {
            if (AppSettings.clientApi.isInLive()) {
                EventBus.getDefault().post(new CallEvent(info, userInfo));
            } else {
                if (top instanceof AudioRoomActivity) {
                    Log.e(TAG, "onCallEvent: ");
                    EventBus.getDefault().post(new AudioRoomEvent(info, userInfo));
                } else {
                    startCall(info, userInfo);
                }
            }
        } else {
            startCall(info, userInfo);
        }
    }

    private void startCall(IMMediaCallConnectInfo info, RoomInfo2 userInfo) {
        // FINISH_LIVE is posted before the call screen opens. The ZG helper is released unless the
        // floating window is showing, which keeps what that window uses.
        EventBus.getDefault().post("FINISH_LIVE");
        if (!FloatWindowManager.getInstance().isShowing()) {
            ZGBaseHelper.getInstance().release();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("user_property", TrackingManager.getInstance().getUserProperty());
        MobclickAgent.onEvent(SocialApplication.getContext(), "match_received", map);
        // Video calls open LiveActivity with the call duration and are tracked; voice calls open
        // VoiceCallActivity. Any other call type opens nothing.
        if (info.callType == IMMediaCallType.VIDEO) {
            ChatOpenEvent.source = "coming";
            LiveActivity.start(HomeActivity.this, userInfo, false, true, info.duration);
            try {
                Map<String, Object> params = CallEventParams.buildRoomCallParams(userInfo);
                ThinkingTracker.getInstance().trackWithMap("video_call_receive", params);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        if (info.callType == IMMediaCallType.VOICE) {
            VoiceCallActivity.start(HomeActivity.this, userInfo, true, info.duration);
        }
    }

    @Override
    protected void onDestroy() {
        DisposableUtils.dispose(mCountryDisposable);
        DisposableUtils.dispose(disposable);
        DisposableUtils.dispose(mStatusDisposable);
        DisposableUtils.dispose(mVersionInfoDisposable);
        IMClient.getInstance().removeMediaCallListener(mediaCallHandler);
        IMClient.getInstance().removeLiveVideoListener(liveVideoHandler);
        IMClient.getInstance().removeSysNotifyListener(sysNotifyHandler);
        IMClient.getInstance().removeChatMessageListener(messageHandler);
        IMClient.getInstance().removeCommandHandler(commandHandler);
        IMClient.getInstance().removeLiveMsgListener(liveMessageHandler);

        liveInviteHandler.removeCallbacksAndMessages(null);

        if (notifyClickReceiver != null) {
            unregisterReceiver(notifyClickReceiver);
        }

        if (networkStatusReceiver != null) {
            unregisterReceiver(networkStatusReceiver);
        }

        if (mHeadsetReceiver != null) {
            unregisterReceiver(mHeadsetReceiver);
        }

        if (mSoundPoolManager != null) {
            mSoundPoolManager.stop(0);
            mSoundPoolManager.stop(1);
            mSoundPoolManager.stop(2);
            mSoundPoolManager.release();

        }
        if (publicAnchorDialog != null && publicAnchorDialog.isShow()) {
            publicAnchorDialog.dismissAllowingStateLoss();
        }
        unregisterReceiver(mReceiver);

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms finish the screen and end the process. exitTime starts
        // at 0, so the first press shows the toast; a second press 1500 ms later exits, while one
        // 2500 ms later shows the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ExitToast.show(this.getString(2131886691));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseEvent purchaseEvent) {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity instanceof PayActivity2 || activity instanceof WalletsActivity) {
            return;
        }
        Purchase purchase = purchaseEvent.getPurchase();
        if (purchase != null) {
            BillingManager.reportPurchase(purchase);
        }
    }

    @Subscribe
    public void onIMCallEvent(ChatOpenEvent event) {
        if (AppPrefs.getInstance().getUserInfo().getUserType() != 5
                && AppPrefs.getInstance().getUserInfo().getVipStatus() != 1
                && AppPrefs.getInstance().getFreeCallSwitch() != 1) {
            ToastUtils.setPaySource(1001);
            SubscriptionActivity.start(this);
            return;
        }
        if (LiveStreamManager.getInstance().isLiving()) {
            LiveStreamManager.getInstance().stop();
            EventBus.getDefault().post("FINISH_LIVE");
            ZGBaseHelper.getInstance().release();
        }
        if (event != null) {
            // Builds the callee profile from the event user; an empty age becomes 0.
            hotResponse = new RoomInfo2();
            hotResponse.setUserId(event.getUser().getUserId());
            hotResponse.setNickname(event.getUser().getUserName());
            hotResponse.setAvatar(event.getUser().getAvatar());
            hotResponse.setAge(!TextUtils.isEmpty(event.getUser().getAge()) ? Integer.valueOf(event.getUser().getAge()) : 0);
            hotResponse.setCountry(event.getUser().getCountry());
            hotResponse.setCountryIcon(event.getUser().getNationalFlag());
            hotResponse.setUserType(event.getUser().getType());
            HashMap<String, String> map = new HashMap<>();
            map.put("user_property", TrackingManager.getInstance().getUserProperty());
            map.put("source", TrackingManager.getInstance().getSource(event.getSource()));
            MobclickAgent.onEvent(SocialApplication.getContext(), "match_request", map);
            // The IM call state is reset before stream preparation starts for the callee id.
            ImManager.getInstance().resetCall();
            StreamPrepareHelper.getInstance().startPrepare(new StreamPrepareHelper.PrepareCallback() {
                @Override
                public void onFailed(int code) {
                    // Preparation failed: a toast shows, and for call type 2 a video_click event
                    // with result 0 is tracked.
                    ToastUtils.show(false, getString(2131887500), 2131231676);
                    if (event.getCallType() == 2) {
                        try {
                            Map<String, Object> params = CallEventParams.buildCallParams(event.getUser(), null, null, false);
                            params.put("result", "0");
                            ThinkingTracker.getInstance().trackWithMap("video_click", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onSuccess(RoomStatus checkResult) {
                    // Call type 2 opens LiveActivity. An online callee opens it when balance
                    // suffices and otherwise sends the user to PayActivity2; invites accepted from
                    // the live-invite dialog carry source 10005 and are counted separately. An
                    // offline callee, unless the call is free, sends a user who is not type 5, has
                    // VIP status 1 and has the VIP call switch not at 1 to the pay page; every
                    // other case opens LiveActivity without balance.
                    if (event.getCallType() == 2) {
                        if (checkResult.isOnline()) {
                            if (checkResult.isBalanceEnough()) {
                                LiveActivity.start(HomeActivity.this, hotResponse, checkResult.isBalanceEnough(),
                                        checkResult, event.getSource());
                            } else {
                                ToastUtils.setPaySource(1002);
                                PayActivity2.start(HomeActivity.this);
                                if (event.getSource() == 10005) {
                                    MobclickAgent.onEvent(HomeActivity.this, "invite_accept_pay");
                                }
                            }
                        } else if (!checkResult.isFreeCall() && AppPrefs.getInstance().getUserInfo().getUserType() != 5
                                && AppPrefs.getInstance().getUserInfo().getVipStatus() == 1
                                && AppPrefs.getInstance().getVipCallSwitch() != 1) {
                            ToastUtils.setPaySource(1002);
                            PayActivity2.start(HomeActivity.this);
                        } else {
                            LiveActivity.start(HomeActivity.this, hotResponse, false, checkResult, event.getSource());
                        }
                        Analytics.getInstance().logEvent("call_video");
                        FirebaseTracker.getInstance().logEvent("call_video");
                        // Calls whose source maps to "live" also log live_feed_join_success with
                        // the callee country.
                        if ("live".equals(TrackingManager.getInstance().getSource(event.getSource()))) {
                            Map<String, String> params = new HashMap<>();
                            params.put("country", event.getUser().getCountry());
                            MobclickAgent.onEvent(HomeActivity.this, "live_feed_join_success", params);
                        }
                        try {
                            Map<String, Object> params = CallEventParams.buildCallParams(event.getUser(), checkResult, null, false);
                            params.put("result", "1");
                            ThinkingTracker.getInstance().trackWithMap("video_click", params);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (event.getCallType() == 1) {
                        // Call type 1 uses the same pay gate as an offline video call and
                        // otherwise opens VoiceCallActivity with zero duration.
                        if (!checkResult.isFreeCall() && AppPrefs.getInstance().getUserInfo().getUserType() != 5
                                && AppPrefs.getInstance().getUserInfo().getVipStatus() == 1
                                && AppPrefs.getInstance().getVipCallSwitch() != 1) {
                            ToastUtils.setPaySource(1002);
                            PayActivity2.start(HomeActivity.this);
                        } else {
                            VoiceCallActivity.start(HomeActivity.this, hotResponse, false, 0L);
                            Analytics.getInstance().logEvent("call_voice");
                            FirebaseTracker.getInstance().logEvent("call_voice");
                        }
                    }
                }
            }, event.getUser().getUserId(), "", "", "");
        }
    }

    @Subscribe
    public void onLikeEvent(LikeEvent event) {
        // Cancelled likes are ignored. A toast shows only for a one-way like, while the like event
        // and sound 2 cover mutual likes too.
        if (event != null && !event.isCancel()) {
            Analytics.getInstance().logEvent("like");
            FirebaseTracker.getInstance().logEvent("like");
            if (!event.isMutual()) {
                ToastUtils.showWithTitle(true, AppContext.getContext().getString(2131887752),
                        AppContext.getContext().getString(2131887753), 2131232021);
            }
            mSoundPoolManager.play(2);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only asks the runtime to collect.
        System.gc();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Refreshes the country list on each resume and re-applies the selected tab so its layout
        // and animations match startType.
        super.onResume();
        updateCountryList();
        setSelect();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (publicDialog != null && publicDialog.isShow()) {
            AppPrefs.getInstance().setShowUpdateDialog(false);
        }
        // The audit dialog does not stay up while paused; EVENT_UPDATE_HOME_BOTTOM_BTN can show it
        // again after its 4 s gap.
        if (auditDialog != null && auditDialog.isShow()) {
            auditDialog.dismiss();
        }
    }

    private void clickBottomView(View selectView) {
        // The tag is the page index set in initViewPager; views without an Integer tag are
        // ignored.
        if (!(selectView.getTag() instanceof Integer)) {
            return;
        }
        startType = (int) selectView.getTag();
        setSelect();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubscriptionEvent subscriptionEvent) {
        if (subscriptionEvent.isSuccess()) {
            if (!(ActivityStack.getInstance().getTopActivity() instanceof SubscriptionActivity)) {
                SubscriptionLauncher.showResult(subscriptionEvent.getSource());
            }
            updateCountryList();
        }
    }


    /**
     * Applies startType to the bottom bar and pager. Each tagged child is selected and animated
     * when its tag equals startType. The pager bottom is attached either to the bottom of the
     * target view, so the page runs under the bar, or to its top, above an opaque bar.
     */
    private void setSelect() {
        if (mBinding != null) {

            for (int i = 0; i < mBinding.navigation.getChildCount(); i++) {
                View view = mBinding.navigation.getChildAt(i);
                // Untagged children become -1 and so are never selected.
                final Integer position = (view.getTag() != null) ? (Integer) view.getTag() : -1;
                view.setSelected(position == startType);
                animTremble(view, position == startType);

            }
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mBinding.viewPager.getLayoutParams();
            if (isN) {
                // For user type 5 only page 2 with the live room enabled, where that tab set puts
                // LiveRoomStartFragment, is laid out under a transparent bar; every other page
                // sits above an opaque bar.
                if (startType == 2 && AppPrefs.getInstance().getUserInfo().getUserType() == 5 && isEnableLiveRoom) {
                    params.bottomToBottom = 2131363139;
                    params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                    mBinding.navigation.setBackgroundColor(0);
                    mBinding.vWhite.setVisibility(View.INVISIBLE);
                    mBinding.vBlack.setVisibility(View.INVISIBLE);
                } else {
                    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    params.bottomToTop = 2131363139;
                    mBinding.navigation.setBackgroundColor(AppContext.getColor(2131100129));
                    mBinding.vWhite.setVisibility(View.INVISIBLE);
                    mBinding.vBlack.setVisibility(View.VISIBLE);
                }
                // The status bar flag is true on MeFragment and AnchorTaskFragment pages.
                updateNavigation(fragments.get(startType) instanceof MeFragment
                        || (fragments.get(startType)) instanceof AnchorTaskFragment);
                mBinding.viewPager.setLayoutParams(params);
                mBinding.viewPager.setCurrentItem(startType, false);

            } else {
                // Outside the isN layout, page 0 and the heartbeat page run under the bar,
                // coloured only when the navigation colour pref is on and transparent otherwise.
                if (startType == 0
                        || startType == heartBeatIndex) {
                    params.bottomToBottom = 2131363139;
                    params.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
                    final int bgColor = AppPrefs.getInstance().isNavigationColorEnabled() ? AppContext.getColor(2131099711) : 0;
                    mBinding.navigation.setBackgroundColor(bgColor);
                } else {
                    params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
                    params.bottomToTop = 2131363139;
                    mBinding.navigation.setBackgroundColor(AppContext.getColor(2131100129));
                }
                updateNavigation(startType == 0
                        || startType == heartBeatIndex
                        || fragments.get(startType) instanceof MeFragment
                        || (fragments.get(startType)) instanceof AnchorTaskFragment);
                mBinding.viewPager.setLayoutParams(params);
                mBinding.viewPager.setCurrentItem(startType, false);

            }

        }
        // The show event is sent only when the tab changes, and only for four fragment kinds;
        // lastSelectedTab moves even for untracked pages.
        if (lastSelectedTab != startType) {
            try {

                Fragment fragment = fragments.get(startType);
                if (fragment instanceof AnchorPlazaFragment) {
                    ThinkingTracker.getInstance().trackWithMap("home_work_show", new HashMap<String, Object>());
                } else if (fragment instanceof AnchorTaskFragment) {
                    ThinkingTracker.getInstance().trackWithMap("home_task_show", new HashMap<String, Object>());
                } else if (fragment instanceof MessageFragment) {
                    ThinkingTracker.getInstance().trackWithMap("home_message_show", new HashMap<String, Object>());
                } else if (fragment instanceof MeFragment) {
                    ThinkingTracker.getInstance().trackWithMap("home_me_show", new HashMap<String, Object>());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            lastSelectedTab = startType;
        }

    }

    /**
     * Index of the selected page, written by initViewPager, bar clicks and onNewIntent and read by
     * setSelect; it must stay below fragments.size().
     */
    private int startType = 0;

    /**
     * true asks the base class for the status bar mode used on full-bleed pages, false for the
     * other mode.
     */
    private void updateNavigation(boolean isTouchTransparent) {
        if (isTouchTransparent) {
            setStatusBar(true);
        } else {
            setStatusBar(false);

        }
    }


    /**
     * Both divider lines share one visibility: shown for true, hidden with their space kept for
     * false.
     */
    private void animLine(boolean animate) {
        final int visibility = animate ? View.VISIBLE : View.INVISIBLE;
        mBinding.vWhite.setVisibility(visibility);
        mBinding.vBlack.setVisibility(visibility);
    }

    /**
     * true slides the bar back to its place, false moves it down by its own height out of view;
     * the animation starts without an explicit start call.
     */
    private void animNavigation(boolean animate) {
        float y = animate ? 0 : mBinding.navigation.getHeight();
        mBinding.navigation.animate().translationY(y)
                .setInterpolator(new LinearInterpolator());
    }

    /**
     * Uses the view itself when it is a LottieAnimationView, else its first direct Lottie child.
     * The selected tab plays; the others cancel and go back to frame 0, so they look still.
     */
    private void animTremble(View view, boolean animate) {
        LottieAnimationView v = null;
        if (view instanceof LottieAnimationView) {
            v = (LottieAnimationView) view;
        } else if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View v2 = vp.getChildAt(i);
                if (v2 instanceof LottieAnimationView) {
                    v = (LottieAnimationView) v2;
                    break;
                }
            }
        }
        if (v != null) {
            if (animate) {
                v.playAnimation();
            } else {
                v.cancelAnimation();
                v.setFrame(0);
            }
        }
    }

    /**
     * Shared gap timer: the audit dialog needs 4 s since it, the VIP guide 5 s, and showing an
     * update dialog also resets it.
     */
    private long lastonclickTime;

    /**
     * Uptime-free wall clock of the last back press; 0 makes the first press show the toast.
     */
    private long exitTime = 0;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            String type = intent.getStringExtra("type");
            if (TextUtils.equals("like", type))
                goMessagePage(1);
            if (TextUtils.equals("chat", type))
                goMessagePage(0);
            if (TextUtils.equals("me_audio", type)) {
                if (null != fragments && fragments.size() > 0) {
                    startType = fragments.size() - 1;
                    setSelect();
                }
                EventBus.getDefault().post("SHOW_ME_AUDIO");
            }
            if (TextUtils.equals("live", type)) {
                startType = 0;
                setSelect();
            }
            // The anchor types apply only to user type 5, whose tab sets put AnchorPlazaFragment
            // at page 0 and AnchorTaskFragment at page 1; the instance check still guards the
            // cast.
            if (TextUtils.equals("anchor_online", type) && AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                startType = 0;
                setSelect();
                if (fragments.get(0) instanceof AnchorPlazaFragment) {
                    ((AnchorPlazaFragment) fragments.get(0)).goPage(0);
                }
            }
            if (TextUtils.equals("anchor_rich", type) && AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                startType = 0;
                setSelect();
                if (fragments.get(0) instanceof AnchorPlazaFragment) {
                    ((AnchorPlazaFragment) fragments.get(0)).goPage(1);
                }
            }
            if (TextUtils.equals("anchor_task", type) && AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                startType = 1;
                setSelect();
            }
        }
    }


    @Override
    @Subscribe
    public void onMessageEvent(String actionName) {
        switch (actionName) {
            case "HOT_GUIDE_FINISH":
                checkGuide();
                break;
            case "EVENT_HIDE_NAVIGATION":
                animNavigation(false);
                break;
            case "EVENT_NO_ME_DOT":
                mBinding.imgRemindMe.setVisibility(View.GONE);
                break;
            case "EVENT_SHOW_ONE_LINE_DIALOG":
                // Skipped when EmptyUtils.isFastClick(2000L) reports a repeat, so close events do
                // not stack dialogs.
                if (!EmptyUtils.isFastClick(2000L)) {
                    showOneLoginDialog();
                }
                break;
            case "EVENT_SHOW_NAVIGATION":
                animNavigation(true);
                break;
            case "EVENT_YES_ME_DOT":
                mBinding.imgRemindMe.setVisibility(View.VISIBLE);
                break;
            // Full mode shows the divider lines over a transparent bar; default mode hides them
            // and restores the bar colour.
            case "EVENT_FULL_HOME":
                animLine(true);
                mBinding.navigation.setBackgroundColor(0);
                break;
            case "EVENT_DEFAULT_HOME":
                animLine(false);
                mBinding.navigation.setBackgroundColor(AppContext.getColor(2131099711));
                break;
            case "EVENT_UPDATE_CONFIG":
                // Config refresh reruns the limited-gems check. For user type 5 with level-up
                // status 1 or -1, the level dialog shows once 7 days have passed since the stored
                // show time.
                checkLimitedGems();
                if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
                    ConfigInfoResponse response = AppPrefs.getInstance().getConfigInfo();
                    int level = response.getLevelUpStatus();
                    if (level == 1 || level == -1) {
                        if (DayCheckUtils.isDaysPassed(AppPrefs.getInstance().getShowLevelDialogTime(), 7)) {
                            TaskLevelDialog.create(getSupportFragmentManager(), response.getLevelUpStatus(), response.getAnchorLevel()).show();
                        }
                    }
                }
                break;
            case "EVENT_UPDATE_HOME_BOTTOM_BTN":
                // Reloads audit images first. For user type 6 the message depends on audit status
                // 10, 11 or 12; for 12 a remote string keyed by auth type is used, with a resource
                // string when it is empty.
                requestAuditImg();
                if (AppPrefs.getInstance().getUserInfo().getUserType() == 6) {
                    switch (AppPrefs.getInstance().getUserInfo().getAuditStatus()) {
                        case 10:
                            content = getString(2131886156);
                            break;
                        case 11:
                            content = getString(2131886157);
                            break;
                        case 12: {
                            String date = AppFlags.getRemoteString("host_authentication_notice_" + AppPrefs.getInstance().getUserInfo().getAuthType());
                            if (!TextUtils.isEmpty(date)) {
                                content = date;
                            } else {
                                content = getString(2131886714);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    // Shares lastonclickTime with the VIP guide and the update dialog, so a dialog
                    // shown there also holds this one back.
                    long currentonclickTime = SystemClock.uptimeMillis();
                    if (currentonclickTime - lastonclickTime > 4 * 1000) {
                        lastonclickTime = currentonclickTime;
                        showAuditDialog(content);
                    }
                } else {
                    // Other user types rebuild the tabs with isViewPagerStable true, but
                    // initViewPager returns early when initShowBottomBtn gives the same code as
                    // before.
                    AppPrefs.getInstance().setHomeState(true);
                    initViewPager(false, true);
                }
                if (ZegoConfig.isEnabled()) {
                    ZegoManager.getInstance().init();
                }

                break;
            case "SHOW_ANCHOR_DIALOG":
                // Only user types 1 and 3 get the anchor invite dialog.
                int userType = AppPrefs.getInstance().getUserInfo().getUserType();
                if (userType == 1 || userType == 3) {
                    getAnchorInviteDialog();
                }
                break;
            case "GO_TO_FRIENDS":
                UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
                // User type 5 with the friend page enabled goes to message sub-page 2; everyone
                // else to sub-page 1.
                if (userInfo.getUserType() == 5 && AppPrefs.getInstance().getConfigInfo().isFriendPageEnabled()) {
                    goMessagePage(2);
                } else {
                    goMessagePage(1);
                }
                break;
            case "GO_MESSAGE":
                goMessagePage(0);
                break;
            case "token_main_tab_hide":
                // INVISIBLE hides the bar but keeps its space, so pager constraints against it
                // still hold.
                mBinding.navigation.setVisibility(View.INVISIBLE);
                break;
            case "token_main_tab_show":
                mBinding.navigation.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

    }

    /**
     * Moves to the message or me tab only when that tab is visible, then posts the same string
     * again on EventBus. onMessageEvent has no case for these strings, so the post does not loop
     * back here.
     */
    public void showGuide(String eventMessage) {
        switch (eventMessage) {
            case "EVENT_GUIDE_QUICK_CALL": {
                if (mBinding.clMessage.getVisibility() == View.VISIBLE) {
                    clickBottomView(mBinding.clMessage);
                    EventBus.getDefault().post("EVENT_GUIDE_QUICK_CALL");
                }
            }
            break;
            case "EVENT_GUIDE_LIVE_REPORT": {
                if (mBinding.clMe.getVisibility() == View.VISIBLE) {
                    clickBottomView(mBinding.clMe);
                    EventBus.getDefault().post("EVENT_GUIDE_LIVE_REPORT");
                }
            }
            break;
            default:
                break;
        }
    }


    /**
     * Tries the Play Store app first, then the web page for the same package; if neither resolves
     * nothing opens. The dialog is dismissed in every case.
     */
    private void openMarket(PublicDialog dialog, View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + getPackageName()));
            intent.setPackage("com.android.vending");
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                Intent webIntent = new Intent(Intent.ACTION_VIEW);
                webIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                if (webIntent.resolveActivity(getPackageManager()) != null) {
                    startActivity(webIntent);
                }
            }
        } catch (ActivityNotFoundException ex) {
            ex.printStackTrace();
            LogUtils.error("GoogleMarket Intent not found");
        }
        dialog.dismiss();
    }

    /**
     * Static, so it holds no reference to the activity. Disconnected or unplugged headsets switch
     * the speakerphone on; connected or plugged ones switch it off.
     */
    public static class HeadsetReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // On a device without Bluetooth this is null; the exception from the call below is
            // caught by the try.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                try {
                    int state = adapter.getProfileConnectionState(BluetoothProfile.HEADSET);
                    if (BluetoothProfile.STATE_DISCONNECTED == state) {
                        //蓝牙耳机连接断开
                        AudioRouteHelper.getInstance().setSpeakerphone(true);
                    }
                    if (BluetoothProfile.STATE_CONNECTED == state) {
                        //蓝牙耳机已连接
                        AudioRouteHelper.getInstance().setSpeakerphone(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                //有线耳机
                if (intent.hasExtra("state")) {
                    if (intent.getIntExtra("state", 0) == 0) {
                        AudioRouteHelper.getInstance().setSpeakerphone(true);
                    } else if (intent.getIntExtra("state", 0) == 1) {
                        AudioRouteHelper.getInstance().setSpeakerphone(false);
                    }
                }
            }
        }
    }

    private static final int MSG_REFRESH_LIVE_INVITE = 0;
    private long anchorInvitelastTime;

    @SuppressLint("HandlerLeak")
    private Handler liveInviteHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isLiveInviteEnable()) {
                if (!isLiveInviteShowing) {
                    requestLiveInvite();
                }
                int min = (int) AppPrefs.getInstance().getLiveVideoInviteIntervalMin();
                int max = (int) AppPrefs.getInstance().getLiveVideoInviteIntervalMax();
                long interval = IntervalUtils.random(min, max) * 1000;
                liveInviteHandler.sendEmptyMessageDelayed(MSG_REFRESH_LIVE_INVITE, interval);
            }
        }
    };

    private Disposable liveInviteDisposable;

    /**
     * One request at a time is tracked in liveInviteDisposable; its result or error handler
     * disposes it.
     */
    private void requestLiveInvite() {
        liveInviteDisposable = ApiClient.getService()
                .inviteRecommend(UUID.randomUUID().toString(), System.currentTimeMillis(), "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLiveInviteResult,
                        this::onLiveInviteError);
    }

    private void onLiveInviteResult(ApiResponse<InviteRecommend> result) throws Exception {
        // A response or data that EmptyUtils treats as empty shows nothing; the handler chain
        // schedules the next try.
        if (EmptyUtils.isNotEmpty(result) && EmptyUtils.isNotEmpty(result.getData())) {
            showLiveInviteDialog(result.getData());
        }
        DisposableUtils.dispose(liveInviteDisposable);
    }

    /**
     * Static, so it is shared by every HomeActivity instance; while true the handler skips the
     * request.
     */
    public static boolean isLiveInviteShowing;
    /**
     * Static copy of the flag from the latest initViewPager call, passed to new
     * AnchorPlazaFragment instances.
     */
    public static boolean isViewPagerStable;

    private void showLiveInviteDialog(InviteRecommend info) {
        // Shown on the top activity, not this one; nothing is shown when there is no top activity
        // or during an audio room, voice call or live call.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        if (activity instanceof AudioRoomActivity
                || activity instanceof VoiceCallActivity
                || activity instanceof LiveActivity) {
            return;
        }
        InviteLiveVideoDialog liveVideoTipsDialog = InviteLiveVideoDialog.create((((AppCompatActivity) activity).getSupportFragmentManager()), info);
        liveVideoTipsDialog.show();
        // Accepting posts a ChatOpenEvent with call type 2 and source 10005, which onIMCallEvent
        // turns into a video call.
        liveVideoTipsDialog.setOkClickListener(v -> {
                    liveVideoTipsDialog.dismiss();
                    ChatOpenEvent.source = "user_home_invite";
                    EventBus.getDefault().post(new ChatOpenEvent(info.getUserId(), 2,
                            ChatIdHelper.toChatUser(info), 10005));

                    MobclickAgent.onEvent(this, "invite_accept_click");
                }
        );

        // Closing the dialog clears the showing flag and schedules the next round with the
        // interval prefs.
        liveVideoTipsDialog.setOnDisMissListener(dialog -> {
            isLiveInviteShowing = false;
            int min = (int) AppPrefs.getInstance().getLiveVideoInviteIntervalMin();
            int max = (int) AppPrefs.getInstance().getLiveVideoInviteIntervalMax();
            liveInviteHandler.sendEmptyMessageDelayed(MSG_REFRESH_LIVE_INVITE, IntervalUtils.random(min, max) * 1000);
        });
        // Pending handler messages are cleared, so the next round comes only from the dismiss
        // listener; the today counter counts toward the daily limit.
        isLiveInviteShowing = true;
        liveInviteHandler.removeCallbacksAndMessages(null);
        AppPrefs.getInstance().incrementLiveVideoInviteToday();
        MobclickAgent.onEvent(this, "invite_view");
        BehaviorLogger.getInstance().logEvent("invite_view");
    }

    private void onLiveInviteError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        DisposableUtils.dispose(liveInviteDisposable);
    }

    /**
     * True only for user types other than 5, switch 1, auth type 2 and today's count below the
     * limit. With limit 3 and 2 shown today it is true; after the third it is false.
     */
    private boolean isLiveInviteEnable() {
        long switchFlag = AppPrefs.getInstance().getLiveVideoInviteSwitch();
        long totalTimes = AppPrefs.getInstance().getLiveVideoInviteToday();
        long maxTimes = AppPrefs.getInstance().getLiveVideoInviteLimit();
        return AppPrefs.getInstance().getUserInfo().getUserType() != 5
                && switchFlag == 1
                && totalTimes < maxTimes
                && AppPrefs.getInstance().getConfigInfo().getUserAuthType() == 2;
    }

    /**
     * Empty content shows nothing. User type 6 with audit status 11 gets no close button.
     */
    private void showAuditDialog(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        boolean showClose = true;
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 6 && AppPrefs.getInstance().getUserInfo().getAuditStatus() == 11) {
            showClose = false;
        }
        auditDialog = AuditDialog.create(getSupportFragmentManager(),
                false, true,
                "", content,
                getString(2131886159), "",
                false, false, showClose);
        auditDialog.show();
        auditDialog.setOKOnclickListener(v -> onAuditConfirm(v));
    }

    /**
     * Called on every resume; the country list in prefs is replaced only by a non-empty list.
     */
    private void updateCountryList() {
        mCountryDisposable = ApiClient.getService()
                .getCountryList(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            ArrayList<CountryInfo> countryInfos = result.getData();
                            if (countryInfos != null && countryInfos.size() > 0) {
                                AppPrefs.getInstance().setCountryList(countryInfos);
                            }
                        },
                        this::onCountryListError);
    }

    private void onCountryListError(Throwable error) throws Exception {
        DisposableUtils.dispose(mCountryDisposable);
    }

    private Disposable mCountryDisposable;

    //运营架构
    private int initShowBottomBtn() {
        int count = 3;
        int type;
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 3) {
            isOp = true;
            type = 1;
        } else {
            isOp = false;
            type = 0;
        }
        if (AppPrefs.getInstance().getUserInfo().getUserType() == 5) {
            isN = true;
            type = 2;
        } else {
            isN = false;
        }

        if (AppPrefs.getInstance().getUserInfo().getUserType() != 5 && AppPrefs.getInstance().getUserInfo().getUserType() != 3
                && AppPrefs.getInstance().getUserInfo().getVipStatus() == 1 && AppPrefs.getInstance().getConfigInfo().getUserAuthType() == 2) {
            isVIP = true;
        } else {
            isVIP = false;
            count = type;
        }
        //判断普通页面屏蔽
        if (AppPrefs.getInstance().getConfigInfo().getShieldStatus() == 1) {
            isCommonShield = true;
        } else {
            isCommonShield = false;
        }
        // The live flags come from prefs and cached config here; requestConfig sets
        // isEnableLiveRoom from the server response before it rebuilds the tabs.
        if (AppPrefs.getInstance().getShowLive() == 1) {
            isShowLive = true;
        } else {
            isShowLive = false;
        }
        if (AppPrefs.getInstance().getConfigInfo().getIsOpenLive() == 1) {
            isEnableLiveRoom = true;
        } else {
            isEnableLiveRoom = false;
        }
        return count;
    }

    private void initViewPager(boolean isAboutOPInit, boolean isViewPagerStable) {
        // Written before the tabs are built so new AnchorPlazaFragment instances read the flag of
        // this call.
        HomeActivity.isViewPagerStable = isViewPagerStable;
        // Purchase and VIP events are checked on every call, including rebuilds after config and
        // tab updates.
        checkAndSendVipEvent();
        checkAndSendGemsEvent();
        // true always rebuilds. false may first show the VIP guide, with a 5 s gap, and rebuilds
        // only when the initShowBottomBtn code changed; a change in the live flags or party
        // setting alone keeps the old tabs.
        if (isAboutOPInit) {
            currentUserType = initShowBottomBtn();
        } else {
            if (AppPrefs.getInstance().getUserInfo().getUserType() != 5) {
                //非N用户,是Vip的时候要弹出引导
                if (AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
                    long currentonclickTime = SystemClock.uptimeMillis();
                    if (currentonclickTime - lastonclickTime > 5 * 1000) {
                        lastonclickTime = currentonclickTime;
                        showVipGuid();
                    }
                }
            }
            int newUserTyp = initShowBottomBtn();
            //判断类型是否有变化
            if (currentUserType == newUserTyp) {
                return;
            }
            currentUserType = newUserTyp;
        }

        // Decides whether the heartbeat page and icon appear in the VIP and default tab sets.
        boolean showPartyButton = PartyManager.getInstance().isEnabled();

        // Pages are cleared and refilled, and a new adapter is set below, so pages from the
        // previous set are not reused.
        fragments.clear();
        // Seven pages tagged 0 to 6, starting on page 0; the fourth page is LiveFragment or
        // GodGirlFragment depending on isShowLive.
        if (isOp) {
            mBinding.imgSquareN.setVisibility(View.GONE);
            mBinding.imgAnchorTask.setVisibility(View.GONE);
            mBinding.imgLive.setVisibility(View.GONE);

            startType = 0;
            fragments.add(new HomeFragment());
            fragments.add(new LocationFragment());
            fragments.add(new SquareFragment());
            if (isShowLive) {
                fragments.add(new LiveFragment());
            } else {
                fragments.add(new GodGirlFragment());
            }
            fragments.add(new AudioFragment());
            fragments.add(new MessageFragment());
            fragments.add(new MeFragment());

            mBinding.imgHome.setVisibility(View.VISIBLE);
            mBinding.imgLocation.setVisibility(View.VISIBLE);
            mBinding.imgSquare.setVisibility(View.VISIBLE);
            mBinding.clMessage.setVisibility(View.VISIBLE);
            mBinding.clLiveGirl.setVisibility(View.VISIBLE);
            mBinding.clMe.setVisibility(View.VISIBLE);
            mBinding.clAudio.setVisibility(View.VISIBLE);

            mBinding.imgHome.setTag(0);
            mBinding.imgLocation.setTag(1);
            mBinding.imgSquare.setTag(2);
            mBinding.clLiveGirl.setTag(3);
            mBinding.clAudio.setTag(4);
            mBinding.clMessage.setTag(5);
            mBinding.clMe.setTag(6);
        } else if (isN) {
            mBinding.imgHome.setVisibility(View.GONE);
            mBinding.imgLocation.setVisibility(View.GONE);
            mBinding.imgSquare.setVisibility(View.GONE);
            mBinding.imgHeartBeat.setVisibility(View.GONE);
            mBinding.clLiveGirl.setVisibility(View.GONE);
            mBinding.clAudio.setVisibility(View.GONE);
            mBinding.imgLive.setVisibility(View.GONE);

            // With the live room enabled LiveRoomStartFragment takes page 2, shifting message and
            // me to 3 and 4; without it there are four pages.
            if (isEnableLiveRoom) {

                startType = 0;
                fragments.add(new AnchorPlazaFragment(HomeActivity.isViewPagerStable));
                fragments.add(new AnchorTaskFragment());
                fragments.add(LiveRoomStartFragment.newInstance(""));
                fragments.add(new MessageFragment());
                fragments.add(new MeFragment());

                mBinding.imgSquareN.setVisibility(View.VISIBLE);
                mBinding.imgAnchorTask.setVisibility(View.VISIBLE);
                mBinding.imgLive.setVisibility(View.VISIBLE);
                mBinding.clMessage.setVisibility(View.VISIBLE);
                mBinding.clMe.setVisibility(View.VISIBLE);

                mBinding.imgSquareN.setTag(0);
                mBinding.imgAnchorTask.setTag(1);
                mBinding.imgLive.setTag(2);
                mBinding.clMessage.setTag(3);
                mBinding.clMe.setTag(4);

            } else {

                startType = 0;
                fragments.add(new AnchorPlazaFragment(HomeActivity.isViewPagerStable));
                fragments.add(new AnchorTaskFragment());
                fragments.add(new MessageFragment());
                fragments.add(new MeFragment());

                mBinding.imgSquareN.setVisibility(View.VISIBLE);
                mBinding.imgAnchorTask.setVisibility(View.VISIBLE);
                mBinding.clMessage.setVisibility(View.VISIBLE);
                mBinding.clMe.setVisibility(View.VISIBLE);

                mBinding.imgSquareN.setTag(0);
                mBinding.imgAnchorTask.setTag(1);
                mBinding.clMessage.setTag(2);
                mBinding.clMe.setTag(3);

            }
        } else if (isVIP) {
            mBinding.imgSquare.setVisibility(View.GONE);
            mBinding.imgSquareN.setVisibility(View.GONE);
            mBinding.imgAnchorTask.setVisibility(View.GONE);
            mBinding.imgLive.setVisibility(View.GONE);
            mBinding.imgLocation.setVisibility(View.GONE);
            mBinding.clAudio.setVisibility(View.GONE);
            mBinding.imgHeartBeat.setVisibility(View.GONE);

            // Opens on the page after Home, which holds LiveFragment or GodGirlFragment: page 1
            // without the party button, page 2 with it because HeartbeatFragment is inserted at 1.
            startType = 1;
            fragments.add(new HomeFragment());
            if (showPartyButton) {
                startType++;
                fragments.add(new HeartbeatFragment());
            }
            if (isShowLive) {
                fragments.add(new LiveFragment());
            } else {
                fragments.add(new GodGirlFragment());
            }
            fragments.add(new MessageFragment());
            fragments.add(new MeFragment());
            mBinding.imgHome.setVisibility(View.VISIBLE);
            mBinding.clLiveGirl.setVisibility(View.VISIBLE);
            mBinding.clMessage.setVisibility(View.VISIBLE);
            mBinding.clMe.setVisibility(View.VISIBLE);

            if (showPartyButton) {
                heartBeatIndex = 1;
                mBinding.imgHeartBeat.setVisibility(View.VISIBLE);
                mBinding.imgHome.setTag(0);
                mBinding.imgHeartBeat.setTag(1);
                mBinding.clLiveGirl.setTag(2);
                mBinding.clMessage.setTag(3);
                mBinding.clMe.setTag(4);
            } else {
                mBinding.imgHome.setTag(0);
                mBinding.clLiveGirl.setTag(1);
                mBinding.clMessage.setTag(2);
                mBinding.clMe.setTag(3);
            }

        } else {
            mBinding.imgSquare.setVisibility(View.GONE);
            mBinding.imgSquareN.setVisibility(View.GONE);
            mBinding.imgAnchorTask.setVisibility(View.GONE);
            mBinding.imgLive.setVisibility(View.GONE);
            mBinding.clLiveGirl.setVisibility(View.GONE);
            mBinding.clAudio.setVisibility(View.GONE);
            mBinding.imgHeartBeat.setVisibility(View.GONE);

            // Default set is Home, Location, optional Heartbeat at index 2, Message and Me,
            // starting on Home.
            startType = 0;
            fragments.add(new HomeFragment());
            fragments.add(new LocationFragment());
            if (showPartyButton) {
                fragments.add(new HeartbeatFragment());
            }
            fragments.add(new MessageFragment());
            fragments.add(new MeFragment());

            mBinding.imgHome.setVisibility(View.VISIBLE);
            mBinding.imgLocation.setVisibility(View.VISIBLE);
            mBinding.clMessage.setVisibility(View.VISIBLE);
            mBinding.clMe.setVisibility(View.VISIBLE);

            if (showPartyButton) {
                heartBeatIndex = 2;
                mBinding.imgHeartBeat.setVisibility(View.VISIBLE);
                mBinding.imgHome.setTag(0);
                mBinding.imgLocation.setTag(1);
                mBinding.imgHeartBeat.setTag(2);
                mBinding.clMessage.setTag(3);
                mBinding.clMe.setTag(4);
            } else {
                mBinding.imgHome.setTag(0);
                mBinding.imgLocation.setTag(1);
                mBinding.clMessage.setTag(2);
                mBinding.clMe.setTag(3);
            }
        }
        // The offscreen limit equals the page count, so every page stays alive while switching
        // tabs.
        pageAdapter = new PageAdapter(getSupportFragmentManager(), fragments);
        mBinding.viewPager.setAdapter(pageAdapter);
        mBinding.viewPager.setOffscreenPageLimit(fragments.size());
        mBinding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Fragment fragment = fragments.get(position);
                boolean isMessageTab = fragment instanceof MessageFragment;
                if (isMessageTab) {
                    ((MessageFragment) fragment).onRealResume();
                }

                if (fragment instanceof AnchorTaskFragment) {
                    ((AnchorTaskFragment) fragment).refresh();
                }
                if (LimitedGemsManager.getInstance().isActive()) {
                    if (!AppFlags.isRtl()) {
                        if (position > 0 && !isMessageTab && !(fragment instanceof HeartbeatFragment)) {
                            mBinding.limitedTime.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.limitedTime.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        if (position < fragments.size() - 1 && !isMessageTab && !(fragment instanceof HeartbeatFragment)) {
                            mBinding.limitedTime.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.limitedTime.setVisibility(View.INVISIBLE);
                        }
                    }

                    MobclickAgent.onEvent(SocialApplication.getContext(), "gems_offer_banner_bottom_show");
                } else {
                    mBinding.limitedTime.setVisibility(View.INVISIBLE);
                }
                selectPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Every bottom-bar child gets the click handler; children without an Integer tag do
        // nothing in clickBottomView.
        for (int i = 0; i < mBinding.navigation.getChildCount(); i++) {
            View item = mBinding.navigation.getChildAt(i);
            item.setOnClickListener(this::clickBottomView);
        }
        mBinding.imgStar.setOnClickListener(this::clickBottomView);
        setSelect();
    }

    private Disposable mStatusDisposable;

    private void checkGuide() {
        // Deferred while the splash banner shows and replayed from onActivityResult.
        if (hasSplashBanner()) {
            delayedInfo.add(DelayedInfo.DailySign);
            return;
        }

        GuideManager.getInstance().refresh();

        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        // Only user type 1 with VIP status 1 is checked. Zero gems leads to the check-in status
        // request. With a limit of 10, 5 gems opens the pay page or the insufficient-gems dialog
        // depending on the dialog style pref, while 10 or more gems do nothing.
        if (userInfo.getUserType() == 1 && userInfo.getVipStatus() == 1) {
            if (userInfo.getGems() == 0) {
                requestCheckInStatus();
            } else if (userInfo.getGems() >= 1 && userInfo.getGems() < AppPrefs.getInstance().getConfigInfo().getGemsLimit()) {
                if (AppPrefs.getInstance().getVipBuyGemsDialogStyle() == 1) {
                    PayActivity2.start(this);
                } else {
                    PublicDialog dialog;
                    dialog = PublicDialog.create(getSupportFragmentManager(),
                            true, true,
                            AppContext.getString(2131887738),
                            AppContext.getString(2131887686),
                            getString(2131887948), getString(2131888028), true);
                    dialog.setOKOnclickListener(v -> onInsufficientBuy(dialog, v));

                    dialog.setCancelOnclickListener(v -> {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("action", "close");
                        MobclickAgent.onEvent(SocialApplication.getContext(), "insufficient_popup_action", map);
                        dialog.dismiss();
                    });
                    dialog.setImgClickListener(v -> {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("action", "close");
                        MobclickAgent.onEvent(SocialApplication.getContext(), "insufficient_popup_action", map);
                        dialog.dismiss();
                    });
                    dialog.show();
                    MobclickAgent.onEvent(SocialApplication.getContext(), "insufficient_popup_show");

                }
            }
        }
    }

    private void checkLimitedGems() {
        // Deferred like checkGuide while the banner shows.
        if (hasSplashBanner()) {
            delayedInfo.add(DelayedInfo.LimitedGems);
            return;
        }

        if (LimitedGemsManager.getInstance().isActive()) {
            // The view's visibility is set only when the current page is above 0; on page 0 it
            // keeps what onPageSelected set.
            if (selectPosition > 0) {
                Fragment fragment = fragments.get(selectPosition);
                if (fragment instanceof MessageFragment
                        || fragment instanceof HeartbeatFragment) {
                    mBinding.limitedTime.setVisibility(View.GONE);
                } else {
                    mBinding.limitedTime.setVisibility(View.VISIBLE);
                }
            }
            LimitedGemsManager.getInstance().startTimer();
            if (LimitedGemsManager.getInstance().shouldShowPage()) {
                LimitedGemsActivity.start(SocialApplication.getContext());
            }
        }
    }

    private void checkAndSendGemsEvent() {
        // With 100 gems at launch and 150 now, buy_gems_success is sent once and balance becomes
        // 150. The prefs flag separately sends gems_report once and is then cleared.
        if (!isGemsReported && AppPrefs.getInstance().getUserInfo().getGems() > balance) {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", AppPrefs.getInstance().getUserInfo().getUserId());
                map.put("user_status_new", String.valueOf(AppPrefs.getInstance().getConfigInfo().getUserAuthType()));
                map.put("gems_channel", String.valueOf(AppPrefs.getInstance().getGemsChannel()));
                ThinkingTracker.getInstance().trackWithJson("buy_gems_success", new JSONObject(map));
            } catch (Exception e) {
                LogUtils.logError(e);
            }
            balance = AppPrefs.getInstance().getUserInfo().getGems();
            isGemsReported = true;
        }

        if (AppPrefs.getInstance().isGemsReported()) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", AppPrefs.getInstance().getUserInfo().getUserId());
                ThinkingTracker.getInstance().trackWithJson("gems_report", new JSONObject(params));
            } catch (Exception e) {
                LogUtils.logError(e);
            }
            AppPrefs.getInstance().setGemsReported(false);
        }
    }

    private void checkAndSendVipEvent() {
        // Sends become_vip_app_live once when the user was not VIP at launch but is now; the prefs
        // flag separately sends vip_report once and is then cleared.
        if (!isVipReported && !isVipOnStart && AppPrefs.getInstance().getUserInfo().getVipStatus() == 1) {
            try {
                Map<String, Object> map = new HashMap<>();
                map.put("user_id", AppPrefs.getInstance().getUserInfo().getUserId());
                map.put("user_status_new", String.valueOf(AppPrefs.getInstance().getConfigInfo().getUserAuthType()));
                map.put("vip_channel", String.valueOf(AppPrefs.getInstance().getVipChannel()));
                ThinkingTracker.getInstance().trackWithJson("become_vip_app_live", new JSONObject(map));
            } catch (Exception e) {
                LogUtils.logError(e);
            }
            isVipReported = true;
        }

        if (AppPrefs.getInstance().isVipReported()) {
            try {
                Map<String, Object> params = new HashMap<>();
                params.put("user_id", AppPrefs.getInstance().getUserInfo().getUserId());
                ThinkingTracker.getInstance().trackWithJson("vip_report", new JSONObject(params));
            } catch (Exception e) {
                LogUtils.logError(e);
            }
            AppPrefs.getInstance().setVipReported(false);
        }
    }

    /**
     * Logs the buy action, sets pay source 6, then opens the pay page after closing the dialog.
     */
    private void onInsufficientBuy(PublicDialog dialog, View v) {
        HashMap<String, String> map = new HashMap<>();
        map.put("action", "buy");
        MobclickAgent.onEvent(SocialApplication.getContext(), "insufficient_popup_action", map);

        ToastUtils.setPaySource(6);

        dialog.dismiss();
        PayActivity2.start(this);
    }

    private void requestCheckInStatus() {
        mStatusDisposable = ApiClient.getService()
                .requestCheckInStatus(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onCheckInStatusResult,
                        this::onCheckInStatusError);
    }

    private void showVipGuid() {
        // Runs only when the heartbeat icon is visible and the matching home guide has not been
        // shown. The chain goes party guide, then live or god-girl guide, then the anchor invite
        // dialog.
        if (mBinding.imgHeartBeat.getVisibility() == View.VISIBLE) {
            if (isShowLive) {
                if (!AppPrefs.getInstance().isShowGuidHomeLive()) {
                    showPartyGuid();
                }
            } else {
                if (!AppPrefs.getInstance().isShowGuidHomeGirl()) {
                    showPartyGuid();
                }
            }
        }
    }

    private void showPartyGuid() {
        Builder guide = NewbieGuide.with(this);
        guide.setLabel("party_guide");
        guide.setShowCounts(1);
        guide.alwaysShow(true);

        GuidePage highLight = GuidePage.newInstance();
        highLight.addHighLight(mBinding.imgHeartBeat, HighLight.Shape.CIRCLE, 33);
        highLight.setLayoutRes(2131559164);
        guide.addGuidePage(highLight);
        guide.setOnGuideChangedListener(new OnGuideChangedListener() {


            @Override
            public void onShowed(Controller controller) {
                // Each guide removes itself 4000 ms after showing; removal starts the next step in
                // the chain.
                new Handler().postDelayed(HomeActivity.this::dismissGuide, 4000);
            }

            @Override
            public void onRemoved(Controller controller) {
                if (isShowLive) {
                    showLiveGuid();
                } else {
                    showGodGirlGuid();
                }
            }
        });
        party_guide = guide.show();

    }

    private void showGodGirlGuid() {
        Builder guide = NewbieGuide.with(this);
        guide.setLabel("god_girl_guide");
        guide.setShowCounts(1);
        guide.alwaysShow(true);

        GuidePage highLight = GuidePage.newInstance();
        highLight.addHighLight(mBinding.imgLiveGirl, HighLight.Shape.CIRCLE, 33);
        highLight.setLayoutRes(2131559161);
        guide.addGuidePage(highLight);
        guide.setOnGuideChangedListener(new OnGuideChangedListener() {


            @Override
            public void onShowed(Controller controller) {
                new Handler().postDelayed(HomeActivity.this::goDismissGuide, 4000);
            }

            @Override
            public void onRemoved(Controller controller) {
                // Marks the god-girl guide as shown, so showVipGuid skips the chain next time,
                // then offers the anchor invite to user types 1 and 3.
                AppPrefs.getInstance().setShowGuidHomeGirl(true);
                int type = AppPrefs.getInstance().getUserInfo().getUserType();
                if (AppPrefs.getInstance().isAnchorInviteEnabled() && (type == 1 || type == 3)) {
                    getAnchorInviteDialog();
                }
            }
        });
        god_girl_guide = guide.show();
    }

    private void showLiveGuid() {
        Builder guide = NewbieGuide.with(this);
        guide.setLabel("live_guide");
        guide.setShowCounts(1);
        guide.alwaysShow(true);

        GuidePage highLight = GuidePage.newInstance();
        highLight.addHighLight(mBinding.imgLiveGirl, HighLight.Shape.CIRCLE, 33);
        highLight.setLayoutRes(2131559162);
        guide.addGuidePage(highLight);
        guide.setOnGuideChangedListener(new OnGuideChangedListener() {


            @Override
            public void onShowed(Controller controller) {
                new Handler().postDelayed(HomeActivity.this::goDismissGuide2, 4000);
            }

            @Override
            public void onRemoved(Controller controller) {
                // Same as the god-girl guide, for the live-guide pref.
                AppPrefs.getInstance().setShowGuidHomeLive(true);
                int type = AppPrefs.getInstance().getUserInfo().getUserType();
                if (AppPrefs.getInstance().isAnchorInviteEnabled() && (type == 1 || type == 3)) {
                    getAnchorInviteDialog();
                }
            }
        });
        live_guide = guide.show();
    }

    private void dismissGuide() {
        party_guide.remove();
    }

    private void goDismissGuide() {
        god_girl_guide.remove();
    }

    private void goDismissGuide2() {
        live_guide.remove();
    }

    private void showUpdateDialog(UserModels.VersionInfo versionInfo) {
        // Acts once per activity instance, and only when at least 3000 ms passed since the last
        // update dialog. A forced update keeps its dialog open after OK; an optional one needs the
        // update pref on, and Cancel turns that pref off.
        if (isShowUpdateDialog) {
            isShowUpdateDialog = false;
            if (versionInfo.getForceUpdate() == 1) {
                long currentonclickTime = SystemClock.uptimeMillis();
                if (currentonclickTime - lastUpdateDialogTime > 3 * 1000) {
                    lastUpdateDialogTime = currentonclickTime;
                    lastonclickTime = currentonclickTime;
                    PublicDialog dialog = PublicDialog.create(getSupportFragmentManager(), false, true,
                            getString(2131888146), versionInfo.getContent(),
                            getString(2131888128), getString(R.string.cancel));
                    dialog.show();
                    dialog.setOKOnclickListener(v -> onUpdateConfirm(versionInfo, v));
                }
            } else {
                long currentonclickTime = SystemClock.uptimeMillis();
                if (currentonclickTime - lastUpdateDialogTime > 3 * 1000) {
                    lastUpdateDialogTime = currentonclickTime;
                    lastonclickTime = currentonclickTime;
                    if (AppPrefs.getInstance().isShowUpdateDialog()) {
                        PublicDialog dialog = PublicDialog.create(getSupportFragmentManager(), true, false,
                                getString(2131888146), versionInfo.getContent(),
                                getString(2131888128), getString(R.string.cancel));
                        dialog.show();
                        dialog.setOKOnclickListener(v -> onUpdateOkClick(versionInfo, dialog, v));
                        dialog.setCancelOnclickListener(v -> {
                            dialog.dismiss();
                            AppPrefs.getInstance().setShowUpdateDialog(false);
                        });
                    }
                }
            }
        }
    }

    private void onUpdateOkClick(UserModels.VersionInfo versionInfo, PublicDialog dialog, View v) {
        // Opens the update link and closes the dialog.
        AppVersionUtils.openUpdate(this, versionInfo.getUrl());
        dialog.dismiss();
    }

    private void onUpdateConfirm(UserModels.VersionInfo versionInfo, View v) {
        // The forced dialog is not dismissed here, so it stays up after the update link opens.
        AppVersionUtils.openUpdate(this, versionInfo.getUrl());
    }

    private void updateVersionInfo() {
        // Sends the user id and installed version code; both result and error go on to
        // requestConfig.
        mVersionInfoDisposable = ApiClient.getService()
                .versionInfo(AppPrefs.getInstance().getUserInfo().getUserId(), String.valueOf(AppVersionUtils.getVersionCode(this)),
                        UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onVersionInfoResult,
                        this::onVersionInfoError);
    }

    private void onVersionInfoResult(ApiResponse<UserModels> result) throws Exception {
        // With code 200 the tag list is stored and the update dialog shown when
        // AppVersionUtils.compare finds the server version higher than the installed one.
        if (result.getCode() == 200) {
            List<UserModels.TagInfo> tagsList = result.getData().getTags();
            AppPrefs.getInstance().setTagsList(tagsList);
            int versionCode = AppVersionUtils.getVersionCode(this);
            if (result.getData().getVersionInfo().getVersion() != null
                    && AppVersionUtils.compare(result.getData().getVersionInfo().getVersion(), versionCode) > 0) {
                showUpdateDialog(result.getData().getVersionInfo());
            }
        } else if (result.getCode() == 10002) {
            result.getCode();
        }
        // Config is requested after the version check whatever its code.
        requestConfig();
    }

    private void onVersionInfoError(Throwable error) throws Exception {
        requestConfig();
        error.printStackTrace();
        DisposableUtils.dispose(mVersionInfoDisposable);
    }

    private Disposable mVersionInfoDisposable;

    /**
     * Reloads the user's images for review into MeInfo.
     */
    private void requestAuditImg() {
        auditDisposable = ApiClient.getService()
                .requestAuditIMGlist(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onAuditImgResult,
                        this::onAuditImgError);
    }

    private void onAuditImgResult(ApiResponse<ArrayList<AlbumItem>> result) throws Exception {
        if (EmptyUtils.isNotEmpty(result) && result.getCode() == 200) {
            MeInfo.getInstance().setImages(result.getData());
        }
        DisposableUtils.dispose(auditDisposable);
    }

    private void onAuditImgError(Throwable error) throws Exception {
        error.printStackTrace();
        DisposableUtils.dispose(auditDisposable);
    }

    private void onAuditConfirm(View v) {
        // Audit status 10 goes to the photos step; status 12 goes to the first-name step for auth
        // type "1" and to photos otherwise. Other statuses only close the dialog.
        int auditStatus = AppPrefs.getInstance().getUserInfo().getAuditStatus();
        if (auditStatus == 10) {
            RegisterPhotosActivity.start(this, 2);
        } else if (auditStatus == 12) {
            if ("1".equals(AppPrefs.getInstance().getUserInfo().getAuthType())) {
                RegisterFirstNameActivity.start(this, 1);
            } else {
                RegisterPhotosActivity.start(this, 2);
            }
        }
        auditDialog.dismiss();
    }

    private void clickSubmit() {
        // The answer is recorded before any branch. A rating of 5 or more opens the store prompt,
        // while 4 closes the dialog with a toast.
        AppPrefs.getInstance().setShowRateDialog(true);
        if (rateHomeDialog.getRate() >= 5) {
            rateHomeDialog.dismiss();
            PublicDialog publicDialog = PublicDialog.create(getSupportFragmentManager(), true, true,
                    getString(2131887662), getString(2131886718),
                    getString(2131886408), getString(R.string.cancel));
            publicDialog.show();
            publicDialog.setCancelOnclickListener(v -> publicDialog.dismiss());
            publicDialog.setOKOnclickListener(v -> openMarket(publicDialog, v));
        } else {
            ToastUtils.show(false, getString(2131887662), 2131231671);
            rateHomeDialog.dismiss();
        }
    }

    private void onRateSubmit(View v) {
        clickSubmit();
    }

    private void requestOpenApp() {
        // Reports the app open for the stored user; its subscription lives in disposable.
        disposable = ApiClient.getService()
                .openApp(AppPrefs.getInstance().getUserInfo().getUserId(), UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOpenAppResult,
                        this::onOpenAppError);
    }

    private void onOpenAppResult(ApiResponse<OpenAppConfig> result) throws Exception {
        // Code 10007 means the account is restricted: data codes of 10000 and above open the
        // banned dialog, smaller ones the limit dialog, and both buttons go to LoginActivity. The
        // AppsFlyer customer id is set for every response that reaches this handler.
        if (result.getCode() == 10007) {
            if (result.getData().getCode() >= 10000) {
                PublicBannedDialog bannedDialog =
                        PublicBannedDialog.create(getSupportFragmentManager(),
                                true, true, false,
                                result.getData().getMessage(),
                                getString(2131886113),
                                String.format(getString(2131886632), String.valueOf(result.getData().getCode())) + String.format(getString(2131886496), getString(2131886633)),

                                getString(2131886408), "", true);
                bannedDialog.setOKOnclickListener(v -> {
                    startActivity((new Intent(HomeActivity.this, LoginActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    bannedDialog.dismiss();
                });
                bannedDialog.setImgClickListener(v -> {
                    startActivity((new Intent(HomeActivity.this, LoginActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    bannedDialog.dismiss();
                });
                bannedDialog.show();
            } else {
                PublicBannedDialog limitDialog =
                        PublicBannedDialog.create(getSupportFragmentManager(),
                                true, true, true,
                                result.getData().getMessage(),
                                getString(2131886195),
                                String.format(getString(2131886632), String.valueOf(result.getData().getCode())) + String.format(getString(2131886496), getString(2131886633)),
                                getString(2131886408), "", true);
                limitDialog.setOKOnclickListener(v -> {
                    startActivity((new Intent(HomeActivity.this, LoginActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    limitDialog.dismiss();
                });
                limitDialog.setImgClickListener(v -> {
                    startActivity((new Intent(HomeActivity.this, LoginActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    limitDialog.dismiss();
                });
                limitDialog.show();
            }
        }

        AppsFlyerLib.getInstance().setCustomerUserId(String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId()));
    }

    private void onOpenAppError(Throwable error) throws Exception {
        error.printStackTrace();
        DisposableUtils.dispose(disposable);
    }

    private void onOneLoginConfirm(LoginErrorDialog dialog, View v) {
        // Logs out of the IM client and clears stored user and token before the login screen
        // replaces the whole task.
        IMClient.getInstance().logout();
        AppPrefs.getInstance().setUserInfo(null);
        AppPrefs.getInstance().setToken(null);
        startActivity((new Intent(this, LoginActivity.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        dialog.dismiss();
    }


    private void showOneLoginDialog() {
        LoginErrorDialog oneLoginDialog =
                LoginErrorDialog.create(getSupportFragmentManager(),
                        false, true,
                        getString(2131886872),
                        getString(2131886114),
                        getString(2131886871), getString(2131887950));
        oneLoginDialog.show();
        oneLoginDialog.setOKOnclickListener(v -> onOneLoginConfirm(oneLoginDialog, v));
    }

    /**
     * This subscription is not stored; each payment is handled by sendPayEvent.
     */
    private void requestPayNotifyList() {
        ApiClient.getService()
                .getPayNotify(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayNotifyResult,
                        Throwable::printStackTrace);
    }

    private void onPayNotifyResult(ApiResponse<ArrayList<PaymentNotify>> result) throws Exception {
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            for (PaymentNotify pay : result.getData()) {
                sendPayEvent(pay);
            }
        }
    }

    /**
     * Sends each order at most once: an order id already stored in prefs returns early. Purchase
     * events go to FirebaseTracker and ThinkingTracker, with extra events for VIP, GEM and
     * time-limited purchases.
     */
    private void sendPayEvent(PaymentNotify pay) {
        if (pay == null) {
            return;
        }

        if (AppPrefs.getInstance().hasPayNotify(pay.orderId)) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", pay.getType());
        params.put("channel", pay.getChannel());
        params.put("value", pay.amount);
        params.put("currency", pay.productCurrency);
        params.put("content_id", pay.productId);
        params.put("order_id", pay.orderId);
        FirebaseTracker.getInstance().logEventWithParams("purchase", params);
        if (pay.getType().equals("VIP")) {
            FirebaseTracker.getInstance().logEventWithParams("purchase_success_type_vip", params);
            try {
                Map<String, Object> thinkingParams = new HashMap<>();
                thinkingParams.put("type", pay.getType());
                thinkingParams.put("channel", pay.getChannel());
                thinkingParams.put("value", pay.amount);
                thinkingParams.put("currency", pay.productCurrency);
                thinkingParams.put("content_id", pay.productId);
                thinkingParams.put("order_id", pay.orderId);
                ThinkingTracker.getInstance().trackWithJson("purchase_success_type_vip", new JSONObject(thinkingParams));
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }
        if (pay.getType().equals("GEM")) {
            FirebaseTracker.getInstance().logEventWithParams("purchase_success_type_gems", params);
            try {
                Map<String, Object> thinkingParams = new HashMap<>();
                thinkingParams.put("type", pay.getType());
                thinkingParams.put("channel", pay.getChannel());
                thinkingParams.put("value", pay.amount);
                thinkingParams.put("currency", pay.productCurrency);
                thinkingParams.put("content_id", pay.productId);
                thinkingParams.put("order_id", pay.orderId);
                ThinkingTracker.getInstance().trackWithJson("purchase_success_type_gems", new JSONObject(thinkingParams));
            } catch (Exception e) {
                LogUtils.logError(e);
            }
        }
        if (pay.timeLimit == 1) {
            Map<String, Object> activityParams = new HashMap<>();
            activityParams.put("type", "GEM_ACTIVITY");
            activityParams.put("channel", pay.getChannel());
            activityParams.put("value", pay.amount);
            activityParams.put("currency", pay.productCurrency);
            activityParams.put("content_id", pay.productId);
            activityParams.put("order_id", pay.orderId);
            FirebaseTracker.getInstance().logEventWithParams("purchase_success_type_activity", activityParams);
        }
        // The order id is stored before the delete request, so a failed delete does not lead to a
        // second report.
        AppPrefs.getInstance().addPayNotify(pay.orderId);

        ApiClient.getService()
                .deletePayNotify(pay.orderId, UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                }, Throwable::printStackTrace);
    }

    /**
     * Registered as not exported, so only broadcasts from this app reach the receiver.
     */
    private void registerBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DYNAMIC_BROADCAST_ACTION);
        mReceiver = new DynamicBroadcastReceiver();

        ContextCompat.registerReceiver(this, mReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Inner class so it can bind the floating window manager to this activity; it shows the "key"
     * extra as a toast and asks for the floating-window permission.
     */
    public class DynamicBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), DYNAMIC_BROADCAST_ACTION) || TextUtils.equals(intent.getAction(), STATIC_BROADCAST_ACTION)) {
                ToastUtils2.makeText(context, intent.getStringExtra("key"), Toast.LENGTH_LONG).show();
                Log.i(getClass().getSimpleName(), "onReceive: ");
                FloatWindowManager mFloatingManager = FloatWindowManager.getInstance();
                mFloatingManager.bindActivity(HomeActivity.this);
                mFloatingManager.checkPermission(HomeActivity.this);
            }
        }
    }

    /**
     * Audit message picked in onMessageEvent and handed to showAuditDialog.
     */
    private String content = "";

    /**
     * The language falls back to "en" when the device language is empty; the stats reporter gets
     * the stored install ids and status values.
     */
    private void initAnalyticsStats() {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (userInfo != null) {
            StatsConfig.getInstance().setCountry(userInfo.getCountry());
            StatsConfig.getInstance().setUserId(userInfo.getUserId());
        }
        StatsReporter.getInstance().init(AppPrefs.getInstance().getAppsflyerId(), AppsFlyerLib.getInstance().getAppsFlyerUID(SocialApplication.getContext()),
                DeviceUtils.getLanguage().isEmpty() ? "en" : DeviceUtils.getLanguage(), "Gaga", AppVersionUtils.getVersionCode(SocialApplication.getContext()),
                "29.0.2", "com.teltevel.live", "official", AppPrefs.getInstance().getStatusValue(), AppPrefs.getInstance().getMediaSource());
    }

    private void setFirebaseUserProperty() {
        UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (userInfo != null) {
            // Firebase VIP properties are set only for user type 1; user_vip_gems_100 is "1" from
            // 100 gems up and "0" below.
            if (userInfo.getUserType() == 1) {
                if (userInfo.getVipStatus() == 1) {
                    FirebaseAnalytics.getInstance(SocialApplication.getContext()).setUserProperty("user_vip", "1");
                    if (userInfo.getGems() >= 100) {
                        FirebaseAnalytics.getInstance(SocialApplication.getContext()).setUserProperty("user_vip_gems_100", "1");
                    } else {
                        FirebaseAnalytics.getInstance(SocialApplication.getContext()).setUserProperty("user_vip_gems_100", "0");
                    }
                } else {
                    FirebaseAnalytics.getInstance(SocialApplication.getContext()).setUserProperty("user_vip", "0");
                }
            }
            try {
                JSONObject properties = new JSONObject();
                properties.put("app_id", "com.teltevel.live");
                properties.put("country", userInfo.getCountry());
                properties.put("app_version_code", 123);
                ThinkingTracker.getInstance().setSuperProperties(properties);
            } catch (Exception e) {
                LogUtils.logError(e);
            }

        }
    }


    private PublicAnchorDialog publicAnchorDialog;

    /**
     * Nothing is requested while the dialog is showing. A list of two or more shows only its first
     * two entries; with one entry or none nothing shows.
     */
    private void getAnchorInviteDialog() {
        if (publicAnchorDialog != null && publicAnchorDialog.isShow()) {
            return;
        }
        AnchorInviteManager.getInstance().request(new AnchorInviteManager.AnchorInviteCallback() {
            @Override
            public void onSuccess(ArrayList<AnchorInvite> anchorInviteList) {
                if (anchorInviteList.size() >= 2) {
                    List<AnchorInvite> temp = anchorInviteList.subList(0, 2);
                    ArrayList<AnchorInvite> anchorInvites = new ArrayList<>();
                    anchorInvites.addAll(temp);
                    publicAnchorDialog = PublicAnchorDialog.create(getSupportFragmentManager(), anchorInvites);
                    publicAnchorDialog.show();
                    MobclickAgent.onEvent(HomeActivity.this, "host_recommened_window_show");
                    Analytics.getInstance().logEvent("host_recommened_window_show");
                }
            }

            @Override
            public void onFailed(int error) {

            }
        });

    }

    private void requestConfig() {
        // A successful config takes the live room flag from the server and rebuilds the tabs with
        // isViewPagerStable true, may start a log upload, and sets user properties. An error
        // rebuilds from cached data with false.
        ConfigLoader.getInstance().load(new ConfigLoader.ConfigCallback() {
            @Override
            public void onSuccess(ConfigInfoResponse response) {
                isEnableLiveRoom = response.getIsOpenLive() == 1;
                initViewPager(true, true);
                if (response.getUploadLog() == 1) {
                    IMLogger.info("log", "开始上传日志...");
                    LogUploader.getInstance().upload();
                }
                upLoadFirebase(response.getProperties());
            }

            @Override
            public void onError() {
                initViewPager(true, false);
                MobclickAgent.onEvent(HomeActivity.this, "block_config_failed");
            }

        });
    }

    private void onCheckInStatusResult(ApiResponse<CheckInStatus> result) throws Exception {
        // The daily sign-in screen opens only when today's entry exists and is not signed.
        CheckInStatus checkInStatus = result.getData();
        if (checkInStatus != null && checkInStatus.getToday() != null) {
            if (!checkInStatus.getToday().isSigned()) {
                DailySignInActivity.start(this);
            }
        }
        DisposableUtils.dispose(mStatusDisposable);
    }

    private void onCheckInStatusError(Throwable error) throws Exception {
        DisposableUtils.dispose(mStatusDisposable);
    }

    private void upLoadFirebase(Map<String, String> map) {
        // Properties with an empty value are skipped; a null or empty map sets nothing.
        if (map == null || map.isEmpty()) {
            return;
        }
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                FirebaseAnalytics.getInstance(SocialApplication.getContext()).setUserProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Null and empty both count as no banner.
     */
    private boolean hasSplashBanner() {
        return !android.text.TextUtils.isEmpty(splashBanner);
    }

    private void clearSplashBanner() {
        splashBanner = "";
    }

}
