/*
 * Drives the anchor's go-live fragment, hosted in a bare FragmentActivity under Robolectric,
 * against a server the test starts. One test checks the price text, picks and uploads a cover, and
 * waits for the server to record it and the page to show its review state. It then taps start and
 * checks that the new stream carries that cover. The other test gives the anchor a live ban and
 * reads the countdown off the hour, minute and second fields. Each test fills AppPrefs with the
 * server address, token and user info before the fragment is added.
 */
package com.teltevel.live.ui.liveroom;

import static com.cloud.im.ImTestBase.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.imagepicker.bean.ImageItem;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.standin.StandInServer;
import com.teltevel.standin.StandInState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.UUID;

/** The anchor's go-live page against the stand-in: price, cover and its review, start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.teltevel.live.SocialApplication.class)
public class LiveRoomStartTest {
    /**
     * A fresh server per test, since JUnit builds a new instance for each test method; tearDown
     * stops it after every test.
     */
    private final StandInServer server = new StandInServer();

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsThePriceUploadsACoverUnderReviewAndStartsTheLive() throws Exception {
        // Port 0 lets the server take any free port; getApiUrl then reports the one it got.
        server.start(0);
        StandInState.Account anchor = server.state.createAccount("Ann", 0);
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setToken(anchor.token);
        // userType 5 and callPrice 1000 are parsed into the cached user; the page's coin text
        // below reads this 1000 back.
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson("{\"userId\":" + anchor.uid
                + ",\"userType\":5,\"callPrice\":1000}", UserInfo.class));
        // blockingFirst waits for the server's reply on the test thread, so the prefs hold the
        // file info before the fragment is added.
        AppPrefs.getInstance().setFileInfo(ApiClient.getService()
                .fileInfo(UUID.randomUUID().toString(), System.currentTimeMillis()).blockingFirst().getData());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LiveRoomStartFragment.newInstance("")).commitNow();
        // Both price texts are set while commitNow creates the view, so they are read without
        // waiting.
        assertEquals("1000", ((TextView) activity.findViewById(R.id.tv_coins)).getText().toString());
        assertEquals("=$1.43", ((TextView) activity.findViewById(R.id.tv_dollar)).getText().toString());

        // With this on, Robolectric throws when the app starts an activity the manifest does not
        // declare, so the picker launch below must resolve.
        shadowOf(activity.getApplication()).checkActivities(true);
        // The tap launches the picker; that intent sits in the shadow's started-activity queue for
        // receiveResult below.
        activity.findViewById(R.id.iv_cover).performClick();
        File cover = File.createTempFile("cover", ".jpg");
        // A 90 by 160 image of random opaque pixels: the fixed seed 7 makes every run write the
        // same JPEG, and OR-ing in 0xFF000000 forces full alpha.
        int[] pixels = new int[90 * 160];
        java.util.Random random = new java.util.Random(7);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xFF000000 | random.nextInt(0x1000000);
        }
        try (FileOutputStream out = new FileOutputStream(cover)) {
            Bitmap.createBitmap(pixels, 90, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ImageItem item = new ImageItem();
        item.path = cover.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Answers the picker launch as request code 1004 with one ImageItem under
        // "extra_result_items", as the picker would return a chosen photo.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1004,
                new Intent().putExtra("extra_result_items", items));
        // Both halves are needed: the server side sets liveCover when the upload lands, and the
        // page shows iv_state once it has the review result.
        await(() -> anchor.liveCover != null && activity.findViewById(R.id.iv_state).getVisibility() == View.VISIBLE);
        assertTrue(anchor.liveCover.endsWith(".jpg"));
        // While the cover is under review the cover area no longer takes taps.
        assertFalse(activity.findViewById(R.id.cover_layout).isEnabled());

        activity.findViewById(R.id.tv_start).performClick();
        // nextStarted pops one started intent per call, so the wait keeps polling until the
        // LiveRoomActivity launch comes off the queue.
        await(() -> LiveRoomActivity.class.getName().equals(nextStarted(activity)));
        // Only one stream exists at this point, so the first value is the stream that start
        // created.
        assertEquals(anchor.liveCover, server.state.streams.values().iterator().next().cover);
    }

    @Test
    public void aRestrictedAnchorSeesTheCountdownInsteadOfTheStart() throws Exception {
        server.start(0);
        StandInState.Account anchor = server.state.createAccount("Ann", 0);
        // The ban ends 3,725 seconds from now, which is 1 h 2 min 5 s on the countdown.
        anchor.liveBanUntil = System.currentTimeMillis() + 3725_000;
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setToken(anchor.token);
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson("{\"userId\":" + anchor.uid + ",\"userType\":5}", UserInfo.class));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LiveRoomStartFragment.newInstance("")).commitNow();
        // The second field fills only after the fragment has the account's state from the server.
        await(() -> ((TextView) activity.findViewById(R.id.tv_sec)).getText().length() > 0);
        Thread.sleep(500); // both state requests (view created, visible) answered
        // Runs the main-thread work those replies posted, so the layout and countdown reflect both
        // answers.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.available_layout).getVisibility());
        long left = shownSeconds(activity);
        // Some time has already passed since the ban was set, so the count shown is at most 3,725
        // and, in a test this short, above 3,600.
        assertTrue(left > 3600 && left <= 3725);
        // One second off per second of the (test's) clock.
        long start = android.os.SystemClock.uptimeMillis();
        // idleFor moves the looper's fake clock forward 3 s and runs the countdown ticks due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        long passed = (android.os.SystemClock.uptimeMillis() - start) / 1000;
        // The elapsed time is measured on the same clock; the tolerance of 1 covers whole-second
        // rounding in both readings.
        assertTrue(Math.abs(left - shownSeconds(activity) - passed) <= 1);
    }

    /**
     * Reads the countdown as hours, minutes and seconds in base 60: for "1", "2", "5" it gives
     * ((1×60)+2)×60+5 = 3,725.
     */
    private static long shownSeconds(FragmentActivity activity) {
        long total = 0;
        for (int id : new int[]{R.id.tv_hour, R.id.tv_min, R.id.tv_sec}) {
            total = total * 60 + Long.parseLong(((TextView) activity.findViewById(id)).getText().toString());
        }
        return total;
    }

    /**
     * Returns null when no activity is queued; a non-null result removes that intent from the
     * shadow's queue.
     */
    private static String nextStarted(FragmentActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
