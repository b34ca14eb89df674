/*
 * Shows a countdown screen with a skip button and then opens HomeActivity. A signed-in user whose
 * type is not 1 also sees an AppLovin MAX native splash ad. Ad loading waits for AdManager
 * initialization through a listener keyed by this class's simple name, which onDestroy removes.
 * The hasFinished flag set in finish makes an ad that loads after leaving get destroyed instead of
 * attached. Back presses are ignored, so the countdown or the skip button is the only way forward.
 */
package com.teltevel.live.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.teltevel.live.R;
import com.teltevel.live.ads.AdLimitLayout;
import com.teltevel.live.ads.AdLogger;
import com.teltevel.live.ads.AdManager;
import com.teltevel.live.ads.AdRevenueTracker;
import com.teltevel.live.ads.AdUnits;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.home.activity.HomeActivity;
import com.umeng.analytics.MobclickAgent;

public class SplashAdActivity extends BaseActivity {

    @Override
    protected int getContentView() {
        return R.layout.splash_ad_activity;
    }

    private TextView time;
    /**
     * Seconds shown on screen; starts at 5 and drops by one per handler message.
     */
    private int count = 5;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages arrive 1200 ms apart, so starting from 5 the screen shows 4, 3, 2, 1 and 0.
            // goMain runs on the fifth message, about 6000 ms after initView.
            count -= 1;
            time.setText(count + "");
            if (count > 0) {
                handler.sendEmptyMessageDelayed(0, 1200);
            } else {
                goMain();
            }
        }
    };

    @Override
    protected void initView() {
        systemBar();
        adLayout = findViewById(R.id.ad_layout);
        time = findViewById(R.id.time);
        findViewById(R.id.skip_tv).setOnClickListener(this::onSkipClick);

        // This matches the condition under which SplashActivity routes here; when it fails, only
        // the countdown runs.
        if (!TextUtils.isEmpty(AppPrefs.getInstance().getToken()) && AppPrefs.getInstance().getUserInfo().getUserType() != 1) {
            if (AdManager.getInstance(this).isInitialized()) {
                loadNativeAd();
            } else {
                // If AdManager is still initializing, the load is deferred to its init callback.
                // The callback is registered under this class's simple name so onDestroy can
                // remove it.
                AdManager.getInstance(this).addInitListener(SplashAdActivity.class.getSimpleName(), () -> requestAndLoadAd());
            }
        }

        time.setText(count + "");
        // The first tick comes after 1200 ms; the starting count of 5 is already displayed.
        handler.sendEmptyMessageDelayed(0, 1200);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish, so ad callbacks arriving later take the destroy branch in
        // showNativeAd.
        hasFinished = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown messages so goMain cannot run after destruction.
        handler.removeCallbacksAndMessages(null);
        AdManager.getInstance(this).removeInitListener(SplashAdActivity.class.getSimpleName());
        // Destroys the held ad, then the loader, and clears the loader reference.
        if (nativeAdLoader != null && nativeAd != null) {
            nativeAdLoader.destroy(nativeAd);
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
    }

    @Override
    protected boolean needCheckIMConnect() {
        return false;
    }

    private void onSkipClick(View v) {
        goMain();
    }

    private void requestAndLoadAd() {
        // Logs a Umeng event for the deferred load before requesting the ad.
        MobclickAgent.onEvent(this, "splash_ad_load_request");
        loadNativeAd();
    }

    private boolean hasClicked;

    private void goMain() {
        // Makes navigation one-shot: a skip tap and the countdown reaching 0 both call here, and
        // only the first call starts HomeActivity.
        if (!hasClicked) {
            hasClicked = true;
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("content", getIntent().getStringExtra("content")));
            finish();
        }
    }

    // Max
    private MaxNativeAdLoader nativeAdLoader;
    private MaxAd nativeAd;
    private boolean hasFinished;
    private AdLimitLayout adLayout;

    private MaxNativeAdView nativeAdView;

    private void initNativeAd() {
        // Created on the first load and reused for every later load.
        nativeAdLoader = new MaxNativeAdLoader(AdUnits.SPLASH_NATIVE_ID, this);
        nativeAdLoader.setRevenueListener(ad -> {
            // Each revenue callback from the loader is passed to AdRevenueTracker.
            AdRevenueTracker.getInstance().trackRevenue(ad);
        });
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
                AdLogger.info("Max native splash onClick");
                // A click triggers a new load, so the slot is refilled with a fresh ad.
                SplashAdActivity.this.loadNativeAd();
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError error) {
                super.onNativeAdLoadFailed(adUnitId, error);
                AdLogger.debug("Max Native splash onNativeFail error: " + error);
            }

            @Override
            public void onNativeAdLoaded(@Nullable MaxNativeAdView nativeAdView, MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);
                AdLogger.debug("Max native splash onNativeLoad");
                // The previous ad is destroyed before the new one replaces it, so at most one
                // loaded ad is held.
                if (nativeAd != null) {
                    nativeAdLoader.destroy(nativeAd);
                }
                nativeAd = ad;
                SplashAdActivity.this.nativeAdView = nativeAdView;
                // nativeAdLoader is set to null only in onDestroy, so an ad arriving after
                // destruction is not shown.
                if (nativeAd != null && nativeAdLoader != null) {
                    showNativeAd(nativeAdView, nativeAd);
                }
            }
        });
    }

    private void loadNativeAd() {
        // 广告被关闭时直接返回
        if (AdManager.isAdDisabled()) {
            return;
        }
        if (nativeAdLoader == null) {
            initNativeAd();
        }
        // The stored splash native rate is truncated to int before the layout uses it.
        adLayout.setShowRate((int) AppPrefs.getInstance().getAdNativeSplashRate());
        // When the layout calls its limit listener, another load is requested through this same
        // method.
        adLayout.setLimitListener(() -> loadNativeAd());

        // Maps the ad's fields onto the views of ad_list_item; a new ad view is built for every
        // load.
        final MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder(R.layout.ad_list_item)
                .setTitleTextViewId(R.id.title_text_view)
                .setBodyTextViewId(R.id.body_text_view)
                .setAdvertiserTextViewId(R.id.advertiser_textView)
                .setIconImageViewId(R.id.icon_image_view)
                .setMediaContentViewGroupId(R.id.media_view_container)
                .setOptionsContentViewGroupId(R.id.options_view)
                .setCallToActionButtonId(R.id.cta_button)
                .build();
        nativeAdLoader.loadAd(new MaxNativeAdView(binder, this));
    }

    private void showNativeAd(MaxNativeAdView nativeAdView, MaxAd ad) {
        // If the activity has already finished, the ad is destroyed and nativeAd cleared instead
        // of being attached to a closed screen.
        if (!hasFinished) {
            // Removes any earlier ad view, so only one is shown at a time.
            adLayout.removeAllViews();
            adLayout.addView(nativeAdView);
            adLayout.setVisibility(View.VISIBLE);
        } else {
            if (nativeAdLoader != null && ad != null) {
                nativeAdLoader.destroy(ad);
                nativeAd = null;
            }
        }
    }

    public static void start(Context context) {
        // Starts without a content extra, so goMain later forwards a null content value to
        // HomeActivity.
        context.startActivity(new Intent(context, SplashAdActivity.class));
    }

    @Override
    public void onBackPressedSupport() {
        // 什么都不做，禁止back回退
    }
}
