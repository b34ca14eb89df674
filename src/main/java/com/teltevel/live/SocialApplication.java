/*
 * Starts the app process: onCreate registers this instance for static access, then starts
 * voice-room, analytics, attribution, push, download, game and locale libraries in a fixed order.
 * Zego SDK setup goes through initZego, which a flag guards so only one setup runs at a time. It
 * reports its result to the caller's callback or, when there is none, as an EventBus post. An
 * app-wide front/back listener keeps the foreground flag, the IM foreground state, the float
 * window, the limited timer and room audio in step. Later, analytics events read user, attribution
 * and online status through buildTrackingProperties.
 */
package com.teltevel.live;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.cloud.im.AppSettings;
import com.cloud.im.IMClient;
import com.cloud.im.IMSApplication;
import com.cloud.im.liveroom.ImManager;
import com.teltevel.live.analytics.ThinkingTracker;
import com.teltevel.live.config.ZegoConfig;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.audio.AudioRoomActivity;
import com.teltevel.live.ui.audio.floatview.FloatViewHelper;
import com.teltevel.live.ui.audio.floatview.FloatWindowManager;
import com.teltevel.live.ui.audio.floatview.FloatWindowSettings;
import com.teltevel.live.ui.limited.timer.LimitedTimerManager;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.utils.AdIdUtils;
import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.utils.LanguageSettings;
import com.teltevel.live.utils.LanguageUtils;
import com.teltevel.live.utils.LocaleUtils;
import com.teltevel.live.utils.LogUtils;
import com.teltevel.live.utils.ProxyUtils;
import com.teltevel.live.utils.lifecycle.ActivityTracker;
import com.teltevel.live.zego.helper.ZGBaseHelper;
import com.teltevel.live.zego.helper.ZegoSdkHelper;
import com.teltevel.live.zego.log.AppLogger;
import com.teltevel.live.zego.room.ZegoRoomManager;
import com.teltevel.stats.StatsClient;
import com.live.game.games.core.sdk.GameSdk;
import com.liulishuo.filedownloader.FileDownloader;
import com.obs.services.LogConfigurator;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class SocialApplication extends IMSApplication {
    private static final String TAG = "SocialApplication";

    /**
     * Set in onCreate right after super.onCreate; get and getContext return null or fail before
     * that point.
     */
    private static SocialApplication sInstance;

    /**
     * Starts at 0 in a new process and is set to 1 in onCreate.
     */
    public static int isAppRestart = 0;

    /**
     * True from the start of initZego until handleZegoInitResult runs; while true, further
     * initZego calls return at once.
     */
    private boolean isZegoIniting;
    /**
     * Written only by the front/back listener registered in FrontAndBack; false until the first
     * foreground event.
     */
    private boolean isForeground;
    /**
     * Created lazily by getProxy and kept for the rest of the process.
     */
    private com.danikula.videocache.HttpProxyCacheServer proxy;

    /**
     * Runs on the executor thread started by getADID. A null or empty ad id is stored as an empty
     * string. If the lookup throws, the exception is printed and nothing is stored.
     */
    private void loadAdid() {
        String adId;
        try {
            adId = AdIdUtils.getAdId(getApplicationContext());
            Log.e("MainActivity", "adid:  " + adId);
            if (TextUtils.isEmpty(adId)) {
                AppPrefs.getInstance().setAppsflyerId("");
            } else {
                AppPrefs.getInstance().setAppsflyerId(adId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Supplies the per-event properties for the tracker registered in initTGA. Returns null when
     * no user is stored or when building the JSON throws.
     */
    private org.json.JSONObject buildTrackingProperties() {
        final UserInfo userInfo = AppPrefs.getInstance().getUserInfo();
        if (userInfo != null) {
            org.json.JSONObject properties = new org.json.JSONObject();
            try {
                // Whole days since registration, truncated at 86,400,000 ms per day. A registration
                // time ahead of the clock is sent as 0.
                int day = (int) ((System.currentTimeMillis() - userInfo.getRegisterTime()) / (24 * 60 * 60 * 1000));
                // Example: registered 90,000,000 ms ago gives 90,000,000 / 86,400,000 = 1 day.
                properties.put("count_day_from_register", day < 0 ? 0 : day);

                if (!TextUtils.isEmpty(userInfo.getCountry())) {
                    properties.put("country", userInfo.getCountry());
                } else {
                    // Falls back to the device country when the profile has none.
                    properties.put("country", LanguageUtils.getCountry(this));
                }
                String media_source = AppPrefs.getInstance().getMediaSource();
                if (!TextUtils.isEmpty(media_source)) {
                    properties.put("media_source", media_source);
                } else {
                    // Missing attribution values are sent as empty strings, so the key is still
                    // present.
                    properties.put("media_source", "");
                }
                String campaign = AppPrefs.getInstance().getCampaign();
                if (!TextUtils.isEmpty(campaign)) {
                    properties.put("campaign", campaign);
                } else {
                    properties.put("campaign", "");
                }

                properties.put("streamer_level", userInfo.getStreamerLevel());
                // 3 means the status is hidden, 1 online and 2 offline; see getOnlineStatus.
                properties.put("online_status", getOnlineStatus());
                return properties;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Result 0 is success: the SDK helper gets log level 1 and is enabled and started. Any other
     * code is only logged.
     */
    private void handleZegoInitResult(IZegoInitSDKCompletionCallback callback, int result) {
        if (result == 0) {
            AppLogger.getInstance().log(SocialApplication.class, "初始化zegoSDK成功");
            ZegoSdkHelper.getInstance().setLogLevel(1);
            ZegoSdkHelper.getInstance().setEnabled(true);
            ZegoSdkHelper.getInstance().start();
        } else {
            AppLogger.getInstance().log(SocialApplication.class, "初始化sdk失败 错误码 : %d", result);
        }
        // Cleared before the callback runs, so a callback that retries with initZego is not
        // blocked by the guard.
        isZegoIniting = false;
        if (callback != null) {
            callback.onInitSDK(result);
        } else {
            // Callers that pass no callback learn of the result through this EventBus post
            // instead; the post carries no result code.
            org.greenrobot.eventbus.EventBus.getDefault().post("token_zg_sdk_init");
        }
    }

    public static SocialApplication get() {
        return sInstance;
    }

    private void getADID() {
        Executor mExecutor = Executors.newSingleThreadExecutor();
        mExecutor.execute(() -> loadAdid());

    }

    public static Context getContext() {
        // Throws if called before onCreate has set sInstance.
        return sInstance.getApplicationContext();
    }

    /**
     * Builds the video cache proxy on first use and returns the same server on later calls.
     */
    public static com.danikula.videocache.HttpProxyCacheServer getProxy() {
        SocialApplication app = sInstance;
        com.danikula.videocache.HttpProxyCacheServer proxy = app.proxy;
        if (proxy == null) {
            proxy = app.newProxy();
            app.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Starts AppsFlyer attribution with a conversion listener that stores install source data in
     * AppPrefs and mirrors it to Umeng events.
     */
    private void initAnalytics() {

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
                LogUtils.d("AppsFlyerTest", "onInstallConversionDataLoaded map: " + map);
                // "Non-organic" stores status "0". "Organic", in any letter case, stores "1".
                // "Error" and every other value store "-1".
                String result = map.get("af_status").toString();
                String status;
                if (result.equals("Non-organic")) {
                    status = "0";
                    AppPrefs.getInstance().setStatusValue(status);
                    String afStatus = map.get("is_first_launch").toString();
                    // Media source and campaign are only stored on the first launch. On later
                    // launches the events below send the values already in AppPrefs.
                    if (afStatus.equals("true")) {
                        Map<String, String> stringMap = new HashMap<>();
                        for (Map.Entry<String, Object> entry : map.entrySet()) {
                            String key = entry.getKey();
                            String value = String.valueOf(entry.getValue());
                            if ("media_source".equals(key)) {
                                AppPrefs.getInstance().setMediaSource(value);
                            } else if ("campaign".equals(key)) {
                                if (!TextUtils.isEmpty(value)) {
                                    String lowerCase = value.toLowerCase();
                                    // Campaigns are stored in lower case, e.g. "Summer_Promo"
                                    // becomes "summer_promo". An empty campaign is stored as
                                    // "unknown".
                                    AppPrefs.getInstance().setCampaign(lowerCase);
                                    LogUtils.i("AppsFlyerTest", "campaign:" + value);
                                } else {
                                    //没有数据
                                    AppPrefs.getInstance().setCampaign("unknown");
                                }
                            }
                            stringMap.put(key, value);
                        }
                        // Hands every attribution value, turned to a string, to this listener's
                        // own onAppOpenAttribution.
                        onAppOpenAttribution(stringMap);
                    } else {
                        Log.d("AppsFlyerTest", "Conversion: Not First Launch");
                    }
                } else {
                    if ("Organic".equalsIgnoreCase(result)) {
                        status = "1";
                        AppPrefs.getInstance().setStatusValue(status);
                    } else if ("Error".equalsIgnoreCase(result)) {
                        status = "-1";
                        AppPrefs.getInstance().setStatusValue(status);
                    } else {
                        status = "-1";
                        AppPrefs.getInstance().setStatusValue(status);
                    }
                    Log.d("AppsFlyerTest", "Conversion: This is an organic install.");
                }

                // These three events run for every af_status branch and read back what AppPrefs
                // holds after the branch above.
                HashMap<String, String> campaignParams = new HashMap<>();
                campaignParams.put("af_campaign", AppPrefs.getInstance().getCampaign());
                MobclickAgent.onEvent(getApplicationContext(), "af_campaign", campaignParams);

                HashMap<String, String> mediaSourceParams = new HashMap<>();
                mediaSourceParams.put("af_media_source", AppPrefs.getInstance().getMediaSource());
                MobclickAgent.onEvent(getApplicationContext(), "af_media_source", mediaSourceParams);

                HashMap<String, String> organicParams = new HashMap<>();
                organicParams.put("af_organic", AppPrefs.getInstance().getStatusValue());
                MobclickAgent.onEvent(getApplicationContext(), "af_organic", organicParams);

                // Unregistered after the first delivery, so the rest of the process gets no
                // further conversion callbacks.
                AppsFlyerLib.getInstance().unregisterConversionListener();
            }

            @Override
            public void onConversionDataFail(String errorMessage) {
                LogUtils.d("LOG_GAGA_TAG", "error getting conversion data: " + errorMessage);

            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {


            }

            @Override
            public void onAttributionFailure(String errorMessage) {
                LogUtils.d("LOG_GAGA_TAG", "error onAttributionFailure : " + errorMessage);

            }
        };

        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", conversionListener, this);
        AppsFlyerLib.getInstance().setDebugLog(false);
        // Started right after init, and before initTGA reads the AppsFlyer UID.
        AppsFlyerLib.getInstance().start(this);

    }

    private void initAnalyticsStats() {
        StatsClient.getInstance().init(this, false);
        // Each stats client error string becomes a "stats_error" Umeng event, with the text under
        // "content".
        StatsClient.getInstance().setErrorListener(s -> {
            Map<String, String> eventMap = new HashMap<>();
            eventMap.put("content", s);
            MobclickAgent.onEvent(getContext(), "stats_error", eventMap);
        });
    }

    /**
     * Sets FileDownloader up with a URL-connection creator using 15,000 ms connect and read
     * timeouts. commit applies the settings.
     */
    private void initFileDownloader() {
        com.liulishuo.filedownloader.services.DownloadMgrInitialParams.InitCustomMaker maker = FileDownloader.setupOnApplicationOnCreate(this);
        com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Configuration connectionConfig = new com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Configuration();
        connectionConfig.connectTimeout(15000);
        connectionConfig.readTimeout(15000);
        com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Creator connectionCreator = new com.liulishuo.filedownloader.connection.FileDownloadUrlConnection.Creator(connectionConfig);
        maker.connectionCreator(connectionCreator);
        maker.commit();
    }

    private void initMiPush() {
        // Push registration only happens on Xiaomi devices and in the main process. The logger
        // below is installed in every process on every device.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            if (shouldInit()) {
                com.xiaomi.mipush.sdk.MiPushClient.registerPush(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");
            }

        }
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void log(final String content, final Throwable t) {
                LogUtils.e(TAG, content, t);
            }

            @Override
            public void log(final String content) {
                LogUtils.d(TAG, content);
            }
        };

        com.xiaomi.mipush.sdk.Logger.setLogger(this, newLogger);
    }

    /**
     * Sets fixed super properties and a one-time user property. The dynamic tracker is registered
     * outside the try, so it is installed even if building the JSON throws.
     */
    private void initTGA() {
        try {
            org.json.JSONObject superProperties = new org.json.JSONObject();
            superProperties.put("app_id", "com.teltevel.live");
            superProperties.put("app_version", "1.3.2.2");
            superProperties.put("app_version_code", 123);
            superProperties.put("platform", "android");
            ThinkingTracker.getInstance().setSuperProperties(superProperties);

            org.json.JSONObject properties = new org.json.JSONObject();
            properties.put("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(this));
            ThinkingTracker.getInstance().userSetOnce(properties);
        } catch (Exception e) {
            LogUtils.e(ThinkingTracker.TAG, e);
        }
        ThinkingTracker.getInstance().setDynamicTracker(this::buildTrackingProperties);
    }

    private void initUmeng() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", AppFlags.getChannel(getApplicationContext()), UMConfigure.DEVICE_TYPE_PHONE, null);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private com.danikula.videocache.HttpProxyCacheServer newProxy() {
        com.danikula.videocache.HttpProxyCacheServer.Builder builder = new com.danikula.videocache.HttpProxyCacheServer.Builder(this);
        builder.cacheDirectory(ProxyUtils.getCacheDir(this));
        return builder.build();
    }

    private void referrerPlay() {
        boolean play = AppPrefs.getInstance().isGooglePlayReferrer();
        if (play) {
            return;
        }
        // The flag is stored only when the checker calls back, so later launches check again until
        // a callback arrives.
        new ReferrerChecker(this, map -> AppPrefs.getInstance().setGooglePlayReferrer(true)).start();
    }

    /**
     * Returns true only when a running process has this pid and a name equal to the package name.
     * Secondary processes, whose names differ, return false.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Registers one front/back listener per call; onCreate calls it once.
     */
    public void FrontAndBack() {
        FloatViewHelper helper = new FloatViewHelper();
        helper.register(this, new FloatViewHelper.FrontBackListener() {
            @Override
            public void onForeground(Activity activity) {
                LogUtils.v("float isShow -- > ", "前台");
                isForeground = true;
                ImManager.getInstance().setForeground(true);
                boolean isShow = FloatWindowSettings.getInstance().isShowing();
                // The audio room screen hides the float window. Any other screen shows it again if
                // the settings say it was showing, and restarts the limited timer if it was
                // running.
                if (activity.getClass().equals(AudioRoomActivity.class)) {
                    FloatWindowManager.getInstance().hide();
                } else {
                    if (isShow) {
                        FloatWindowManager.getInstance().show(getApplicationContext());
                    }
                    if (LimitedTimerManager.getInstance().isRunning()) {
                        LimitedTimerManager.getInstance().start();
                    }
                }
                if (ZegoRoomManager.getInstance().isInRoom()) {
                    ZegoRoomManager.getInstance().resume();
                }
            }

            @Override
            public void onBackground(Activity activity) {
                LogUtils.v("float isShow -- > ", "后台");
                isForeground = false;
                ImManager.getInstance().setForeground(false);
                FloatWindowManager.getInstance().hide();
                // Pauses rather than stops the timer, so onForeground can restart it when
                // isRunning still reports true.
                LimitedTimerManager.getInstance().pause(true);
                if (ZegoRoomManager.getInstance().isInRoom()) {
                    ZegoRoomManager.getInstance().pause();
                }
            }
        });
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Runs before super.attachBaseContext, so the locale helpers are ready before the base
        // context is set.
        LocaleUtils.init(context);
        super.attachBaseContext(c.e.a.a.a.b_2.e(context));
    }

    public int getOnlineStatus() {
        int status;
        // A hidden status takes priority over the connection state.
        if (AppSettings.MsgContentFormatter.isStatusHidden(false)) {
            status = 3;
        } else {
            status = IMClient.getInstance().isOnline() ? 1 : 2;
        }
        return status;
    }

    public void initZego() {
        initZego(null);
    }

    public boolean isForeground() {
        return isForeground;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        LocaleUtils.updateLocale(getApplicationContext(), configuration);
        c.e.a.a.a.b_2.c(getApplicationContext());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any init step, because the stats error listener and other callbacks reach the
        // app through get and getContext.
        sInstance = this;
        isAppRestart = 1;

        // Clears any float-window state, so a new process starts with the window hidden.
        FloatWindowSettings.getInstance().reset();
        FloatWindowManager.getInstance().hide();
        // Runs initZego with no callback, so its result arrives as the EventBus post.
        initZego();
        initUmeng();
        initAnalytics();
        referrerPlay();

        registerActivityLifecycleCallbacks(new ActivityTracker());

        initMiPush();

        AppPrefs.getInstance().addPaySdk("1");
        AppPrefs.getInstance().addPaySdk("10");

        initFileDownloader();

        getADID();

        FrontAndBack();

        c.e.a.a.a.b_2.b(new c.e.a.a.a.a_2() {
            @Override
            public Locale a(Context context) {
                return LocaleUtils.getLocale(context);
            }
        });
        c.e.a.a.a.b_2.d(this);

        // When the stored index is 10, the system language picks the index instead. A code found
        // in AppPrefs.localeCodes stores its position, a code not found stores 0, and an empty
        // language leaves 10 in place.
        if (LanguageSettings.getInstance(this).getLanguageIndex() == 10) {
            String lan = LanguageUtils.getLanguage();
            if (!TextUtils.isEmpty(lan)) {

                LogUtils.i("SocialApplication", "getLanguage: " + lan);

                if (AppPrefs.localeCodes.contains(lan)) {
                    int indexOf =  AppPrefs.localeCodes.indexOf(lan);
                    LogUtils.i("SocialApplication", "getLanguage: indexOf = " + indexOf);
                    if (indexOf > -1)
                        LanguageSettings.getInstance(this).setLanguageIndex(indexOf);
                } else {
                    LanguageSettings.getInstance(this).setLanguageIndex(0);
                }
            }
        }

        GameSdk.getInstance().init(this);

        com.faceunity.fulive.entity.a_2.b().g(this);

        initAnalyticsStats();

        LogConfigurator.enableLog();
        LogConfigurator.setLogLevel(LogConfigurator.DEBUG);

        // Runs last, after initAnalytics has started AppsFlyer, whose UID it reads.
        initTGA();

    }

    /**
     * A call made while a setup is pending returns at once, and its callback is never invoked. The
     * stored user's id and Zego token go into the setup, with the files directory and a
     * 10,485,760-byte (10 MB) size value.
     */
    public void initZego(IZegoInitSDKCompletionCallback callback) {
        if (isZegoIniting) {
            return;
        }
        isZegoIniting = true;
        String userId = String.valueOf(AppPrefs.getInstance().getUserInfo().getUserId());
        String token = AppPrefs.getInstance().getUserInfo().getZegoToken();
        ZGBaseHelper.getInstance().setup(userId, token, getFilesDir().getPath(), null, 10485760L, this);
        ZGBaseHelper.getInstance().initSdk(this, 0L, ZegoConfig.APP_SIGN, false
                , result -> handleZegoInitResult(callback, result));
    }

}
