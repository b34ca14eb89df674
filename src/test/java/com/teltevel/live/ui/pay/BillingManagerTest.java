package com.teltevel.live.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Purchase;
import com.teltevel.live.SocialApplication;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.prefs.PurchaseCache;
import com.teltevel.standin.StandInServer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BillingManagerTest extends PayTestBase {

    /**
     * Number of answered reports in this test, read by await on the test thread after the looper
     * has run.
     */
    private int answered;

    /** createOrder's answer (ok or error) posts this. */
    @Subscribe
    public void onMessageEvent(String event) {
        // Only this event string counts; any other string posted on the default bus is ignored.
        if ("EVENT_ME_UPDATE_USER_INFO".equals(event)) {
            answered++;
        }
    }

    @Before
    public void register() {
        // EventBus.getDefault() is a static singleton, so a subscriber left registered could keep
        // counting events from later tests; hence the removal after each one.
        EventBus.getDefault().register(this);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    private static Purchase purchase(String orderId, String sku, boolean signed) {
        // Builds the purchase JSON by hand, with the one SKU in both product fields. The random
        // purchaseToken makes each built purchase distinct, while reporting the same object twice
        // reuses one token.
        String json = "{\"orderId\":\"" + orderId + "\",\"productId\":\"" + sku + "\",\"productIds\":[\"" + sku
                + "\"],\"purchaseToken\":\"" + UUID.randomUUID() + "\"}";
        return new Purchase(json, signed ? StandInServer.storeSignature(json) : "forged");
    }

    private static long balance() {
        // Reads the balance fresh from the server instead of AppPrefs, passing a random string and
        // the current time as the call's last two arguments.
        return ApiClient.getService().userInfo(UUID.randomUUID().toString(), System.currentTimeMillis())
                .blockingFirst().getData().getBalance();
    }

    private static long purchaseEvents() {
        // Counts tracking events by the log lines written under that tag, keeping only those that
        // start with af_purchase.
        return ShadowLog.getLogsForTag("AppsFlyer").stream().filter(l -> l.msg.startsWith("af_purchase")).count();
    }

    @Test
    public void anOrderIsTrackedAndCreditedOnceHoweverOftenItIsReported() {
        List<Object> listed = new ArrayList<>();
        // The SKU details for gems_600 are requested and awaited before the purchase is reported.
        SkuManager.getInstance(SocialApplication.getContext()).querySkuDetails(List.of("gems_600"), listed::addAll);
        assertTrue(await(() -> !listed.isEmpty()));
        Purchase p = purchase("GPA.1111-2222", "gems_600", true);

        // The same purchase is reported twice. Both reports are answered, but the balance rises
        // only once, 200 + 600 = 800, and only one tracking event is logged.
        BillingManager.reportPurchase(p);
        BillingManager.reportPurchase(p);
        assertTrue(await(() -> answered == 2));
        assertEquals(800, balance());
        assertEquals(1, purchaseEvents());
        assertTrue(PurchaseCache.getInstance().getPurchasedIds().contains("GPA.1111-2222"));
    }

    @Test
    public void forgedPurchaseIsNotCreditedAndNonPlayOrdersAreNotTracked() {
        // Both reports are answered, yet only the signed TEST. order is credited: 200 + 100 = 300.
        // Unlike the GPA. order in the first test, its id is not put in PurchaseCache.
        BillingManager.reportPurchase(purchase("GPA.3333", "gems_100", false));
        BillingManager.reportPurchase(purchase("TEST.4444", "gems_100", true));
        assertTrue(await(() -> answered == 2));
        assertEquals(300, balance());
        assertFalse(PurchaseCache.getInstance().getPurchasedIds().contains("TEST.4444"));
    }

    @Test
    public void payNoticeOfACreditedOrderIsListedUntilDeleted() {
        BillingManager.reportPurchase(purchase("GPA.5555", "gems_100", true));
        assertTrue(await(() -> answered == 1));
        // The credited order yields a pay notice whose first entry carries the product id;
        // deleting by the order id empties the list.
        assertEquals("gems_100", ApiClient.getService().getPayNotify(UUID.randomUUID().toString(),
                System.currentTimeMillis()).blockingFirst().getData().get(0).productId);

        ApiClient.getService().deletePayNotify("GPA.5555", UUID.randomUUID().toString(), System.currentTimeMillis())
                .blockingFirst();
        assertTrue(ApiClient.getService().getPayNotify(UUID.randomUUID().toString(),
                System.currentTimeMillis()).blockingFirst().getData().isEmpty());
    }
}
