/*
 * Wraps one shared ThinkingData SDK instance for the app. The first getInstance call runs the
 * private constructor, which configures the SDK from the application context and stores it in the
 * static sdk field. The constructor also turns SDK logging off and registers the device's time
 * zone offset as a super property. Every other method forwards to that field, so callers must
 * reach it through getInstance. The track methods also write the event name and properties to the
 * app log, and trackWithMap adds a user-type gate that the other track methods lack.
 */
package com.teltevel.live.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.thinkingdata.android.TDConfig;
import cn.thinkingdata.android.ThinkingAnalyticsSDK;
import cn.thinkingdata.android.utils.TDUtils;

import com.cloud.im.IMSApplication;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * ThinkingData 数据上报
 */

public class ThinkingTracker {
    public static final String TAG = "";
    private static ThinkingAnalyticsSDK sdk;
    private final Date startDate = new Date();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    // 预置属性 key 数组
    private static final String[] presetKeys = {
            "", ""
    };

    // 私有构造函数，防止外部实例化
    private ThinkingTracker() {
        // 设置时间格式为 UTC
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Uses the application context, so the config is not tied to any activity's lifetime.
        TDConfig config = TDConfig.getInstance(IMSApplication.getInstance().getApplicationContext(),
                "", // 从TA后台获取你的 AppID
                "https://collector.example"); // 从TA后台获取服务器的接收地址
        // The shared instance bound to this config goes into the static field that every method
        // below reads.
        sdk = ThinkingAnalyticsSDK.sharedInstance(config);
        final String deviceId = sdk.getDeviceId();
        LogUtils.debug(TAG, "deviceId:" + deviceId);

        Arrays.asList(presetKeys);

        ThinkingAnalyticsSDK.enableTrackLog(false); // 关闭 SDK 日志

        // 尝试在初始化时立即设置时区偏移量
        try {
            // The offset is computed for the moment this tracker was created, using the config's
            // default time zone. As a super property, time_zone is attached to each event tracked
            // afterwards.
            Double timeZoneOffset = TDUtils.getTimezoneOffset(startDate.getTime(), config.getDefaultTimeZone());
            JSONObject zoneSuperProperties = new JSONObject();
            zoneSuperProperties.put("time_zone", timeZoneOffset);
            setSuperProperties(zoneSuperProperties);
            LogUtils.info(TAG, "timeZoneOffset:" + timeZoneOffset);
        } catch (Exception e) {
            // A failure here only skips the time_zone property; the SDK set up above stays in
            // place.
            LogUtils.error(TAG, e);
        }
    }

    // 使用内部类来实现延迟加载单例
    private static class InstanceHolder {
        /**
         * The JVM initializes this holder only on first access, so the tracker is built lazily and
         * exactly once, even with concurrent callers.
         */
        private static final ThinkingTracker INSTANCE = new ThinkingTracker();
    }

    /**
     * 获取单例实例
     *
     * @return 单例实例
     */
    public static ThinkingTracker getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void enableAutoTrack() {
        // Limits SDK auto-tracking to app start, app end and crash events.
        List<ThinkingAnalyticsSDK.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_START); // 启动
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_END); // 结束
        eventTypeList.add(ThinkingAnalyticsSDK.AutoTrackEventType.APP_CRASH); // 异常
        sdk.enableAutoTrack(eventTypeList);
    }

    public void login(String uid) {
        // Later events are tied to this uid until logout is called.
        ThinkingTracker.sdk.login(uid);
    }

    public void logout() {
        ThinkingTracker.sdk.logout();
    }

    /**
     * 添加json到通用属性
     *
     * @param jsonObject json object
     */
    public void setSuperProperties(JSONObject jsonObject) {
        ThinkingTracker.sdk.setSuperProperties(jsonObject);
    }

    public void userSetOnce(JSONObject jsonObject) {
        // The SDK keeps these user properties only where they are not already set.
        ThinkingTracker.sdk.user_setOnce(jsonObject);
    }

    /**
     * 上报事件
     *
     * @param eventName 事件名
     */
    public void trackEvent(String eventName) {
        ThinkingTracker.sdk.track(eventName);
        LogUtils.info("ThinkingEvent", eventName);
    }

    /**
     * 上报事件 带属性的
     *
     * @param eventName 事件名
     */
    public void trackWithParams(@NonNull String eventName, @Nullable EventParams eventParams) {
        // Null or empty params fall back to a bare track call, so no empty properties object is
        // sent.
        if (eventParams == null || eventParams.size() == 0) {
            trackEvent(eventName);
            return;
        }

        try {
            // The map is converted by the JSONObject map constructor. If anything throws, the
            // trace is printed and the event is not sent.
            JSONObject properties = new JSONObject(eventParams.getParams());
            trackWithJson(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackWithMap(@NonNull String eventName, @Nullable Map<String, Object> params) {
        // Sends nothing when the stored user's type is below 5: a user of type 1 is skipped, while
        // type 5 continues. The null, empty and conversion handling after this matches
        // trackWithParams.
        if (AppPrefs.getInstance().getUserInfo().getUserType() < 5) return;

        if (params == null || params.size() == 0) {
            trackEvent(eventName);
            return;
        }

        try {
            JSONObject properties = new JSONObject(params);
            trackWithJson(eventName, properties);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报事件 带 JSON 属性
     *
     * @param eventName  事件名
     * @param properties 属性
     */
    public void trackWithJson(@NonNull String eventName, @Nullable JSONObject properties) {
        ThinkingTracker.sdk.track(eventName, properties);
        // When properties is null, string concatenation writes "null" after the event name in the
        // log.
        LogUtils.info("ThinkingEvent", eventName + properties);
    }

    /**
     * 设置自定义动态属性追踪器
     */
    public void setDynamicTracker(ThinkingAnalyticsSDK.DynamicSuperPropertiesTracker dynamicTracker) {
        // The SDK asks this tracker for dynamic super properties when events are tracked.
        sdk.setDynamicSuperPropertiesTracker(dynamicTracker);
    }
}
