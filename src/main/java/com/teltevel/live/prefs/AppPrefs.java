/*
 * Keeps the app's local settings, remote switches, daily counters and saved objects under fixed
 * string keys, reading and writing them through the getString, getLong, setBoolean and similar
 * methods inherited from PrefHelper. A single instance, built when the class loads and reached
 * through getInstance, serves every caller. Plain values are read from the store on each call and
 * fall back to a per-key default. The config, file, splash banner and user objects are also cached
 * in fields after their first load. Ad getters prefer an in-memory AdConfig over stored numbers,
 * lists are kept as Gson JSON strings, and resetDailyCounters clears the per-day counters once the
 * calendar date changes.
 */
package com.teltevel.live.prefs;

import android.text.TextUtils;

import com.cloud.im.log.IMLogger;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.api.model.AdConfig;
import com.teltevel.live.api.model.ConfigInfoResponse;
import com.teltevel.live.api.model.CountryInfo;
import com.teltevel.live.api.model.SplashBannerInfo;
import com.teltevel.live.helper.GemsHelper;
import com.teltevel.live.ui.file.FileInfo;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.ui.me.bean.UserModels;
import com.teltevel.live.utils.video.LocationVideoFile;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Every accessor reads and writes only its own literal key, so renaming a key string here leaves
 * the value stored under the old key unreachable. Two methods that share a key share one value.
 */
public class AppPrefs extends PrefHelper {
    /**
     * languageNames and localeCodes are parallel lists: an index in one matches the same index in
     * the other. For example, index 0 pairs English with en and index 2 pairs Hindi English with
     * en_IN. Both lists must keep the same length and order when either is edited.
     */
    public static List<String> languageNames = Arrays.asList("English",
            "हिन्दी",
            "Hindi English",
            "العربية",
            "Indonesia",
            "Türkçe",
            "Việt nam",
            "繁體中文",
            "Português",
            "Español");
    /**
     * Arrays.asList returns a fixed-size list backed by its array, so add or remove on either list
     * throws UnsupportedOperationException, while set at an existing index works. The fields are
     * not final, so code may also assign a whole new list.
     */
    public static List<String> localeCodes = Arrays.asList("en",
            "hi_IN",
            "en_IN",
            "ar",
            "in_ID",
            "tr_TR",
            "vi_VN",
            "zh_TW",
            "pt_PT",
            "es_ES");
    /**
     * Created eagerly, so the string handed to PrefHelper's constructor is fixed for the life of
     * the process and every key below goes through this one object.
     */
    private static final AppPrefs instance = new AppPrefs("com.teltevel.live.DEVICE_PREF_HELPER");

    /**
     * Private, so instance is the only AppPrefs object and getInstance is the only way to reach
     * it.
     */
    private AppPrefs(String prefName) {
        super(prefName);
    }

    public static AppPrefs getInstance() {
        return instance;
    }

    /**
     * An empty string comes back when nothing is stored, the same default the campaign, media
     * source, token and country id getters use.
     */
    public String getStatusValue() {
        return getString("key_status_value", "");
    }

    public void setStatusValue(String value) {
        setString("key_status_value", value);
    }

    public boolean isHomeState() {
        return getBoolean("key_home_state", false);
    }

    public void setHomeState(boolean state) {
        setBoolean("key_home_state", state);
    }

    public boolean isGuideVertical() {
        return getBoolean("key_guide_vertical", false);
    }

    public void setGuideVertical(boolean guide) {
        setBoolean("key_guide_vertical", guide);
    }

    public boolean isGuideHorizontal() {
        return getBoolean("key_guide_horizontal", false);
    }

    public void setGuideHorizontal(boolean guide) {
        setBoolean("key_guide_horizontal", guide);
    }

    /**
     * These email prompt values are longs that default to 0. The setters store whatever number
     * they receive, with no range check.
     */
    public long getMeAddEmailShow() {
        return getLong("me_add_email_show", 0L);
    }

    public void setMeAddEmailShow(long sw) {
        setLong("me_add_email_show", sw);
    }


    public long getRegisterAddEmailShow() {
        return getLong("register_add_email_show", 0L);
    }

    public void setRegisterAddEmailShow(long sw) {
        setLong("register_add_email_show", sw);
    }

    public long getRegisterAddEmailSkipShow() {
        return getLong("register_add_email_skip_show", 0L);
    }

    public void setRegisterAddEmailSkipShow(long sw) {
        setLong("register_add_email_skip_show", sw);
    }

    /**
     * Defaults to 1 rather than 0, so a fresh install already reads style 1 before any setter
     * runs.
     */
    public long getVipBuyGemsDialogStyle() {
        return getLong("vip_buy_gems_dialog_style", 1);
    }

    public void setVipBuyGemsDialogStyle(long sw) {
        setLong("vip_buy_gems_dialog_style", sw);
    }

    public long getLiveVideoAnchorStart() {
        return getLong("live_video_anchor_start", 0L);
    }

    public void setLiveVideoAnchorStart(long sw) {
        setLong("live_video_anchor_start", sw);
    }

    public long getShowLive() {
        return getLong("key_is_show_live", 0L);
    }

    public void setShowLive(long showLive) {
        setLong("key_is_show_live", showLive);
    }

    /**
     * Kept as text. With nothing stored the result is the string "0.0", not an empty string.
     */
    public String getResVersionGift() {
        return getString("res_version_gift", "0.0");
    }

    public void setResVersionGift(String version) {
        setString("res_version_gift", version);
    }

    public void setLoginError(boolean error) {
        setBoolean("key_login_error", error);
    }

    /**
     * Returns a boxed Long, as several getters below do. Callers comparing two results should use
     * equals or unbox first, because == on two Long objects compares references for values outside
     * the small cached range.
     */
    public Long getSayHiUpperLimitFrequency() {
        return getLong("SayHi_upper_limit_frequency", 0L);
    }

    public void setSayHiUpperLimitFrequency(long sayHi_upper_limit_frequency) {
        setLong("SayHi_upper_limit_frequency", sayHi_upper_limit_frequency);

    }

    /**
     * Defaults to 1, like the first-charge and buy-VIP window switches that follow. The three
     * close-window switches starting at buy_vip_close_windows_switch default to 0 instead.
     */
    public Long getShowFactmatchBtn() {
        return getLong("SHOW_FACTMATCH_BTN", 1L);
    }

    public void setShowFactmatchBtn(long time) {
        setLong("SHOW_FACTMATCH_BTN", time);
    }

    public Long getGemBuyFirstChargeDiscountWindowSwitch() {
        return getLong("gem_buy_first_charge_discount_window_switch", 1L);
    }

    public void setGemBuyFirstChargeDiscountWindowSwitch(long buy_gems_close_windows_switch) {
        setLong("gem_buy_first_charge_discount_window_switch", buy_gems_close_windows_switch);
    }

    public Long getBuyVipChatVideoAndGift() {
        return getLong("buy_vip_chat_video_and_gift", 1L);
    }

    public void setBuyVipChatVideoAndGift(long chat_video_and_gift) {
        setLong("buy_vip_chat_video_and_gift", chat_video_and_gift);

    }

    public Long getBuyVipNewUserWindowsSwitch() {
        return getLong("buy_vip_new_user_windows_switch", 1L);
    }

    public void setBuyVipNewUserWindowsSwitch(long buy_vip_new_user_windows_switch) {
        setLong("buy_vip_new_user_windows_switch", buy_vip_new_user_windows_switch);
    }

    public Long getBuyVipNonMembersWindowsSwitch() {
        return getLong("buy_vip_non_members_windows_switch", 1L);
    }

