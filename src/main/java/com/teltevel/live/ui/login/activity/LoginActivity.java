/*
 * Each sign-in route yields an id that login() sends along with its source code. The server's
 * reply decides between register() and onLogin(), and both go through request(). request() runs
 * the call off the main thread and tracks it in a CompositeDisposable that onDestroy disposes. A
 * successful reply stores the token and profile in AppPrefs, then loads the config and opens home
 * whether or not that load succeeds.
 */
package com.teltevel.live.ui.login.activity;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.ConfigInfoResponse;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.databinding.LoginActivityBinding;
import com.teltevel.live.ui.event.ConfigLoader;
import com.teltevel.live.ui.home.activity.HomeActivity;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.register.bean.LoginInfo;
import com.teltevel.live.utils.AppFlags;
import com.teltevel.live.widget.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

/**
 * 登录页: signs in with Google, Facebook or the device id; the server logs the account in, or
 * registers it when it is new; then home opens.
 */
public class LoginActivity extends BaseActivity<LoginActivityBinding> {

    /** The login sources the server knows. */
    public static final int SOURCE_GOOGLE = 1;
    public static final int SOURCE_FACEBOOK = 2;
    /**
     * The device route sends the Android ID as its open id.
     */
    public static final int SOURCE_DEVICE = 3;

    /**
     * Holds every login and register call, so onDestroy can end any that are still running.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Context context) {
        // NEW_TASK is added unconditionally, so any Context can start this page.
        context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected int getContentView() {
        return R.layout.login_activity;
    }

    @Override
    protected boolean needCheckIMConnect() {
        // False: this page opts out of the base activity's IM-connection check.
        return false;
    }

    @Override
    protected void initView() {
        systemBar();
        mBinding.imgGoogleBtn.setOnClickListener(v -> GoogleSignIn.signIn(this, new GoogleSignIn.Callback() {
            @Override
            public void onSuccess(String accountId) {
                login(accountId, SOURCE_GOOGLE);
            }

            @Override
            public void onCancel() {
                ToastUtils.show(LoginActivity.this, getString(R.string.login_cancelled));
            }
        }));
        mBinding.tvFacebookBtn.setOnClickListener(v -> LoginManager.getInstance().logIn(this, new LoginManager.Callback() {
            @Override
            public void onSuccess(String userId) {
                login(userId, SOURCE_FACEBOOK);
            }

            @Override
            public void onCancel() {
                ToastUtils.show(LoginActivity.this, getString(R.string.login_cancelled));
            }
        }));
        mBinding.tvDeviceBtn.setOnClickListener(v -> login(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID), SOURCE_DEVICE));
        // Reveals the Facebook and device buttons and hides itself.
        mBinding.tvMoreBtn.setOnClickListener(v -> {
            mBinding.tvFacebookBtn.setVisibility(View.VISIBLE);
            mBinding.tvDeviceBtn.setVisibility(View.VISIBLE);
            mBinding.tvMoreBtn.setVisibility(View.GONE);
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    /** Logs the account in; an account the server does not know yet is registered. */
    private void login(String openId, int source) {
        request(ApiClient.getService().requestLogin(openId, source, UUID.randomUUID().toString(),
                System.currentTimeMillis()), res -> {
            // Only a 200 reply flagged as a new user goes to register. Any other reply, errors
            // included, goes to onLogin, which sorts success from failure; for example, code 200
            // with isNewUser false logs straight in.
            if (res.getCode() == 200 && res.getData().isNewUser()) {
                register(openId, source);
            } else {
                onLogin(res);
            }
        });
    }

    private void register(String openId, int source) {
        AppPrefs prefs = AppPrefs.getInstance();
        // The open id and source are passed again, together with the attribution values and the
        // channel kept in prefs. The empty strings fill the fields this page does not collect.
        request(ApiClient.getService().requestRegister(openId, source, "", prefs.getStatusValue(),
                prefs.getMediaSource(), prefs.getCampaign(), "", "", "", "", AppFlags.getChannel(this),
                UUID.randomUUID().toString(), System.currentTimeMillis()), this::onLogin);
    }

    private void request(Observable<ApiResponse<LoginInfo>> call,
                         io.reactivex.functions.Consumer<ApiResponse<LoginInfo>> onResponse) {
        // The network work runs on IO and the reply on the main thread, where toasts and
        // navigation run. Any error, including one thrown inside onResponse, shows the generic
        // network-error toast.
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResponse, error -> com.teltevel.live.utils.ToastUtils.showNetworkError(1000)));
    }

    /**
     * Stores the token and the profile, then loads the server config that home reads from its
     * start and opens home; an error shows the server's message.
     */
    private void onLogin(ApiResponse<LoginInfo> res) {
        if (res.getCode() != 200) {
            ToastUtils.show(this, res.getMsg());
            return;
        }
        // Stored before the config load, so screens opened afterwards, such as the nearby tab
        // reading the country, find the new session.
        AppPrefs.getInstance().setToken(res.getData().getToken());
        AppPrefs.getInstance().setUserInfo(res.getData().getUserInfo());
        // Both outcomes open home, so a failed config load does not block sign-in.
        ConfigLoader.getInstance().load(new ConfigLoader.ConfigCallback() {
            @Override
            public void onSuccess(ConfigInfoResponse response) {
                openHome();
            }

            @Override
            public void onError() {
                openHome();
            }
        });
    }

    private void openHome() {
        // Finishing keeps Back from home from returning to the login page.
        HomeActivity.start(this);
        finish();
    }
}
