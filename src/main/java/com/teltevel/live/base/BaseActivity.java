package com.teltevel.live.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's activities: binds getContentView() into mBinding, then runs initView() and
 * initData(). It receives String events from the EventBus while it lives.
 */
public abstract class BaseActivity<DB extends ViewDataBinding> extends AppCompatActivity {

    private static final long FAST_CLICK_MS = 500;

    protected final String TAG = getClass().getSimpleName();
    protected DB mBinding;
    protected Context mContext;
    private long mLastClickTime;
    private ConnectivityManager.NetworkCallback mNetworkCallback;

    protected abstract int getContentView();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        if (isTransparent()) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (isSecure()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
        mBinding = DataBindingUtil.setContentView(this, getContentView());
        beforeInit();
        initView();
        initData();
        EventBus.getDefault().register(this);
        ConnectivityManager cm = getSystemService(ConnectivityManager.class);
        if (cm != null) {
            mNetworkCallback = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onLost(Network network) {
                    runOnUiThread(BaseActivity.this::onNetWorkDisconnection);
                }
            };
            cm.registerDefaultNetworkCallback(mNetworkCallback);
        }
    }

    /**
     * True when camera and microphone are granted; otherwise asks for them, and the answer comes
     * to onRequestPermissionsResult under requestCode.
     */
    protected boolean checkOrRequestPermission(int requestCode) {
        String[] permissions = {android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO};
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                requestPermissions(permissions, requestCode);
                return false;
            }
        }
        return true;
    }

    /** Runs between the binding and initView(); BaseMvpActivity attaches its presenter here. */
    void beforeInit() {
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        ConnectivityManager cm = getSystemService(ConnectivityManager.class);
        if (cm != null && mNetworkCallback != null) {
            cm.unregisterNetworkCallback(mNetworkCallback);
        }
        super.onDestroy();
    }

    /** String events posted on the EventBus; subclasses handle the ones they know. */
    @Subscribe
    public void onMessageEvent(String event) {
    }

    /** True for screens drawn over the one below them. */
    protected boolean isTransparent() {
        return false;
    }

    /** True for screens whose content must not be captured. */
    protected boolean isSecure() {
        return false;
    }

    /** True for screens that reconnect the IM connection when they come back. */
    protected boolean needCheckIMConnect() {
        return true;
    }

    /** Called on the main thread when the device loses its network. */
    protected void onNetWorkDisconnection() {
    }

    /** True for screens that drop a second touch within 500 ms. */
    protected boolean isOpenFastClick() {
        return false;
    }

    /** True when called again within 500 ms of the last call. */
    protected boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - mLastClickTime < FAST_CLICK_MS;
        mLastClickTime = now;
        return fast;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isOpenFastClick() && isFastClick()) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Draws the content under a transparent status bar. */
    protected void systemBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /** A transparent status bar over the content, with light icons when light is true. */
    protected void systemBar(boolean light) {
        systemBar();
        setStatusBar(!light);
    }

    /** Dark status-bar icons on a light screen when dark is true, light icons otherwise. */
    protected void setStatusBar(boolean dark) {
        View decor = getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Back goes to the first fragment that takes it, else closes the screen. */
    public void onBackPressedSupport() {
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseMvpFragment && f.isResumed() && ((BaseMvpFragment<?, ?, ?>) f).onBackPressedSupport()) {
                return;
            }
        }
        finish();
    }
}