    public void setBuyVipNonMembersWindowsSwitch(long buy_vip_non_members_windows_switch) {
        setLong("buy_vip_non_members_windows_switch", buy_vip_non_members_windows_switch);
    }

    public Long getBuyVipCloseWindowsSwitch() {
        return getLong("buy_vip_close_windows_switch", 0L);
    }

    public void setBuyVipCloseWindowsSwitch(long buy_vip_close_windows_switch) {
        setLong("buy_vip_close_windows_switch", buy_vip_close_windows_switch);
    }

    public Long getBuyActivityCloseWindowsSwitch() {
        return getLong("buy_activity_close_windows_switch", 0L);
    }

    public void setBuyActivityCloseWindowsSwitch(long buy_activity_close_windows_switch) {
        setLong("buy_activity_close_windows_switch", buy_activity_close_windows_switch);
    }

    public Long getBuyGemsCloseWindowsSwitch() {

        return getLong("buy_gems_close_windows_switch", 0L);
    }

    public void setBuyGemsCloseWindowsSwitch(long buy_gems_close_windows_switch) {
        setLong("buy_gems_close_windows_switch", buy_gems_close_windows_switch);
    }

    /**
     * In-memory copy of the last config set or loaded. It is null until first use, and
     * getConfigInfo fills it so later reads skip the store.
     */
    ConfigInfoResponse configInfo;

    /**
     * Updates the cache before the store, so a later getConfigInfo in the same process returns
     * this very object. Passing null clears the cache, and the next getConfigInfo goes back to the
     * store.
     */
    public void setConfigInfo(ConfigInfoResponse configInfo) {
        AppPrefs.this.configInfo = configInfo;
        PrefHelper.setObject(SocialApplication.getContext(), "key_config_info", configInfo);
    }

    public ConfigInfoResponse getConfigInfo() {
        // Reads the store only while the cache is empty. Any exception from reading or parsing is
        // logged under the crash tag and printed, and it leaves the field null for the fallback
        // below.
        if (configInfo == null) {
            try {
                configInfo = PrefHelper.getObject(SocialApplication.getContext(), "key_config_info", ConfigInfoResponse.class);
            } catch (Exception e) {
                IMLogger.log("crash", "ex: " + e.getMessage());
                e.printStackTrace();
            }
        }
        // The fallback is an empty ConfigInfoResponse that is cached but not written to the store.
        // Callers therefore always get a non-null object, and the stored value stays as it was
        // until setConfigInfo runs.
        if (configInfo == null) {
            configInfo = new ConfigInfoResponse();
        }
        return configInfo;
    }

    /**
     * Uses the same cache-then-store order as setConfigInfo, under the key key_file_info.
     */
    public void setFileInfo(FileInfo info) {
        AppPrefs.this.fileInfo = info;
        PrefHelper.setObject(SocialApplication.getContext(), "key_file_info", info);
    }

    public FileInfo getFileInfo() {
        // Unlike getConfigInfo, this read has no try block. An exception thrown while reading
        // key_file_info reaches the caller, and the field stays null for the next attempt.
        if (fileInfo == null) {
            fileInfo = PrefHelper.getObject(SocialApplication.getContext(), "key_file_info", FileInfo.class);
        }
        if (fileInfo == null) {
            fileInfo = new FileInfo();
        }
        return fileInfo;
    }

    FileInfo fileInfo;

    public void setSplashHome(boolean splash) {
        setBoolean("splash_home", splash);
    }

    public boolean isStartGuid() {
        return getBoolean("start_guid", false);
    }

    public void setStartGuid(boolean start) {
        setBoolean("start_guid", start);
    }

    public void setGooglePlayReferrer(boolean play) {
        setBoolean("google_play_referrer", play);
    }

    public boolean isGooglePlayReferrer() {
        return getBoolean("google_play_referrer", false);
    }

    /**
     * One of the few boolean flags that default to true, along with the notify, permission, gift
     * and privacy-picture dialog flags. The first read on a fresh install is true until false is
     * stored.
     */
    public boolean isStartAppOnlyOneHome() {
        return getBoolean("start_app_only_one_home", true);
    }

    public void setStartAppOnlyOneHome(boolean start_app_only_one_home) {
        setBoolean("start_app_only_one_home", start_app_only_one_home);
    }

    public void setShowGuid(boolean show) {
        setBoolean("show_guid", show);
    }

    public void setShowGuidHome(boolean show) {
        setBoolean("show_guid_home", show);
    }

    public boolean isShowQuickCall() {
        return getBoolean("show_quick_call", false);
    }

    public void setShowQuickCall(boolean show) {
        setBoolean("show_quick_call", show);
    }

    public boolean isShowFastCall() {
        return getBoolean("show_fast_call", false);
    }

    public void setShowFastCall(boolean show) {
        setBoolean("show_fast_call", show);
    }

    public boolean isShowGuidHomeLive() {
        return getBoolean("key_show_guid_home_live", false);
    }

    public void setShowGuidHomeLive(boolean show) {
        setBoolean("key_show_guid_home_live", show);
    }

    public boolean isShowGuidHomeGirl() {
        return getBoolean("key_show_guid_home_girl", false);
    }

    public void setShowGuidHomeGirl(boolean show) {
        setBoolean("key_show_guid_home_girl", show);
    }


    /**
     * Cache for the splash banner. It follows the same rules as configInfo: null until the first
     * get or set, then reused without touching the store.
     */
    SplashBannerInfo splashBannerInfo;

    public void setSplashBannerInfo(SplashBannerInfo info) {
        AppPrefs.this.splashBannerInfo = info;
        PrefHelper.setObject(SocialApplication.getContext(), "key_splash_banner_info", info);
    }

