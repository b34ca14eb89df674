/*
 * Shows one tab of gems products. On view creation it shows the cached balance and requests the
 * tab's products by its id argument. It then asks SkuManager for store details of their SKUs and
 * inflates one row per product the store returned. Tapping a row starts the purchase through
 * SkuManager, and a user-info-update event re-reads the balance from the server. The RX requests
 * share one CompositeDisposable, which is cleared when the view is destroyed.
 */
package com.teltevel.live.ui.pay.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.InBuyProduct;
import com.teltevel.live.base.BaseMvpFragment;
import com.teltevel.live.base.MvpPresenter;
import com.teltevel.live.databinding.FragmentPay2Binding;
import com.teltevel.live.databinding.ItemDialogPay2Binding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.pay.SkuManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * One tab of the pay screen: the user's balance and the tab's gems products, each at the store's
 * price. Tapping a product starts its purchase.
 */
public class PayFragment2 extends BaseMvpFragment<FragmentPay2Binding, MvpPresenter<Object>, Object> {
    /**
     * Bundle keys for the factory arguments; initViewsAndData reads them back, so the keys must
     * match on both sides.
     */
    private static final String ARG_ID = "id";
    private static final String ARG_TITLE = "title";
    private static final String ARG_SUBTITLE = "subtitle";

    private final CompositeDisposable disposables = new CompositeDisposable();

    public static PayFragment2 getInstance(int id, String title, String desc, String subtitle) {
        PayFragment2 fragment = new PayFragment2();
        Bundle args = new Bundle();
        args.putInt(ARG_ID, id);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_SUBTITLE, subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewID() {
        return R.layout.fragment_pay2;
    }

    @Override
    protected MvpPresenter<Object> initPresenter() {
        // The fragment calls the API itself, so it returns no presenter.
        return null;
    }

    @Override
    protected void initViewsAndData(View rootView) {
        mBinding.tvSubtitle.setText(getArguments().getString(ARG_SUBTITLE));
        showBalance(AppPrefs.getInstance().getUserInfo().getBalance());
        // Products are fetched for the tab id; like the other calls here, each request carries a
        // fresh random nonce and the current time in milliseconds.
        disposables.add(ApiClient.getService().getInBuyProduct(UUID.randomUUID().toString(),
                        System.currentTimeMillis(), getArguments().getInt(ARG_ID))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A reply with null data adds no rows, and a failed request is only printed,
                    // so the tab keeps showing just the balance.
                    if (result.getData() != null) {
                        showProducts(result.getData());
                    }
                }, Throwable::printStackTrace));
    }

    /** The store lists the products' prices; products it does not sell are left out. */
    private void showProducts(List<InBuyProduct> products) {
        // Collects the SKUs in server order for a single store query.
        List<String> skus = new ArrayList<>();
        for (InBuyProduct product : products) {
            skus.add(product.getSku());
        }
        SkuManager.getInstance(mActivity).querySkuDetails(skus, details -> {
            // The store callback is not in the disposables, so it can arrive after the view is
            // gone; in that case it does nothing.
            if (mBinding == null || !isAdded()) {
                return;
            }
            // Clearing first means a repeated callback replaces the rows instead of doubling them.
            mBinding.llProducts.removeAllViews();
            // Rows follow the server's product order, not the store's. For example, products A, B,
            // C with store details for C and A give rows A then C; B has no store entry and gets
            // no row.
            for (InBuyProduct product : products) {
                for (SkuDetails d : details) {
                    if (d.getSku().equals(product.getSku())) {
                        ItemDialogPay2Binding item = ItemDialogPay2Binding.inflate(
                                LayoutInflater.from(mActivity), mBinding.llProducts, true);
                        item.tvGems.setText(getString(R.string.pay_gems, product.getGems()));
                        item.tvPrice.setText(d.getPrice());
                        // The listener captures this row's SkuDetails, so each row buys its own
                        // product.
                        item.getRoot().setOnClickListener(v -> SkuManager.getInstance(mActivity).purchase(mActivity, d));
                    }
                }
            }
        });
    }

    private void showBalance(long balance) {
        mBinding.tvBalance.setText(getString(R.string.pay_balance, balance));
    }

    /** A balance change (e.g. after a purchase is reported) shows here once re-read. */
    @Override
    public void onMessageEvent(String event) {
        // The event string must match the posted string exactly, or the balance is never
        // refreshed.
        if ("EVENT_ME_UPDATE_USER_INFO".equals(event)) {
            disposables.add(ApiClient.getService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> {
                        // The binding is checked because the reply is delivered asynchronously on
                        // the main thread.
                        if (mBinding != null && result.getData() != null) {
                            showBalance(result.getData().getBalance());
                        }
                    }, Throwable::printStackTrace));
        }
    }

    @Override
    public void onDestroyView() {
        // clear disposes the pending requests but keeps the set usable, so requests added after
        // the view is re-created still run; dispose would cancel every later add.
        disposables.clear();
        super.onDestroyView();
    }
}
