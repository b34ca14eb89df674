/*
 * Loads the subscription products from the server when created. It then asks SkuManager for the
 * store details of their SKUs and inflates one row per product the store returned, showing the
 * product name and the store price. Tapping a row starts the store purchase for that row's
 * SkuDetails. The product request is disposed in onDestroy.
 */
package com.teltevel.live.ui.subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.SkuDetails;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.SubscriptionProduct;
import com.teltevel.live.base.BaseActivity;
import com.teltevel.live.databinding.DialogSubscriptionBinding;
import com.teltevel.live.databinding.ItemDialogSubscriptionBinding;
import com.teltevel.live.ui.pay.SkuManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The VIP subscription screen: the server's subscription products at the store's prices; tapping
 * one starts its purchase.
 */
public class SubscriptionActivity extends BaseActivity<DialogSubscriptionBinding> {
    /**
     * The handle is kept so onDestroy can cancel a request that is still running.
     */
    private Disposable disposable;

    public static void start(Context context) {
        Intent intent = new Intent(context, SubscriptionActivity.class);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The form screens open with the place they open it from; the screen is the same. */
    public static void start(Context context, int source) {
        start(context);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_subscription;
    }

    @Override
    protected void initView() {
        mBinding.imgClose.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Errors are only printed, so a failed request leaves the screen with no rows.
        disposable = ApiClient.getService().getSubscriptionProduct(UUID.randomUUID().toString(),
                        System.currentTimeMillis(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.getData() != null) {
                        showProducts(result.getData());
                    }
                }, Throwable::printStackTrace);
    }

    private void showProducts(List<SubscriptionProduct> products) {
        // Collects the SKUs in server order for a single store query.
        List<String> skus = new ArrayList<>();
        for (SubscriptionProduct product : products) {
            skus.add(product.getSku());
        }
        // Rows are appended to llProducts without clearing it first, so each call adds another set
        // of rows.
        SkuManager.getInstance(this).querySkuDetails(skus, details -> {
            // Rows follow the server's product order. For example, products A, B, C with store
            // details for C and A give rows A then C, and B is left out.
            for (SubscriptionProduct product : products) {
                for (SkuDetails d : details) {
                    if (d.getSku().equals(product.getSku())) {
                        ItemDialogSubscriptionBinding item = ItemDialogSubscriptionBinding.inflate(
                                getLayoutInflater(), mBinding.llProducts, true);
                        item.tvName.setText(product.getName());
                        item.tvPrice.setText(d.getPrice());
                        // this inside the lambda is the activity, used both as the context and as
                        // the purchase's activity.
                        item.getRoot().setOnClickListener(v -> SkuManager.getInstance(this).purchase(this, d));
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // disposable stays null until initData assigns it, hence the check.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