    /**
     * Uses the same lazy load and non-null fallback as getConfigInfo, but a failed read is only
     * printed, not logged. A default created here is not written to the store.
     */
    public SplashBannerInfo getSplashBannerInfo() {
        if (splashBannerInfo == null) {
            try {
                splashBannerInfo = PrefHelper.getObject(SocialApplication.getContext(), "key_splash_banner_info", SplashBannerInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (splashBannerInfo == null) {
            splashBannerInfo = new SplashBannerInfo();
        }
        return splashBannerInfo;
    }

    /**
     * Held only in memory, because setAdConfig never writes it to the store. After a restart it is
     * null until it is set again, so the ad getters below use their stored values meanwhile.
     */
    AdConfig adConfig;

    /**
     * While this is non-null, each ad getter that checks adConfig returns the AdConfig value and
     * ignores what its own setter stored. Passing null switches them back to the stored values.
     */
    public void setAdConfig(AdConfig info) {
        AppPrefs.this.adConfig = info;
    }


    UserInfo userInfo;

    /**
     * Compares the incoming info with the cached userInfo field rather than calling getUserInfo.
     * The reported flags can only change once a user object has already been set or loaded in this
     * process.
     */
    public void setUserInfo(UserInfo info) {
        if (info != null && userInfo != null) {
            // vipReported is set only on the step into VIP, when the old status is anything but 1
            // and the new status is 1. An update for a user who was already VIP does not set it
            // again.
            if (info.getVipStatus() == 1 && userInfo.getVipStatus() != 1) {
                setVipReported(true);
            }
            // Any rise in gems sets gemsReported. For example, cached 50 and incoming 80 set it,
            // while 80 to 50 or 80 to 80 leave it as it was. Neither flag is cleared here.
            if (info.getGems() > userInfo.getGems()) {
                setGemsReported(true);
            }
        }
        // The cache and the store are updated even when info is null. Only then is GemsHelper
        // given the new gem count, a step skipped for null.
        AppPrefs.this.userInfo = info;
        PrefHelper.setObject(SocialApplication.getContext(), "key_user_info", info);
        if (info != null) {
            GemsHelper.setGems(info.getGems());
        }
    }


    /**
     * Uses the same lazy load and non-null fallback as getSplashBannerInfo. A default UserInfo
     * created here is cached, and setUserInfo later compares the next update against it.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            try {
                userInfo = PrefHelper.getObject(SocialApplication.getContext(), "key_user_info", UserInfo.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (userInfo == null) {
            userInfo = new UserInfo();
        }
        return userInfo;
    }

    /**
     * Stored under key_version_info with no in-memory copy, unlike the four cached objects above.
     */
    public void setVersionInfo(UserModels.VersionInfo info) {
        PrefHelper.setObject(SocialApplication.getContext(), "key_version_info", info);
    }

    public void setCampaign(String campaign) {
        setString("key_campaign", campaign);
    }

    public String getCampaign() {
        return getString("key_campaign", "");
    }

    public void setMediaSource(String mediaSource) {
        setString("key_media_source", mediaSource);
    }

    public String getMediaSource() {
        return getString("key_media_source", "");
    }

    /**
     * The key is spelled key_appflyer_id, and the value is found only under that exact spelling.
     */
    public String getAppsflyerId() {
        return getString("key_appflyer_id", "");
    }

    public void setAppsflyerId(String appsflyerId) {
        setString("key_appflyer_id", appsflyerId);
    }

    public void setAfEventClientControl(long afEventClientControl) {
        setLong("af_event_client_control", afEventClientControl);
    }

    /**
     * Defaults to 1 when nothing is stored, unlike most long switches here, which default to 0.
     */
    public long getAfEventClientControl() {
        return getLong("af_event_client_control", 1L);
    }

    public void setAdInterVipRate(long adInterVipRate) {
        setLong("ad_inter_vip_rate", adInterVipRate);
    }

    /**
     * With adConfig null and nothing stored, this returns 100. After setAdInterVipRate(40) it
     * returns 40. Once setAdConfig supplies a non-null config, the config's rate wins over the
     * stored 40.
     */
    public long getAdInterVipRate() {
        if (adConfig != null) {
            return adConfig.getAdInterVipRate();
        }
        return getLong("ad_inter_vip_rate", 100L);
    }

    public void setAdInterVipLimit(long adInterVipLimit) {
        setLong("ad_inter_vip_limit", adInterVipLimit);
    }

    /**
     * Falls back to 10 when no AdConfig is set and nothing is stored. Its setter writes
     * ad_inter_vip_limit, the key read here.
     */
    public long getAdInterVipLimit() {
        if (adConfig != null) {
            return adConfig.getAdInterVipLimit();
        }
        return getLong("ad_inter_vip_limit", 10L);
    }

    public void setAdInterUserDetailLimit(long limit) {
        setLong("ad_inter_user_detail_limit", limit);
    }

    public long getAdInterUserDetailLimit() {
        if (adConfig != null) {
            return adConfig.getAdInterUserDetailLimit();
        }
        // The user-detail limit defaults to 5 and its rate to 30 when neither AdConfig nor a
        // stored value is present.
        return getLong("ad_inter_user_detail_limit", 5L);
    }


    public void setAdInterUserDetailRate(long adInterUserDetailRate) {
        setLong("ad_inter_user_detail_rate", adInterUserDetailRate);
    }

    public long getAdInterUserDetailRate() {
        if (adConfig != null) {
            return adConfig.getAdInterUserDetailRate();
        }
        return getLong("ad_inter_user_detail_rate", 30L);
    }

    /**
     * Adds one to the stored count, starting from 0 when unset. resetAdInterUserDetailToday,
     * called from resetDailyCounters on a new day, returns it to 0.
     */
    public void incrementAdInterUserDetailToday() {
        setLong("ad_inter_user_detail_today", getAdInterUserDetailToday() + 1);
    }

    public long getAdInterUserDetailToday() {
        return getLong("ad_inter_user_detail_today", 0L);
    }

    public void resetAdInterUserDetailToday() {
        setLong("ad_inter_user_detail_today", 0L);
    }

    /**
     * Same read-then-write increment as the user-detail counter, on its own key
     * ad_inter_vip_today.
     */
    public void incrementAdInterVipToday() {
        setLong("ad_inter_vip_today", getAdInterVipToday() + 1);
    }

    public long getAdInterVipToday() {
        return getLong("ad_inter_vip_today", 0L);
    }

    public void resetAdInterVipToday() {
        setLong("ad_inter_vip_today", 0L);
    }

    /**
     * Counts up from 0 under ad_inter_free_gems_today. resetDailyCounters clears this key with a
     * direct setLong.
     */
    public void incrementAdInterFreeGemsToday() {
        setLong("ad_inter_free_gems_today", getAdInterFreeGemsToday() + 1);
    }

    public long getAdInterFreeGemsToday() {
        return getLong("ad_inter_free_gems_today", 0L);
    }

    public void resetAdInterFreeGemsLimit() {
        setLong("ad_inter_free_gems_limit", 0L);
    }

    public void setAdInterFreeGemsLimit(long adInterFreeGemsLimit) {
        setLong("ad_inter_free_gems_limit", adInterFreeGemsLimit);
    }

    public long getAdInterFreeGemsLimit() {
        if (adConfig != null) {
            return adConfig.getAdInterFreeGemsLimit();
        }
        // With no AdConfig, the free gems limit defaults to 10 and its rate to 100, the same pair
        // as the VIP interstitial values.
        return getLong("ad_inter_free_gems_limit", 10L);
    }

    public void setAdInterFreeGemsRate(long adInterFreeGemsRate) {
        setLong("ad_inter_free_gems_rate", adInterFreeGemsRate);
    }

    public long getAdInterFreeGemsRate() {
        if (adConfig != null) {
            return adConfig.getAdInterFreeGemsRate();
        }
        return getLong("ad_inter_free_gems_rate", 100L);
    }

    public void setAdInterVipLimitAgain(long adInterVipLimit) {
        setLong("ad_inter_vip_limit", adInterVipLimit);
    }

    /**
     * The native rates here and below default to 100 when neither AdConfig nor a stored value
     * exists. Each setter writes the key its getter reads.
     */
    public long getAdNativeSplashRate() {
        if (adConfig != null) {
            return adConfig.getAdNativeSplashRate();
        }
        return getLong("ad_native_splash_rate", 100L);
    }

    public void setAdNativeSplashRate(long adNativeSplashRate) {
        setLong("ad_native_splash_rate", adNativeSplashRate);
    }

    public void setAdNativeHotRate(long adNativeHotRate) {
        setLong("ad_native_hot_rate", adNativeHotRate);
    }


    public void setAdNativeImRate(long adNativeImRate) {
        setLong("ad_native_im_rate", adNativeImRate);
    }

    public long getAdNativeImRate() {
        if (adConfig != null) {
            return adConfig.getAdNativeImRate();
        }
        return getLong("ad_native_im_rate", 100L);
    }

    public void setAdNativeImWholeClickable(long adNativeImWholeClickable) {
        setLong("ad_native_im_whole_clickable", adNativeImWholeClickable);
    }

    public void setAdNativeNearbyWholeClickable(long adNativeNearbyWholeClickable) {
        setLong("ad_native_nearby_whole_clickable", adNativeNearbyWholeClickable);
    }

    public void setAdNativeProfileBottomRate(long adNativeProfileBottomRate) {
        setLong("ad_native_profile_bottom_rate", adNativeProfileBottomRate);
    }

    public long getAdNativeProfileBottomRate() {
        if (adConfig != null) {
            return adConfig.getAdNativeProfileBottomRate();
        }
        return getLong("ad_native_profile_bottom_rate", 100L);
    }

    public void setAdNativeProfileOutRate(long adNativeProfileOutRate) {
        setLong("ad_native_profile_out_rate", adNativeProfileOutRate);
    }

    public long getAdNativeProfileOutRate() {
        if (adConfig != null) {
            return adConfig.getAdNativeProfileOutRate();
        }
        return getLong("ad_native_profile_out_rate", 100L);
    }

    public void setAdNativeProfileBottomWholeClickable(long adNativeProfileBottomWholeClickable) {
        setLong("ad_native_profile_bottom_whole_clickable", adNativeProfileBottomWholeClickable);
    }

    public void setAdNativeSplashWholeClickable(long adNativeSplashWholeClickable) {
        setLong("ad_native_splash_whole_clickable", adNativeSplashWholeClickable);
    }

    public void setAdProfileOutTypeSwitch(long adProfileOutTypeSwitch) {
        setLong("ad_profile_out_type_switch", adProfileOutTypeSwitch);
    }

    /**
     * Defaults to 0, unlike the rate getters around it, which default to 100.
     */
    public long getAdProfileOutTypeSwitch() {
        if (adConfig != null) {
            return adConfig.getAdProfileOutTypeSwitch();
        }
        return getLong("ad_profile_out_type_switch", 0L);
    }

    /**
     * With nothing stored, this returns today's date in yyyy/MM/dd form, so an unset value looks
     * the same as one written today. resetDailyCounters reads the same key with an empty default
     * instead, so it can still tell that the key is unset.
     */
    public String getAdInterLast() {
        return getString("ad_inter_last", (new SimpleDateFormat("yyyy/MM/dd")).format(new Date(System.currentTimeMillis())));
    }

    public void setAdVideoWatchInterval(long adVideoWatchInterval) {
        setLong("ad_video_watch_interval", adVideoWatchInterval);
    }

    public long getAdVideoWatchInterval() {
        if (adConfig != null) {
            return adConfig.getAdVideoWatchInterval();
        }
        // The watch interval defaults to 0 when neither AdConfig nor a stored value is present.
        return getLong("ad_video_watch_interval", 0L);
    }

    public void setNearbyNativeBannerRate(long nearbyNativeBannerRate) {
        setLong("nearby_native_banner_rate", nearbyNativeBannerRate);
    }

    public long getNearbyNativeBannerRate() {
        if (adConfig != null) {
            return adConfig.getNearbyNativeBannerRate();
        }
        return getLong("nearby_native_banner_rate", 100L);
    }

    public void setNearbyNativeBannerLimit(long nearbyNativeBannerLimit) {
        setLong("nearby_native_banner_limit", nearbyNativeBannerLimit);
    }

    /**
     * Nearby banner values default to rate 100, limit 10 and show 0, and each comes from AdConfig
     * when one is set.
     */
    public long getNearbyNativeBannerLimit() {
        if (adConfig != null) {
            return adConfig.getNearbyNativeBannerLimit();
        }
        return getLong("nearby_native_banner_limit", 10L);
    }

    public void setNearbyNativeBannerShow(long nearbyNativeBannerShow) {
        setLong("nearby_native_banner_show", nearbyNativeBannerShow);
    }

    public long getNearbyNativeBannerShow() {

        if (adConfig != null) {
            return adConfig.getNearbyNativeBannerShow();
        }
        return getLong("nearby_native_banner_show", 0L);
    }

    public void setShowNotifyDialogUnreadCount(long showNotifyDialogUnreadCount) {
        setLong("show_notify_dialog_unread_count", showNotifyDialogUnreadCount);
    }

    public long getShowNotifyDialogUnreadCount() {
        // Defaults to 30 when nothing is stored, and the setter stores any number unchanged.
        return getLong("show_notify_dialog_unread_count", 30L);
    }


    /**
     * Cleared to 0 by resetNearbyNativeBannerToday, which resetDailyCounters calls on each new
     * day.
     */
    public long getNearbyNativeBannerToday() {
        return getLong("nearby_native_banner_today", 0L);
    }

    public void resetNearbyNativeBannerToday() {
        setLong("nearby_native_banner_today", 0L);
    }

    /**
     * Reads the current set, adds the entry and writes the whole set back. Because it is a Set,
     * adding a name that is already present leaves the contents unchanged, but the set is still
     * rewritten.
     */
    public void addPaySdk(String sdk) {
        Set<String> set = getPaySdkList();
        set.add(sdk);
        setStringSet("key_pay_sdk_list", set);
    }

    public Set<String> getPaySdkList() {
        return getStringSet("key_pay_sdk_list");
    }

    /**
     * Resets the per-day counters when the stored date differs from today.
     */
    public void resetDailyCounters() {
        // A new SimpleDateFormat is built on each call and uses the device's default time zone, so
        // the day changes at local midnight. A time zone change can also change it. The yyyy/MM/dd
        // pattern must match the one getAdInterLast uses for the same key.
        String date = (new SimpleDateFormat("yyyy/MM/dd")).format(new Date(System.currentTimeMillis()));
        // Any difference from the stored date triggers the reset, whether the clock moved forward
        // or backward. While "ad_inter_last" is unset, the stored date reads as empty, so the
        // first check on a fresh install resets the counters and records today's date.
        if (TextUtils.isEmpty(date) || !date.equals(getString("ad_inter_last", ""))) {
            // The new date is saved before the counters are cleared, so a second call on the same
            // day finds a match and does nothing.
            setString("ad_inter_last", date);
            resetAdInterUserDetailToday();
            resetAdInterVipToday();
            // Clears the free gems counter by key, because none of the reset methods here writes
            // ad_inter_free_gems_today.
            setLong("ad_inter_free_gems_today", 0L);
            resetNearbyNativeBannerToday();
            resetLiveVideoInviteToday();
            resetSayHiFrequencyToday();
            // Turns the notify dialog flag back on for each new day, whatever was stored before.
            setNotifyDialog(true);
            // The gift guide count and last-show time are cleared only while the switch is 1. With
            // the switch off, the gift_guide_showed flag is used instead and stays as it was
            // across days.
            if (getGiftGuideSwitch() == 1) {
                resetGiftGuide();
            }
            // The say-hi and video counts start from 0 each new day, along with the say-hi
            // frequency counter reset above.
            resetSayHiCount();
            resetVideoCount();
        }
    }

    public void setFeedBackJson(String feedbackJson) {
        setString("feed_back_json", feedbackJson);
    }

    /**
     * With nothing stored, this returns a built-in JSON text whose result array holds entries with
     * country, skipweb and url fields, one of them for country all. A stored value replaces it
     * whole.
     */
    public String getFeedBackJson() {
        return getString("feed_back_json", "{\"result\": [{ \"country\": \"ar\",\"skipweb\": 3,\"url\": \"Support-arabic@helpdesk.example\"},{ \"country\": \"all\",\"skipweb\": 4,\"url\": \"https://docs.google.com/forms/d/e/YOUR_FEEDBACK_FORM_ID/viewform?usp=pp_url&entry.1696159737={0}&entry.276393223={1}&entry.1549210806={2}&entry.485428648={3}&entry.879531967={4}&entry.314104786={5}\"}]}");
    }

    public void setDescription(String description) {
        setString("KEY_DESCRIPTION", description);
    }

    public void setAnnouncementId(int ID) {
        // Stored as an int, unlike most numeric settings here, which are longs. It reads as 0 when
        // unset.
        setInt("ANNOUNCEMENT_ID", ID);
    }

    public int getAnnouncementId() {
        return getInt("ANNOUNCEMENT_ID", 0);
    }

    public long getCallVideoPrice() {
        // Video and audio call prices both default to 100 when nothing is stored, and
        // translation_price uses the same default.
        return getLong("call_video_price", 100L);
    }

    public void setCallVideoPrice(long price) {
        setLong("call_video_price", price);
    }

    public long getCallAudioPrice() {
        return getLong("call_audio_price", 100L);
    }

    public void setCallAudioPrice(long price) {
        setLong("call_audio_price", price);
    }

    public String getCountryId() {
        return getString("country_id", "");
    }

    //设置我的国家ID
    public void setCountryId(String id) {
        setString("country_id", id);
    }

    public float getLongitude() {
        // Both coordinates fall back to fixed floats when nothing is stored, so callers cannot
        // tell an unset position from a stored one with those exact values.
        return getFloat("key_longitude", 116.355850f);
    }

    public float getLatitude() {
        return getFloat("key_latitude", 40.07701500f);
    }

    //设置我的声音开关
    public boolean isSoundOff() {
        return getBoolean("key_sound_off", false);
    }

    public void setSoundOff(boolean isSoundOff) {
        setBoolean("key_sound_off", isSoundOff);
    }

    public boolean isNotifyDialog() {
        // Defaults to true, and resetDailyCounters sets it to true again on every new day.
        return getBoolean("key_notify_dialog", true);
    }

    public void setNotifyDialog(boolean isNotifyDialog) {
        setBoolean("key_notify_dialog", isNotifyDialog);
    }

    public boolean isVibrate() {
        return getBoolean("key_vibrate", false);
    }

    public void setVibrate(boolean isVibrate) {
        setBoolean("key_vibrate", isVibrate);
    }

    public int getShowRate() {
        return getInt("key_show_rate", 0);
    }

    public void setShowRate(int showRate) {
        setInt("key_show_rate", showRate);
    }

    public int getShowRateVip() {
        return getInt("key_show_rate_vip", 0);
    }

    public void setShowRateVip(int showRateVip) {
        setInt("key_show_rate_vip", showRateVip);
    }

    /**
     * The key is spelled key_show_rate_vip_boolen and is separate from the int key_show_rate_vip
     * read by getShowRateVip.
     */
    public boolean isShowRateVipBoolean() {
        return getBoolean("key_show_rate_vip_boolen", false);
    }

    public void setShowRateVipBoolean(boolean showRateVip) {
        setBoolean("key_show_rate_vip_boolen", showRateVip);
    }

    public boolean isShowPermissionDialog() {
        return getBoolean("key_show_permission_dialog", true);
    }

    public void setShowPermissionDialog(boolean isShowPermissionDialog) {
        setBoolean("key_show_permission_dialog", isShowPermissionDialog);
    }

    public boolean isShowUpdateDialog() {
        return getBoolean("key_show_update_dialog", false);
    }

    public void setShowUpdateDialog(boolean isShowUpdateDialog) {
        setBoolean("key_show_update_dialog", isShowUpdateDialog);
    }

    public void setShowRateDialog(boolean isShowRateDialog) {
        setBoolean("key_show_rate_dialog", isShowRateDialog);
    }

    public boolean isShowRateDialog() {
        return getBoolean("key_show_rate_dialog", false);
    }

    public boolean isShowGuidHome() {
        return getBoolean("show_guid_home", false);
    }

    /** Remote switches (FirebaseConfigLoader), off until set. */
    public boolean isAnchorInviteEnabled() {
        // Only a stored value of exactly 1 turns this on. Stored values of 0, 2 or -1 all read as
        // false.
        return getLong("anchor_invite_switch", 0L) == 1;
    }

    public long getExtraAdSwitch() {
        return getLong("ad_home_extra_switch", 0L);
    }

    /** 1: users who are not VIP may call too. */
    public long getFreeCallSwitch() {
        return getLong("free_call_switch", 0L);
    }

    /** 1: a VIP user's unmatched paid call goes on instead of to the pay page. */
    public long getVipCallSwitch() {
        return getLong("vip_call_switch", 0L);
    }

    public boolean isNavigationColorEnabled() {
        // Like isAnchorInviteEnabled, only the stored long 1 yields true, and 0 is the default.
        return getLong("navigation_color_switch", 0L) == 1;
    }

    public int getLastClickGemsPosition() {
        // Defaults to -1 when nothing is stored, a value no list position takes. The VIP position
        // getter uses the same default.
        return getInt("key_last_click_gems_position", -1);
    }

    public void setLastClickGemsPosition(int position) {
        setInt("key_last_click_gems_position", position);
    }

    public int getLastClickVipPosition() {
        return getInt("key_last_click_vip_position", -1);
    }

    public void setLastClickVipPosition(int position) {
        setInt("key_last_click_vip_position", position);
    }

    /**
     * 礼物引导
     */
    public long getGiftGuideSwitch() {
        return getLong("gift_guide_switch", 0);
    }

    public void setGiftGuideSwitch(long windowsSwitch) {
        setLong("gift_guide_switch", windowsSwitch);
    }

    public long getGiftGuideLimit() {
        // With nothing stored, the daily limit is 1 show.
        return getLong("gift_guide_limit", 1L);
    }

    public void setGiftGuideLimit(long windowsSwitch) {
        setLong("gift_guide_limit", windowsSwitch);
    }

    public long getGiftGuideInterval() {
        // Returns milliseconds. The default 1200000 equals what setGiftGuideInterval(20) stores.
        return getLong("gift_guide_interval", 1200000L);
    }

    public void setGiftGuideInterval(long interval) {
        // Takes minutes and stores milliseconds: 20 becomes 20 * 60 * 1000 = 1200000. The long
        // argument keeps the product in long arithmetic.
        setLong("gift_guide_interval", interval * 60 * 1000);
    }

    public long getGiftGuideToday() {
        return getLong("gift_guide_today", 0L);
    }

    public void incrementGiftGuideToday() {
        // Records one more show for today, then stamps the current time so the next interval is
        // measured from this show.
        setLong("gift_guide_today", getGiftGuideToday() + 1);
        setGiftGuideLastTime(System.currentTimeMillis());
    }

    public void resetGiftGuide() {
        // Clears both the count and the last-show time. With a time of 0, the elapsed time since
        // the last show equals the current epoch milliseconds.
        setLong("gift_guide_today", 0L);
        setGiftGuideLastTime(0L);
    }

    public long getGiftGuideLastTime() {
        return getLong("gift_guide_last_time", 0L);
    }

    public void setGiftGuideLastTime(long time) {
        setLong("gift_guide_last_time", time);
    }

    public boolean shouldShowGiftGuide() {
        // with the switch on, the daily limit and the interval since the last show decide
        if (getGiftGuideSwitch() == 1) {
            if (getGiftGuideToday() < getGiftGuideLimit()) {
                return (System.currentTimeMillis() - getGiftGuideLastTime()) < getGiftGuideInterval();
            } else {
                return true;
            }
        } else {
            // With the switch off, the result is just the stored gift_guide_showed flag that
            // setGiftGuideShowed writes.
            return getBoolean("gift_guide_showed", false);
        }
    }

    public void setGiftGuideShowed(boolean showed) {
        // How a show is recorded depends on the switch at call time. With the switch on, the daily
        // counter and time advance; otherwise the plain flag is set. Passing false clears only the
        // flag and leaves the counter alone.
        if (showed) {
            if (getGiftGuideSwitch() == 1) {
                incrementGiftGuideToday();
            } else {
                setBoolean("gift_guide_showed", true);
            }
        } else {
            setBoolean("gift_guide_showed", false);
        }
    }

    /**
     * SayHi次数
     */
    public long getSayHiCount() {
        return getLong("say_hi_count", 0L);
    }

    public void incrementSayHiCount() {
        // Counts up from 0 and is cleared by resetDailyCounters through resetSayHiCount. The video
        // count below works the same way.
        setLong("say_hi_count", getSayHiCount() + 1);
    }

    public void resetSayHiCount() {
        setLong("say_hi_count", 0L);
    }

    /**
     * 视频聊天
     */
    public long getVideoCount() {
        return getLong("video_count", 0L);
    }

    public void incrementVideoCount() {
        setLong("video_count", getVideoCount() + 1);
    }

    public void resetVideoCount() {
        setLong("video_count", 0L);
    }

    public boolean isGuideClick() {
        return getBoolean("key_guide_click", false);
    }

    public void setGuideClick(boolean isGuideClick) {
        setBoolean("key_guide_click", isGuideClick);
    }

    public boolean isGiftDialog() {
        return getBoolean("key_gift_dialog", true);
    }

    public void setGiftDialog(boolean isGiftDialog) {
        setBoolean("key_gift_dialog", isGiftDialog);
    }

    public void setTagsList(List<UserModels.TagInfo> lists) {
        // Serializes the whole list with Gson. A null list is written as the JSON text null, which
        // getTagsList reads back as null and turns into an empty list.
        String json = new Gson().toJson(lists);
        setString("key_tags_list", json);
    }

    /**
     * 获取标签列表
     */
    public List<UserModels.TagInfo> getTagsList() {
        List<UserModels.TagInfo>  newList = null;
        try {
            String json = getString("key_tags_list", "");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
            // builds TagInfo objects instead of generic maps.
            Type listType = new TypeToken<ArrayList<UserModels.TagInfo>>() {
            }.getType();
            newList = gson.fromJson(json, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // An empty or missing stored string makes Gson return null, and so does a JsonSyntaxException from parsing.
        // Either way callers get an empty list, never null.
        if (newList == null) {
            newList = new ArrayList<>();
        }
        return newList;
    }

    public void setPreloadGiftResBalance(long balance) {
        setLong("preload_gift_res_balance", balance);
    }

    public long getPreloadGiftResBalance() {
        // Defaults to 50 when nothing is stored.
        return getLong("preload_gift_res_balance", 50L);
    }

    public boolean isPrivatePicGuideShowed() {
        return getBoolean("private_pic_guide_showed", false);
    }

    public void setPrivatePicGuideShowed(boolean showed) {
        setBoolean("private_pic_guide_showed", showed);
    }

    public long getNotifyTime() {
        return getLong("key_notify_time", 0);
    }

    public void setNotifyTime(long time) {
        setLong("key_notify_time", time);
    }

    public boolean isUnlockPrivacyPicDialog() {
        return getBoolean("key_unlock_privacy_pic_dialog", true);
    }

    public void setUnlockPrivacyPicDialog(boolean unlock) {
        setBoolean("key_unlock_privacy_pic_dialog", unlock);
    }

    public void setRechargeTime(long time) {
        setLong("key_recharge_time", time);
    }

    public Long getRechargeTime() {
        // Boxed Long with a default of 20000. The setter stores its argument unchanged, with no
        // unit conversion.
        return getLong("key_recharge_time", 20000L);
    }

    public void setRequestGiftInterval(long seconds) {
        // Takes seconds and stores milliseconds: 10 becomes 10000, the same as the getter's
        // default. This key is separate from key_gift_request_interval, which
        // getGiftRequestInterval reads, so this setter does not change that result.
        setLong("request_gift_interval", seconds * 1000L);
    }

    public long getRequestGiftInterval() {
        return getLong("request_gift_interval", 10000L);
    }

    public void setFeedbackUrl(String feedbackurl) {
        setString("feedback_url", feedbackurl);
    }

    public String getFeedbackUrl() {
        String url = getString("feedback_url", "");
        // An empty stored value, which includes nothing stored, yields the built-in form template
        // whose numbered placeholders {0} to {5} are left for the caller to fill. Any non-empty
        // stored value is returned as-is.
        if (TextUtils.isEmpty(url))
            return "https://docs.google.com/forms/d/e/YOUR_FEEDBACK_FORM_ID/viewform?usp=pp_url&entry.1696159737={0}&entry.276393223={1}&entry.1549210806={2}&entry.485428648={3}&entry.879531967={4}&entry.314104786={5}";
        return url;
    }


    public void setVipShowCallingPage(long vip_show_calling_page) {
        setLong("vip_show_calling_page", vip_show_calling_page);
    }

    public long getVipShowCallingPage() {
        return getLong("vip_show_calling_page", 0L);
    }

    public void setNoneVipShowCallingPage(long none_vip_show_calling_page) {
        setLong("none_vip_show_calling_page", none_vip_show_calling_page);
    }

    public long getNoneVipShowCallingPage() {
        return getLong("none_vip_show_calling_page", 0L);
    }

    public void setVipShowImRv(long vip_show_im_rv) {
        setLong("vip_show_im_rv", vip_show_im_rv);
    }

    public long getVipShowImRv() {
        // Comes from AdConfig when one is set, and otherwise from the stored value, 0 by default.
        if (adConfig != null) {
            return adConfig.getVipShowImRv();
        }
        return getLong("vip_show_im_rv", 0L);
    }

    public void setVipSku(String sku) {
        setString("vip_sku", sku);
    }

    public String getVipSku() {
        return getString("vip_sku", "");
    }


    public void setLiveVideoInviteFirstMax(long live_video_invite_first_max) {
        setLong("live_video_invite_first_max", live_video_invite_first_max);
    }

    public long getLiveVideoInviteFirstMax() {
        // With nothing stored, the invite timings read first delay 30 to 60 and interval 100 to
        // 150. Each bound is stored on its own key.
        return getLong("live_video_invite_first_max", 60L);
    }

    public void setLiveVideoInviteFirstMin(long live_video_invite_first_min) {
        setLong("live_video_invite_first_min", live_video_invite_first_min);
    }

    public long getLiveVideoInviteFirstMin() {
        return getLong("live_video_invite_first_min", 30L);
    }

    public void setLiveVideoInviteIntervalMax(long live_video_invite_interval_max) {
        setLong("live_video_invite_interval_max", live_video_invite_interval_max);
    }

    public long getLiveVideoInviteIntervalMax() {
        return getLong("live_video_invite_interval_max", 150L);
    }

    public void setLiveVideoInviteIntervalMin(long live_video_invite_interval_min) {
        setLong("live_video_invite_interval_min", live_video_invite_interval_min);
    }

    public void setGameFruitSwitch(long gameFruitSwitch) {
        // The fruit, plane and catch fish game switches all default to 0 when nothing is stored.
        setLong("key_game_fruit_switch", gameFruitSwitch);
    }
    public long getGameFruitSwitch() {
        return getLong("key_game_fruit_switch", 0L);
    }
    public long getLiveVideoInviteIntervalMin() {
        return getLong("live_video_invite_interval_min", 100L);
    }

    public void setLiveVideoInviteSwitch(long live_video_invite_switch) {
        setLong("live_video_invite_switch", live_video_invite_switch);
    }

    public long getLiveVideoInviteSwitch() {
        return getLong("live_video_invite_switch", 0L);
    }

    public void setGamePlaneSwitch(long gamePlaneSwitch) {
        setLong("key_game_plane_switch", gamePlaneSwitch);
    }
    public long getGamePlaneSwitch() {
        return getLong("key_game_plane_switch", 0L);
    }
    public void setLiveVideoInviteLimit(long live_video_invite_limit) {
        setLong("live_video_invite_limit", live_video_invite_limit);
    }

    public long getLiveVideoInviteLimit() {
        // The daily invite limit defaults to 5. The matching live_video_invite_today counter is
        // cleared by resetDailyCounters.
        return getLong("live_video_invite_limit", 5L);
    }

    public void incrementLiveVideoInviteToday() {
        setLong("live_video_invite_today", getLiveVideoInviteToday() + 1);
    }

    public long getLiveVideoInviteToday() {
        return getLong("live_video_invite_today", 0L);
    }

    public void resetLiveVideoInviteToday() {
        setLong("live_video_invite_today", 0L);
    }

    public void setToken(String token) {
        setString("key_token", token);
    }

    public String getToken() {
        return getString("key_token", "");
    }

    public void setDailyTaskSwitch(long dailyTaskSwitch) {
        setLong("key_daily_task_switch", dailyTaskSwitch);
    }

    public long getDailyTaskSwitch() {
        // Defaults to 1, so the daily task switch reads as 1 until 0 is stored.
        return getLong("key_daily_task_switch", 1);
    }

    public void setBonusTaskImageSend(long imageSend) {
        // Non-positive values are ignored, so setBonusTaskImageSend(0) keeps the previous value,
        // or the default 1 when nothing was ever stored. The other bonus setters below follow the
        // same rule.
        if (imageSend > 0)
            setLong("bonus_task_image_send", imageSend);
    }

    public long getBonusTaskImageSend() {
        return getLong("bonus_task_image_send", 1L);
    }

    public void setBonusTaskVoiceSend(long voiceSend) {
        if (voiceSend > 0)
            setLong("bonus_task_voice_send", voiceSend);
    }

    public long getBonusTaskVoiceSend() {
        return getLong("bonus_task_voice_send", 1L);
    }

    public void setBonusTaskAnchorReceive(long anchorReceive) {
        // The key carries a key_ prefix that the other bonus task keys lack, and it must be read
        // with that exact spelling.
        if (anchorReceive > 0)
            setLong("key_bonus_task_anchor_receive", anchorReceive);
    }

    public void setBonusTaskMessageReceive(long messageReceive) {
        if (messageReceive > 0)
            setLong("bonus_task_message_receive", messageReceive);
    }

    public long getBonusTaskMessageReceive() {
        return getLong("bonus_task_message_receive", 5L);
    }

    public void setBonusTaskRewardRate(long rewardRate) {
        if (rewardRate > 0)
            setLong("bonus_task_reward_rate", rewardRate);
    }

    public long getBonusTaskRewardRate() {
        // Defaults to 10 when nothing positive has been stored.
        return getLong("bonus_task_reward_rate", 10L);
    }

    public void setBonusTaskTimeLimit(long limit) {
        if (limit > 0)
            setLong("bonus_task_time_limit", limit);
    }

    public long getBonusTaskTimeLimit() {
        // Stored in seconds and returned in milliseconds. The default 10 * 60 = 600 seconds comes
        // back as 600000, and a stored 30 comes back as 30000.
        return getLong("bonus_task_time_limit", 10 * 60L) * 1000;
    }

    public void setBonusMessageTaskDialog(boolean dialog) {
        setBoolean("key_bonus_message_task_dialog", dialog);
    }

    public boolean isBonusMessageTaskDialog() {
        return getBoolean("key_bonus_message_task_dialog", false);
    }

    //gems是否已上报
    public boolean isGemsReported() {
        return getBoolean("gems_reported", false);
    }

    public void setGemsReported(boolean vipReported) {
        // Writes gems_reported, whatever the parameter is called. setUserInfo sets it to true when
        // the gem count rises.
        setBoolean("gems_reported", vipReported);
    }

    public boolean isVipReported() {
        return getBoolean("vip_reported", false);
    }

    public void setVipReported(boolean vipReported) {
        // setUserInfo sets this to true when the user steps into VIP. Nothing in setUserInfo sets
        // it back to false.
        setBoolean("vip_reported", vipReported);
    }

    public void setVideoLimit(long limit) {
        setLong("video_limit", limit);
    }

    public long getVideoLimit() {
        // Defaults to -1, which keeps an unset value apart from a stored 0. The video level and
        // say-hi limit and level getters share this default.
        return getLong("video_limit", -1L);
    }

    public void setVideoLevel(long level) {
        setLong("video_level", level);
    }

    public long getVideoLevel() {
        return getLong("video_level", -1L);
    }

    public void setRoomMusicTimeLimit(long limit) {
        setLong("room_music_time_limit", limit);
    }

    public long getRoomMusicTimeLimit() {
        // Room music limits default to 5 for time and 100 for count.
        return getLong("room_music_time_limit", 5L);
    }

    public void setRoomMusicNumLimit(long limit) {
        setLong("room_music_num_limit", limit);
    }

    public long getRoomMusicNumLimit() {
        return getLong("room_music_num_limit", 100L);
    }

    public void setUpi(String upi) {
        setString("upi", upi);
    }

    public String getUpi() {
        return getString("upi", "");
    }

    public void setCountryList(ArrayList<CountryInfo> countryList) {
        // Serializes the whole list as JSON. A null list is stored as the text null and later
        // parses back to null.
        String json = new Gson().toJson(countryList);
        setString("key_country_list", json);
    }

    /**
     * 获取国家列表
     */
    public ArrayList<CountryInfo> getCountryList() {
        ArrayList<CountryInfo> newList = null;
        try {
            String json = getString("key_country_list", "");
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<CountryInfo>>() {
            }.getType();
            newList = gson.fromJson(json, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Unlike getTagsList, this can return null, both when nothing is stored and when parsing
        // fails with a JsonSyntaxException. Callers must check for it.
        return newList;
    }

    public void setVipChannel(int channel) {
        setInt("vip_channel", channel);
    }

    public int getVipChannel() {
        return getInt("vip_channel", 0);
    }

    public void setGemsChannel(int channel) {
        setInt("gems_channel", channel);
    }

    public int getGemsChannel() {
        return getInt("gems_channel", 0);
    }

    public void setUpdateLink(String updateLink) {
        // A null or empty link is ignored, so the stored link, or the built-in default, stays in
        // place.
        if (!TextUtils.isEmpty(updateLink))
            setString("key_update_link", updateLink);
    }

    public String getUpdateLink() {
        return getString("key_update_link", "https://go.onelink.me/app/YOUR_ONELINK_ID");
    }

    public void addLocationVideoFile(LocationVideoFile file) {
        // Reads the stored list, treats null as empty, appends without checking for duplicates and
        // writes the whole list back as JSON. The stored text grows with each call.
        ArrayList<LocationVideoFile> lists = getLocationVideoFiles();
        if (lists == null) {
            lists = new ArrayList<>();
        }
        lists.add(file);
        setLocationVideoFiles(lists);
    }

    public void setLocationVideoFiles(ArrayList<LocationVideoFile> lists) {
        setString("key_location_video_file", new Gson().toJson(lists));
    }

    public ArrayList<LocationVideoFile> getLocationVideoFiles() {
        // Returns null, not an empty list, when nothing is stored or the JSON fails to parse.
        // addLocationVideoFile replaces such a null with a new list.
        ArrayList<LocationVideoFile> newList = null;
        try {
            String json = getString("key_location_video_file", "");
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<LocationVideoFile>>() {
            }.getType();
            newList = gson.fromJson(json, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return newList;
    }

    public void addPayNotify(String puid) {
        // Adds puid only if it is absent, so the stored list holds each id once. The list is
        // rewritten even when nothing was added.
        ArrayList<String> newList = getPayNotifyList();
        if (newList == null) {
            newList = new ArrayList<>();
        }
        if (!newList.contains(puid)) {
            newList.add(puid);
        }
        setString("pay_notify", new Gson().toJson(newList));
    }

    public boolean hasPayNotify(String puid) {
        ArrayList<String> newList = getPayNotifyList();
        // False when nothing is stored or parsing failed, because the null check runs before
        // contains is called.
        return newList != null && newList.size() != 0 && newList.contains(puid);
    }

    private ArrayList<String> getPayNotifyList() {
        ArrayList<String> newList = null;
        try {
            String json = getString("pay_notify", "");
            Gson gson = new Gson();
            Type listType = new TypeToken<ArrayList<String>>() {
            }.getType();
            newList = gson.fromJson(json, listType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // This returns null when nothing is stored or the JSON fails to parse with a JsonSyntaxException.
        return newList;
    }

    public void setSayHiLimit(long say_hi_limit) {
        setLong("say_hi_limit", say_hi_limit);
    }

    public long getSayHiLimit() {
        return getLong("say_hi_limit", -1L);
    }

    public void setSayHiLevel(long say_hi_level) {
        setLong("say_hi_level", say_hi_level);
    }

    public long getSayHiLevel() {
        return getLong("say_hi_level", -1L);
    }

    public void incrementSayHiFrequencyToday() {
        // Counts up from 0 under SayHi_frequency_today, and resetDailyCounters clears it through
        // resetSayHiFrequencyToday.
        setLong("SayHi_frequency_today", getSayHiFrequencyToday() + 1);
    }

    public long getSayHiFrequencyToday() {
        return getLong("SayHi_frequency_today", 0L);
    }

    public void resetSayHiFrequencyToday() {
        setLong("SayHi_frequency_today", 0L);
    }

    public void setUrlApi(String urlApi) {
        setString("key_url_api", urlApi);
    }

    public String getUrlApi() {
        // The server base url getters return their built-in value only through getString's default
        // argument. getFeedbackUrl and getRichBackUrl also replace an empty stored value.
        return getString("key_url_api", "https://api.streamapp.example/");
    }

    public void setUrlEvent(String urlEvent) {
        setString("key_url_event", urlEvent);
    }

    public String getUrlEvent() {
        return getString("key_url_event", "https://report.streamapp.example/");
    }

    public void setUrlIm(String urlIm) {
        setString("key_url_im", urlIm);
    }

    public String getUrlIm() {
        return getString("key_url_im", "https://sso.streamapp.example/");
    }

    public void setUploadUrl(String uploadUrl) {
        setString("key_upload", uploadUrl);
    }

    public String getUploadUrl() {
        return getString("key_upload", "https://upload.streamapp.example/");
    }

    public void setRichBackUrl(String richBackUrl) {
        setString("key_rich_back_url", richBackUrl);
    }

    public String getRichBackUrl() {
        String url = getString("key_rich_back_url", "");
        // Same empty-check fallback as getFeedbackUrl, with a template that has the four
        // placeholders {0} to {3}.
        if (TextUtils.isEmpty(url))
            return "https://docs.google.com/forms/d/e/YOUR_RICH_BACK_FORM_ID/viewform?usp=pp_url&entry.1505987225={0}&entry.934082539={1}&entry.1134353969={2}&entry.123432498={3}";
        return url;
    }

    public void setShowLevelDialogTime(long windowsSwitch) {
        setLong("key_show_level_dialog_time", windowsSwitch);
    }

    public long getShowLevelDialogTime() {
        return getLong("key_show_level_dialog_time", 0L);
    }

    public void markLiveRoomGuideShowed() {
        // Sets the flag to true and has no counterpart that clears it.
        setBoolean("live_room_guide_showed", true);
    }

    public boolean isLiveRoomGuideShowed() {
        return getBoolean("live_room_guide_showed", false);
    }

    public void setZegoRtmp(String zegoRtmp) {
        setString("key_zego_rtmp", zegoRtmp);
    }

    /** Where a newer app version is offered. */
    public String getUpdateUrl() {
        // Reads key_update_url, a key separate from getUpdateLink's key_update_link, with an empty
        // default.
        return getString("key_update_url", "");
    }

    public String getZegoRtmp() {
        return getString("key_zego_rtmp", "rtmp://publish-ws.streamapp.example/app/");
    }

    public void setCallShowHangup(long callShowHangup) {
        setLong("key_call_show_hangup", callShowHangup);
    }

    public long getCallShowHangup() {
        // Defaults to 1 when nothing is stored.
        return getLong("key_call_show_hangup", 1L);
    }

    public void setVipMessaging(long VipMessaging) {
        setLong("VIP_messaging", VipMessaging);
    }

    public long getVipMessaging() {
        // Both the VIP and non-VIP messaging values default to 0.
        return getLong("VIP_messaging", 0L);
    }

    public void setNotVipMessaging(long NotVipMessaging) {
        setLong("Not_VIP_messaging", NotVipMessaging);
    }

    public long getNotVipMessaging() {
        return getLong("Not_VIP_messaging", 0L);
    }


    public void setCatchFishSwitch(long gamePlaneSwitch) {
        setLong("key_catch_fish_switch", gamePlaneSwitch);
    }
    public long getCatchFishSwitch() {
        return getLong("key_catch_fish_switch", 0L);
    }

    public void setRoomCountdown(long linkAnchorCount) {
        setLong("room_countdown", linkAnchorCount);
    }

    public long getRoomCountdown() {
        // Defaults to 86400000 when nothing is stored. The setter stores its argument unchanged.
        return getLong("room_countdown", 86400000);
    }

    public void setTranslationPrice(long linkAnchorCount) {
        setLong("translation_price", linkAnchorCount);
    }

    public long getTranslationPrice() {
        return getLong("translation_price", 100);
    }

    /** Where the last chat was opened from (user lists), for analytics. */
    public void setChatSource(String source) {
        setString("chat_source", source);
    }

    /** Where the last call was started from (user lists), for analytics. */
    public void setCallSource(String source) {
        setString("call_source", source);
    }

    /** 1: rank rows show their say-hi block. */
    public long getSayHiSwitch() {
        return getLong("say_hi_switch", 1L);
    }

    // 1:1 call.

    /** 1 when a call cancelled for want of VIP keeps the quoted price. */
    public long getVipCancelFlag() {
        return getLong("key_vip_cancel_flag", 0L);
    }

    /** 1 when a call cancelled for want of gems keeps the quoted price. */
    public long getGemCancelFlag() {
        return getLong("key_gem_cancel_flag", 0L);
    }

    public LiveConfig getLiveConfig() {
        // Builds a new LiveConfig from two stored flags on each call, both 0 when unset. Each
        // object is a snapshot, so later writes to those keys do not reach an instance already
        // handed out.
        return new LiveConfig(getLong("key_publish_target_flag", 0L), getLong("key_relay_flag", 0L));
    }

    /** The shortest time between two gift requests of an anchor, in ms. */
    public long getGiftRequestInterval() {
        return getLong("key_gift_request_interval", 10000L);
    }

    /** Whether a gift in the live room is sent only after a confirm dialog. */
    public boolean isGiftConfirmEnabled() {
        return getBoolean("key_gift_confirm", false);
    }

    /** How a call's stream is published. */
    public static class LiveConfig {
        /**
         * Final fields set once in the constructor, so a LiveConfig never changes after it is
         * built.
         */
        private final long publishTargetFlag;
        private final long relayFlag;

        /**
         * Package-private, so code outside this package can obtain one only through getLiveConfig.
         * The first argument must be the key_publish_target_flag value and the second the
         * key_relay_flag value, as getLiveConfig passes them; swapping them swaps the two flags.
         */
        LiveConfig(long publishTargetFlag, long relayFlag) {
            this.publishTargetFlag = publishTargetFlag;
            this.relayFlag = relayFlag;
        }

        /** 1 when the live room's stream is also relayed to the publish url. */
        public long getRelayFlag() {
            return relayFlag;
        }

        /** 1 when the stream is also relayed to the push url. */
        public long getPublishTargetFlag() {
            return publishTargetFlag;
        }
    }
}
