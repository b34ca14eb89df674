/*
 * Checks that the first-purchase state set by SubscriptionPrefs.handleFirstPurchase is written to
 * shared preferences and read back from there once AppPrefs' in-memory user is gone.
 */
package com.teltevel.live.ui.pay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.bean.UserInfo;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionPrefsTest {

    @Test
    public void firstPurchaseStateOutlivesARestart() throws Exception {
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson("{\"purchaseStatus\":1}", UserInfo.class));
        SubscriptionPrefs.handleFirstPurchase(new Purchase("{\"orderId\":\"GPA.1\"}", "s"));

        // A restart: the in-memory user is gone, only what was stored is left.
        Field cached = AppPrefs.class.getDeclaredField("userInfo");
        cached.setAccessible(true);
        // Nulls AppPrefs' private userInfo field through reflection, so isFirstPurchase can only
        // use what was persisted.
        cached.set(AppPrefs.getInstance(), null);

        assertTrue(SubscriptionPrefs.isFirstPurchase());
        // Using true as the default means a missing key fails too, so the flag must have been
        // written as false.
        assertFalse(SocialApplication.getContext().getSharedPreferences("SP_NAME_SUBSCRIPTION", Context.MODE_PRIVATE)
                .getBoolean("PREF_KEY_FIRST_PURCHASE", true));
    }
}
