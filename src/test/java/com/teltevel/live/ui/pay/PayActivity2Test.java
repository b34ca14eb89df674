package com.teltevel.live.ui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.TestBilling;
import com.teltevel.live.R;
import com.teltevel.live.prefs.AppPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PayActivity2Test extends PayTestBase {
    private ActivityController<PayActivity2> controller;
    private PurchaseEvent seen;

    @After
    public void tearDown() {
        // The paid flag is set through a static call, so it is cleared here to keep one test's
        // paid run from reaching the next.
        TestBilling.setPaid(false);
        EventBus.getDefault().unregister(this);
        controller.pause().stop().destroy();
    }

    @Subscribe
    public void onPurchase(PurchaseEvent event) {
        seen = event;
    }

    private PayActivity2 openFirstTab() {
        // Registered before the activity is built, so a PurchaseEvent posted at any point after
        // setup is seen.
        EventBus.getDefault().register(this);
        controller = Robolectric.buildActivity(PayActivity2.class).setup();
        PayActivity2 activity = controller.get();
        // await polls until ll_products exists and holds both product rows.
        assertTrue(await(() -> products(activity) != null && products(activity).getChildCount() == 2));
        return activity;
    }

    private static LinearLayout products(PayActivity2 activity) {
        return activity.findViewById(R.id.ll_products);
    }

    private static String text(LinearLayout row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void payPageShowsTabsPricesAndBalanceAndStaysOpenWhenPurchaseIsCancelled() {
        PayActivity2 activity = openFirstTab();
        // Google Play and Offers; PayPal's channel is off and id 10 is never shown.
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.pay_view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("Offers", pager.getAdapter().getPageTitle(1));
        // Row 1 is the second product, 600 gems at $4.99; the balance line shows the 200 gems the
        // base class gives the new user.
        LinearLayout row = (LinearLayout) products(activity).getChildAt(1);
        assertEquals("600 gems", text(row, R.id.tv_gems));
        assertEquals("$4.99", text(row, R.id.tv_price));
        assertEquals("Balance: 200", ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString());

        row.performClick();
        assertTrue(await(() -> seen != null));
        // With the paid flag off the flow ends without a purchase, so the event carries null and
        // the page stays open.
        assertEquals(null, seen.getPurchase());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidPurchaseIsReportedCreditedAndShown() {
        TestBilling.setPaid(true);
        PayActivity2 activity = openFirstTab();
        // Row 0 is the 100-gem product: the balance moves from 200 to 300, after which the page
        // finishes.
        products(activity).getChildAt(0).performClick();

        assertTrue(await(() -> ((TextView) activity.findViewById(R.id.tv_balance)).getText().toString()
                .equals("Balance: 300")));
        assertTrue(activity.isFinishing());
        String orderId = seen.getPurchase().getOrderId();
        assertTrue(com.teltevel.live.prefs.PurchaseCache.getInstance().getPurchasedIds().contains(orderId));
        // The new balance is also checked in AppPrefs' stored user info, not only in the text
        // view.
        assertTrue(await(() -> AppPrefs.getInstance().getUserInfo().getBalance() == 300));
    }
}
