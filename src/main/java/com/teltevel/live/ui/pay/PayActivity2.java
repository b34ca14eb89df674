/*
 * Shows the coin purchase screen as a transparent activity with one tab and one PayFragment2 page
 * for each payment channel from the pay config. initView builds the pager from PayConfigCache
 * right away if a cached list exists, and also asks the presenter for fresh config. setConfig
 * saves that config and builds the pager only when no cache was shown. Each resume posts
 * "EVENT_ME_UPDATE_USER_INFO". onMessageEvent answers it with a user info request, and
 * onUserInfoLoaded shows a success toast when the balance has grown past the value read in
 * onCreate. A PurchaseEvent reports the purchase through BillingManager and closes the screen.
 */
package com.teltevel.live.ui.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.billingclient.api.Purchase;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.ApiResponse;
import com.teltevel.live.api.model.PayConfigResponse;
import com.teltevel.live.base.BaseMvpActivity;
import com.teltevel.live.databinding.DialogPay2Binding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.prefs.PayConfigCache;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.ui.pay.contract.PayPresenter;
import com.teltevel.live.ui.pay.contract.PayView;
import com.teltevel.live.ui.pay.fragment.PayFragment2;
import com.teltevel.live.ui.pay.presenter.PayPresenterImpl;
import com.teltevel.live.utils.AppContext;
import com.teltevel.live.utils.AppSettings;
import com.teltevel.live.utils.DisposableUtils;
import com.teltevel.live.utils.ToastUtils;
import com.teltevel.live.widget.tab.PayTabItem;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.greenrobot.eventbus.ThreadMode;

public class PayActivity2 extends BaseMvpActivity<DialogPay2Binding, PayPresenter, PayView> implements PayView {


    /**
     * Set when the pager was built from cached config, so that setConfig does not build it a
     * second time.
     */
    private boolean hasCache;
    /**
     * Item id of the tab to open first; -1 matches no ordinary id, so the first tab is selected.
     */
    private int startIndex = -1;
    private List<PayTabItem> customBeans;
    /**
     * Last known balance, used as the baseline for the purchase success toast and raised each time
     * the server reports more.
     */
    private int balance;
    /**
     * Holds the user info request in flight so that a new request, a response, or onDestroy can
     * dispose of it.
     */
    private Disposable mUpdateUserInfoDisposable;


    @Override
    public void onBackPressedSupport() {

    }

    @Override
    public void showErrorNetwork() {

    }

    @Override
    public void showLoadingError() {

    }

    @Override
    public void loadRequestStarted() {

    }

    @Override
    public void loadRequestCompleted() {

    }

    private class PayPagerAdapter extends FragmentPagerAdapter {

        private ArrayList<Fragment> mFragments;

