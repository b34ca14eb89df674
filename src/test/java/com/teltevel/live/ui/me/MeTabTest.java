/*
 * Tests the Me tab as a MeFragment hosted in a plain FragmentActivity, with each test signing in a
 * fresh account first. showMeTab reads the fragment's private binding and waits until the profile
 * name, the message dot and the banner have loaded. Clicks are checked by reading the intents the
 * host started, and getNextStartedActivity removes each intent it returns. The tests compare a
 * type-1 account with a type-5 account.
 */
package com.teltevel.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.teltevel.live.R;
import com.teltevel.live.api.model.ConfigInfoResponse;
import com.teltevel.live.base.common.web.WebViewActivity;
import com.teltevel.live.databinding.FragmentMeBinding;
import com.teltevel.live.firebase.FirebaseConfigLoader;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.home.fragment.MeFragment;
import com.teltevel.live.ui.me.activity.CoinDateActivity;
import com.teltevel.live.ui.me.activity.LivePricingActivity;
import com.teltevel.live.ui.me.activity.MeEditorActivity;
import com.teltevel.live.ui.me.activity.SettingActivity;
import com.teltevel.live.ui.me.record.RecordActivity;
import com.teltevel.live.ui.order.OrderRecordsActivity;
import com.teltevel.live.ui.register.activity.RegisterEmailActivity;
import com.teltevel.live.ui.subscription.SubscriptionActivity;
import com.teltevel.live.ui.wallets.WalletsActivity;
import com.teltevel.standin.StandInState;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest extends MeTestBase {

    /**
     * Each showMeTab call replaces the host, so intents started by an earlier tab are not read
     * again.
     */
    private FragmentActivity host;

    private FragmentMeBinding showMeTab() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MeFragment fragment = new MeFragment();
        // commitNow attaches the fragment at once, so its binding exists when it is read right
        // after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The binding is a private field of BaseFragment, so it is read by reflection.
        Field binding = com.teltevel.live.base.BaseFragment.class.getDeclaredField("mBinding");
        binding.setAccessible(true);
        FragmentMeBinding me = (FragmentMeBinding) binding.get(fragment);
        waitFor(() -> me.tvName.getText().length() > 0 && me.imgDot.getVisibility() == View.VISIBLE
                && me.viewpagerBanner.getAdapter() != null);
        return me;
    }

    @Test
    public void showsProfileBalancesBannerAndMessageDot() throws Exception {
        // The age is set on the returned account before the tab opens, and the tab shows it as
        // ",26". The balance of 300 comes from signIn.
        signIn("Mia", 1).age = 26;
        FragmentMeBinding me = showMeTab();
        assertEquals("Mia", me.tvName.getText().toString());
        assertEquals(",26", me.tvAge.getText().toString());
        assertEquals("300", me.tvGemsCont.getText().toString());
        assertEquals(View.VISIBLE, me.layoutVipItem.getVisibility());
        assertEquals(1, me.viewpagerBanner.getAdapter().getCount());
        assertEquals(View.VISIBLE, me.imgDot.getVisibility());
    }

    @Test
    public void bindsTheEmailEnteredInItsScreen() throws Exception {
        signIn("Mia", 1);
        // The config is fetched before the tab opens, and with it the add-email row is visible.
        FirebaseConfigLoader.getInstance().fetch();
        FragmentMeBinding me = showMeTab();
        assertEquals(View.VISIBLE, me.rlAddEmail.getVisibility());
        me.rlAddEmail.performClick();
        // The email screen is built from the intent the row started, so it gets the same extras.
        RegisterEmailActivity email = Robolectric.buildActivity(RegisterEmailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ((EditText) email.findViewById(R.id.et_email)).setText("mia@example.org");
        email.findViewById(R.id.tv_confirm).performClick();
        // Here this.me is the base class's account, while the local me is the binding. The wait
        // ends when the server has stored the address.
        waitFor(() -> "mia@example.org".equals(this.me.email));
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        signIn("Mia", 1);
        FragmentMeBinding me = showMeTab();
        // Insertion order is kept, so the entries are clicked and checked in the order listed.
        Map<View, Class<?>> entries = new LinkedHashMap<>();
        entries.put(me.imgEdt, MeEditorActivity.class);
        entries.put(me.imgSetting, SettingActivity.class);
        entries.put(me.imgRecordIcon, RecordActivity.class);
        entries.put(me.rlVip, SubscriptionActivity.class);
        entries.put(me.rlDiamond, SubscriptionActivity.class);
        entries.put(me.rlOrder, OrderRecordsActivity.class);
        // Layout gives every entry a height, and the height check below proves each one is on
        // screen before it is clicked.
        layout(me.getRoot());
        for (Map.Entry<View, Class<?>> e : entries.entrySet()) {
            assertTrue(e.getKey().getHeight() > 0);
            e.getKey().performClick();
            assertEquals(e.getValue().getName(),
                    shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }

        // A type-5 account gets a new host and tab. Its order row is hidden, and its diamond row
        // opens the wallet instead of the subscription screen.
        signIn("Ana", 5);
        me = showMeTab();
        assertEquals(View.GONE, me.rlOrder.getVisibility());
        me.rlDiamond.performClick();
        assertEquals(WalletsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        me.rlCoin.performClick();
        assertEquals(CoinDateActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The null shows that the clicks started nothing more than the screens already checked.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aVipReadsAsMemberAndAnAnchorMemberSetsItsPrice() throws Exception {
        // The VIP flag is set on the server's account after sign-in and before the tab opens, and
        // the tab reads it when it opens.
        signIn("Mia", 1).vip = 1;
        assertEquals("VIP member", showMeTab().tvVipType.getText().toString());

        StandInState.Account ana = signIn("Ana", 5);
        ana.vip = 1;
        // A call price of 60 is shown as "60", and tapping that row opens the pricing screen.
        ana.callPrice = 60;
        FragmentMeBinding me = showMeTab();
        assertEquals(View.VISIBLE, me.rlPrice.getVisibility());
        assertEquals("60", me.tvPriceCont.getText().toString());
        me.rlPrice.performClick();
        assertEquals(LivePricingActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        me.taskLevelIv.performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void finishesTheRewardLineWithoutACurrencyIcon() throws Exception {
        signIn("Mia", 1);
        // An empty config gives the reward line no end drawable, while its drawable padding stays
        // 10.
        AppPrefs.getInstance().setConfigInfo(new ConfigInfoResponse());
        FragmentMeBinding me = showMeTab();
        assertNull(me.tvReward.getCompoundDrawables()[2]);
        assertEquals(10, me.tvReward.getCompoundDrawablePadding());
    }
}
