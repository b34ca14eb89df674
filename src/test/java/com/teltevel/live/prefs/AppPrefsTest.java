/*
 * Tests AppPrefs, the singleton preference store, under Robolectric. It covers three areas:
 * user-info saves that raise the VIP and gem flags, once-a-day counter resets keyed by a date
 * string stored under ad_inter_last, and the JSON-backed pay-notice and country lists. All tests
 * share the one AppPrefs instance, so each one first writes the flags, dates or keys it depends
 * on.
 */
package com.teltevel.live.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.teltevel.live.ui.me.bean.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    private final AppPrefs prefs = AppPrefs.getInstance();

    /**
     * Builds a UserInfo from JSON with Gson, so a test sets only the fields it compares, such as
     * userId, vip and gems.
     */
    private static UserInfo user(String json) {
        return new Gson().fromJson(json, UserInfo.class);
    }

    @Test
    public void userInfoIsStoredAndItsRiseToVipAndMoreGemsIsFlagged() {
        // The first save sets the baseline and both flags are cleared after it, so only the later
        // saves decide them.
        prefs.setUserInfo(user("{\"userId\":7,\"vip\":0,\"gems\":10}"));
        prefs.setVipReported(false);
        prefs.setGemsReported(false);

        // Saving identical values must leave both flags clear.
        prefs.setUserInfo(user("{\"userId\":7,\"vip\":0,\"gems\":10}"));
        assertFalse(prefs.isVipReported() || prefs.isGemsReported());

        // vip rising from 0 to 1 and gems from 10 to 11 must set both the VIP and the gems flag.
        prefs.setUserInfo(user("{\"userId\":7,\"vip\":1,\"gems\":11}"));
        assertTrue(prefs.isVipReported() && prefs.isGemsReported());
        // The record is also read back raw under key_user_info, which shows the key that
        // setUserInfo writes.
        assertEquals(7, PrefHelper.getObject(com.teltevel.live.SocialApplication.getContext(),
                "key_user_info", UserInfo.class).getUserId());
    }

    @Test
    public void dailyCountersResetOnceWhenTheDayChanges() {
        // A date in the past under ad_inter_last makes the next reset treat today as a new day.
        prefs.setString("ad_inter_last", "2000/01/01");
        prefs.incrementAdInterVipToday();
        prefs.incrementSayHiCount();
        prefs.setNotifyDialog(false);

        prefs.resetDailyCounters();
        assertEquals(0, prefs.getAdInterVipToday());
        assertEquals(0, prefs.getSayHiCount());
        assertTrue(prefs.isNotifyDialog());

        // A second reset on the same day, now recorded, must keep the counter at 1 rather than
        // clearing it again.
        prefs.incrementAdInterVipToday();
        prefs.resetDailyCounters();
        assertEquals(1, prefs.getAdInterVipToday());
    }

    @Test
    public void firstResetRecordsTodayAndANewDayClearsTheFreeGemsCounter() {
        prefs.resetDailyCounters();
        // The first reset stores today's date in yyyy/MM/dd form.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), prefs.getString("ad_inter_last", ""));

        prefs.incrementAdInterFreeGemsToday();
        prefs.setString("ad_inter_last", "2000/01/01");
        prefs.resetDailyCounters();
        assertEquals(0, prefs.getAdInterFreeGemsToday());
    }

    @Test
    public void payNoticesAreKeptOnceAndListsSurviveBadJson() {
        assertFalse(prefs.hasPayNotify("A1"));
        prefs.addPayNotify("A1");
        // Adding A1 twice must still store a one-element JSON array.
        prefs.addPayNotify("A1");
        assertTrue(prefs.hasPayNotify("A1"));
        assertEquals("[\"A1\"]", prefs.getString("pay_notify", ""));

        // Unparseable JSON makes getCountryList return null instead of throwing.
        prefs.setString("key_country_list", "{not json");
        assertEquals(null, prefs.getCountryList());
    }
}