        public PayPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            // mFragments is null until setFragments is called, so the adapter must get its list
            // before it is attached to the pager.
            return mFragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from customBeans, which initPayVp fills in step with the fragment list,
            // so a position indexes the same channel in both lists.
            return customBeans.get(position).getTitle();
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            mFragments = fragments;
        }
    }

    private void onCloseClicked(View view) {
        finish();
    }


    /**
     * The toast fires only when the new balance is above the stored one; for example, 100 stored
     * and 160 returned shows the toast and stores 160, while an equal balance only updates the
     * saved user info.
     */
    private void onUserInfoLoaded(ApiResponse<UserInfo> result) throws Exception {
        if (result != null && result.getData() != null) {
            AppPrefs.getInstance().setUserInfo(result.getData());
            if (result.getData().getBalance() > balance) {
                ToastUtils.show(false, AppContext.get().getString(R.string.buy_success), R.drawable.ic_success);
                balance = result.getData().getBalance();
            }
        }
        DisposableUtils.dispose(mUpdateUserInfoDisposable);
    }

    private void onUserInfoFailed(Throwable result) throws Exception {
        DisposableUtils.dispose(mUpdateUserInfoDisposable);

    }

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, PayActivity2.class);
        // A context that is not an Activity cannot start an activity in its own task, so the
        // intent asks for a new one.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * An empty list returns at once, leaving the pager without an adapter. Fragments and tab items
     * are added together, so the two lists stay the same length and order.
     */
    private void initPayVp(ArrayList<PayConfigResponse.PayConfigItem> items) {
        if (items.size() == 0) {
            return;
        }
        customBeans = new ArrayList<>();
        PayPagerAdapter payPagerAdapter = new PayPagerAdapter(getSupportFragmentManager());
        ArrayList<Fragment> fragments = new ArrayList<>();
        Set<String> payChannels = AppPrefs.getInstance().getPaySdkList();
        for (int i = 0; i < items.size(); i++) {
            PayConfigResponse.PayConfigItem item = items.get(i);

            // items of type 1 are only shown when their channel is enabled; id 10 is never shown
            if (item.getType() == 1) {
                if (!payChannels.contains(String.valueOf(item.getId()))) {
                    continue;
                }
            }
            if (item.getId() == 10) {
                continue;
            }
            String title = item.getTitle();
            fragments.add(PayFragment2.getInstance(item.getId(), title, "", item.getSubtitle()));
            PayTabItem payTabItem = new PayTabItem();
            payTabItem.setImageUrl(item.getImageUrl());
            payTabItem.setLocation(item.getLocation());
            payTabItem.setTag(item.getTag());
            payTabItem.setTitle(title);
            payTabItem.setExtra(item.getExtra());
            customBeans.add(payTabItem);
        }
        payPagerAdapter.setFragments(fragments);

        // Searches the unfiltered config list for the item whose id equals startIndex; without a
        // match the pager opens on position 0.
        int currentIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == startIndex) {
                currentIndex = i;
                break;
            }
        }

        // Keeps two pages on each side of the current one alive, so nearby channels do not reload
        // when the user swipes.
        mBinding.payViewPager.setOffscreenPageLimit(2);
        mBinding.payViewPager.setAdapter(payPagerAdapter);
        mBinding.payViewPager.setCurrentItem(currentIndex);
        // SmartTabLayout builds its tab views when setViewPager is called, so the custom tab view
        // has to be set first.
        PayTabUtils.setupCustomTabs(mBinding.tabLayout, customBeans, true);
        mBinding.tabLayout.setViewPager(mBinding.payViewPager);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_pay2;
    }

    @Override
    protected PayPresenter initPresenter() {
        return new PayPresenterImpl();
    }

    @Override
    protected boolean isTransparent() {
        return true;
    }

    public static void start(Context context) {
        context.startActivity(getStartIntent(context));
    }

    /** The form the live rooms and calls open; the screen is the same. */
    public static void start(Context context, boolean fromLive) {
        start(context);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public Context getViewContext() {
        return mContext;
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        // Each time the screen opens, it resets the saved last tab to 0.
        AppSettings.getInstance().setLastPayTab(0);
        systemBar();
        mBinding.imgClose.setOnClickListener(this::onCloseClicked);
        // The network request starts before the cache is read. When it returns, setConfig sees
        // hasCache and builds the pager only if the cache was empty.
        mPresenter.loadPayConfig(1);
        ArrayList<PayConfigResponse.PayConfigItem> list = PayConfigCache.getInstance().getList();
        if (list != null && list.size() > 0) {
            hasCache = true;
            initPayVp(list);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The balance is taken from the stored user info before the base class runs, so later
        // refreshes compare against the value from before any purchase on this screen.
        balance = AppPrefs.getInstance().getUserInfo().getBalance();
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // Only this device model gets an opaque window format; every other model keeps the format
        // set by the base class.
        if ("MI 6X".equals(Build.MODEL)) {
            getWindow().setFormat(PixelFormat.OPAQUE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DisposableUtils.dispose(mUpdateUserInfoDisposable);
    }

    /**
     * Runs on the main thread. It hands the purchase to BillingManager, shows success at once
     * without waiting for the server, and closes the screen; an event without a purchase is
     * ignored.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseEvent event) {
        Purchase purchase = event.getPurchase();
        if (purchase != null) {
            BillingManager.reportPurchase(purchase);
            ToastUtils.show(false, AppContext.get().getString(R.string.buy_success), R.drawable.ic_success);
            finish();
        }
    }


    @Override
    @org.greenrobot.eventbus.Subscribe
    public void onMessageEvent(String event) {
        switch (event) {
            case "EVENT_ME_UPDATE_USER_INFO":
                // Any earlier request is disposed first, so at most one user info request is live
                // and its handlers cannot overwrite a newer result.
                DisposableUtils.dispose(mUpdateUserInfoDisposable);
                mUpdateUserInfoDisposable = ApiClient.getService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis()).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onUserInfoLoaded, this::onUserInfoFailed);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh goes through EventBus rather than a direct call, so onMessageEvent handles
        // it the same way as the event BillingManager posts after an order.
        org.greenrobot.eventbus.EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
    }

    @Override
    public void setConfig(ApiResponse<PayConfigResponse> result) {
        if (result != null && result.getData() != null && result.getData().getItems() != null) {
            PayConfigCache.getInstance().saveList(result.getData().getItems());
            if (!hasCache) {
                initPayVp(result.getData().getItems());
            }
        }

    }
}
