/*
 * Shows the launch screen, starts startup work and three background requests, then routes the user
 * after a fixed 2-second delay. Routing depends on stored state: with no token the user goes to
 * login, a user type other than 1 goes to SplashAdActivity, and type 1 goes to HomeActivity with
 * any saved splash banner. The splash request step can route earlier, in which case navigateNext
 * later sees the activity finishing and does nothing. The "content" intent extra is carried to
 * whichever screen opens.
 */
package com.teltevel.live.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.teltevel.live.R;
import com.teltevel.live.ads.AdManager;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.databinding.SplashActivityBinding;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.SplashBannerInfo;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.startup.StartupTasks;
import com.teltevel.live.ui.file.FileInfo;
import com.teltevel.live.ui.home.activity.HomeActivity;
import com.teltevel.live.ui.login.activity.LoginActivity;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.utils.activity.ActivityStack;

import io.reactivex.disposables.Disposable;

import java.util.UUID;

/**
 * 欢迎页 开屏广告
 */

public class SplashActivity extends BaseActivity<SplashActivityBinding> {

    /**
     * Subscription for the splash banner request; it is disposed after a response is handled.
     */
    private Disposable subscribe;
    /**
     * Subscription for the file info request; it is disposed from the error handler.
     */
    private Disposable disposable;

    @Override
    protected int getContentView() {
        return R.layout.splash_activity;
    }

    @Override
    protected boolean needCheckIMConnect() {
        return false;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 被带到前台且没有 content 时直接关闭
        if ((getIntent().getFlags() & android.content.Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
                finish();
                return;
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("content"))) {
            // When content is present, any open HomeActivity is finished, so the HomeActivity
            // started later gets this extra.
            ActivityStack.getInstance().finishActivity(HomeActivity.class);
        }
        initData2();
        initView2();
    }

    @Override
    protected void initData() {

    }

    protected void initData2() {
        // Ad SDK setup starts here, ahead of the ad screen that navigateNext may open.
        // SplashAdActivity waits on this init if it has not finished.
        AdManager.getInstance(this).init();
    }

    protected void initView2() {
        systemBar();
        StartupTasks.getInstance().init();
        getAdConfig();
        // During the 2000 ms delay the requests below can store their results. navigateNext then
        // reads whatever splash banner is stored by that time.
        new Handler().postDelayed(this::navigateNext, 2000);
        getSplashBtm();
        getFileInfo();
        // Runs on every launch: it sets the splash-home flag and clears any saved version info.
        AppPrefs.getInstance().setSplashHome(true);
        AppPrefs.getInstance().setVersionInfo(null);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    private void getAdConfig() {
        // The ad config is saved whenever a response arrives, without checking its code; errors
        // are only printed.
        ApiClient.getService()
                .requestAdConfig(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(res -> AppPrefs.getInstance().setAdConfig(res.getData()), Throwable::printStackTrace);
    }

    private void navigateNext() {
        // Stops the delayed callback from routing a second time after getSplashBtm, or anything
        // else, has already finished this activity.
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(AppPrefs.getInstance().getToken())) {
            LoginActivity.start(SplashActivity.this);
            finish();
            return;
        } else {
            // Every user type other than 1 sees the ad screen first, and that screen forwards to
            // HomeActivity itself.
            if (AppPrefs.getInstance().getUserInfo().getUserType() != 1) {
                startActivity(new Intent(SplashActivity.this, SplashAdActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("content", getIntent().getStringExtra("content")));
                finish();
                return;
            }
            String splashBanner;
            // The banner may come from this launch's request, if it returned within the delay, or
            // from an earlier launch. When none is stored, an empty string is passed.
            if (AppPrefs.getInstance().getSplashBannerInfo() != null) {
                splashBanner = AppPrefs.getInstance().getSplashBannerInfo().getBanner();
            } else {
                splashBanner = "";
            }
            Intent intent = new Intent(SplashActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("splashBanner", splashBanner)
                    .putExtra("content", getIntent().getStringExtra("content"));
            startActivity(intent);
            finish();
        }
    }

    private void getSplashBtm() {
        // Offline, a signed-in user goes home at once; one without a token still waits for the login.
        if (!ApiClient.isNetworkAvailable(this) && !TextUtils.isEmpty(AppPrefs.getInstance().getToken())) {
            startActivity(new Intent(SplashActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra("content", getIntent().getStringExtra("content")));
            finish();
            return;
        }
        // The response is handled on the main thread; failures are only printed.
        subscribe = ApiClient.getService()
                .requestSplash(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(res -> handleSplashResponse(res), error -> {
                    error.printStackTrace();
                });
    }

    private void handleSplashResponse(ApiResponse<SplashBannerInfo> response) throws Exception {
        // Only a 200 code replaces the stored banner info, so any other code keeps the previous
        // banner for navigateNext.
        if (response.getCode() == 200) {
            AppPrefs.getInstance().setSplashBannerInfo(response.getData());
        }
        DisposableUtils.dispose(subscribe);
    }

    private void getFileInfo() {
        disposable = ApiClient.getService()
                .fileInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        new io.reactivex.functions.Consumer<ApiResponse<FileInfo>>() {
                            @Override
                            public void accept(ApiResponse<FileInfo> res) throws Exception {
                                // Stores the data field as is, whatever the response code.
                                AppPrefs.getInstance().setFileInfo(res.getData());
                            }
                        }, (Throwable error) -> {
                            handleError(error);
                        });
    }

    /**
     * Prints the error and disposes the file info subscription.
     */
    private void handleError(Throwable error) throws Exception {
        error.printStackTrace();
        DisposableUtils.dispose(disposable);
    }
}
