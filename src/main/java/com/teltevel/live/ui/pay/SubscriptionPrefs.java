/*
 * Tracks first-purchase state. isFirstPurchase reads the purchase status from the stored user
 * info, while clearFirstPurchaseFlag writes false to a private preference file. No method shown
 * here reads that preference back.
 */
package com.teltevel.live.ui.pay;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.billingclient.api.Purchase;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.prefs.AppPrefs;

public class SubscriptionPrefs {

    private static final String PREF_KEY_FIRST_PURCHASE = "PREF_KEY_FIRST_PURCHASE";
    private static final String SP_NAME_SUBSCRIPTION = "SP_NAME_SUBSCRIPTION";


    /**
     * Opened once, when the class loads, so the application context must already exist before any
     * method here is first called.
     */
    private static final SharedPreferences prefs = SocialApplication.getContext().getSharedPreferences(SP_NAME_SUBSCRIPTION, Context.MODE_PRIVATE);

    /**
     * A purchase status of exactly 1 counts as first purchase. The stored user info must be
     * present, or getPurchaseStatus is called on nothing.
     */
    public static boolean isFirstPurchase() {
        return AppPrefs.getInstance().getUserInfo().getPurchaseStatus() == 1;
    }

    public static void clearFirstPurchaseFlag() {
        prefs.edit().putBoolean(PREF_KEY_FIRST_PURCHASE, false).apply();
    }

    /**
     * A null purchase leaves the flag untouched; any other purchase clears it, whatever the
     * purchase contains.
     */
    public static void handleFirstPurchase(Purchase mPurchase) {
        if (mPurchase == null) {
            return;
        }
        clearFirstPurchaseFlag();


    }


}
