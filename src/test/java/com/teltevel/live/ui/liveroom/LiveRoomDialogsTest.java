/*
 * Drives live-room dialogs inside Robolectric activities and checks what each user action leaves
 * behind. The actions leave a beauty level kept in a settings store, a ChatOpenEvent posted on the
 * default EventBus, and a report intent whose form posts to a local server. After each show or
 * click the main looper is idled, so queued fragment transactions and callbacks run before
 * anything is read or asserted. The test instance is also the EventBus subscriber and collects
 * events in a list.
 */
package com.teltevel.live.ui.liveroom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;

import com.faceunity.fulive.entity.a_2;
import com.faceunity.fulive.ui.control.BeautyControlView;
import com.google.gson.Gson;
import com.teltevel.live.R;
import com.teltevel.live.api.model.LiveRoomUser;
import com.teltevel.live.ui.details.ReportDetailsActivity;
import com.teltevel.live.ui.details.dialog.ReportSelectDialog;
import com.teltevel.live.ui.event.ChatOpenEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.standin.StandInServer;
import com.teltevel.standin.StandInState;
import android.widget.EditText;
import android.widget.RadioGroup;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveRoomDialogsTest {

    /**
     * Filled by onChatOpen only while this instance is registered; JUnit makes a new instance per
     * test method, so each test starts with it empty.
     */
    private final List<ChatOpenEvent> opened = new ArrayList<>();

    @Subscribe
    public void onChatOpen(ChatOpenEvent event) {
        opened.add(event);
    }

    @Test
    public void beautyPanelKeepsTheLevelSetAfterItCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a_2.b().g(activity);
        com.faceunity.FURenderer renderer = new com.faceunity.FURenderer();
        BeautyControlDialog dialog = new BeautyControlDialog("").setFuRenderer(renderer);
        dialog.show(activity.getSupportFragmentManager(), "beauty");
        // Before this idle the fragment transaction from show may not have run, and getView could
        // still be null.
        shadowOf(Looper.getMainLooper()).idle();

        BeautyControlView panel = dialog.getView().findViewById(R.id.fu_beauty_control);
        panel.getBlurSeekBar().setProgress(70);
        panel.findViewById(R.id.fu_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Writing 0 first means the assertion cannot pass on a value the seek bar left in this
        // entry; it passes only if j() brings back 0.7, the level set by progress 70.
        a_2.Params.b().set("blur_level", 0f);
        a_2.b().j();
        assertEquals(0.7f, a_2.Params.b().get("blur_level", 0f), 0.001f);
    }

    @Test
    public void callOnAViewersCardAsksHomeForAVideoCallFromTheLiveRoom() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveRoomUser viewer = new Gson().fromJson("{\"userId\":42,\"userName\":\"Ann\"}", LiveRoomUser.class);
        // Unregistered in finally, so a failing click does not leave this instance subscribed for
        // later tests.
        EventBus.getDefault().register(this);
        try {
            LiveRoomUserDialog dialog = new LiveRoomUserDialog("", viewer, activity.getSupportFragmentManager());
            dialog.show(activity.getSupportFragmentManager(), "user");
            shadowOf(Looper.getMainLooper()).idle();

            dialog.getView().findViewById(R.id.call_layout).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Exactly one event must be posted, carrying the viewer's uid 42 and the call type and
        // source values checked below.
        assertEquals(1, opened.size());
        assertEquals(42, opened.get(0).getUid());
        assertEquals(2, opened.get(0).getCallType());
        assertEquals(20000, opened.get(0).getSource());
        // Passes when no fragment has the tag "user" or that fragment is no longer added, so the
        // card must have closed.
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("user") != null
                && activity.getSupportFragmentManager().findFragmentByTag("user").isAdded());
    }

    @Test
    public void reportOnAViewersCardSendsTheReportAboutThatViewer() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With checkActivities on, starting an activity that cannot be resolved throws, so the
        // report form must be a resolvable activity.
        shadowOf(activity.getApplication()).checkActivities(true);
        LiveRoomUser viewer = new Gson().fromJson("{\"userId\":42,\"userName\":\"Ann\"}", LiveRoomUser.class);
        LiveRoomUserDialog dialog = new LiveRoomUserDialog("", viewer, activity.getSupportFragmentManager());
        dialog.show(activity.getSupportFragmentManager(), "user");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getView().findViewById(R.id.iv_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ReportSelectDialog reasons = (ReportSelectDialog) activity.getSupportFragmentManager().findFragmentByTag("report_select");
        // clickOnItem(1) picks the second entry in the reasons list; the resulting intent is then
        // read from the shadow rather than launched.
        shadowOf((android.app.AlertDialog) reasons.getDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportDetailsActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(42, form.getLongExtra("uid", 0));
        assertFalse(reasons.isAdded());

        // The form sends the report to the server and closes.
        StandInServer server = new StandInServer().start(0);
        try {
            StandInState.Account me = server.state.createAccount("Me", 0);
            AppPrefs.getInstance().setUrlApi(server.getApiUrl());
            AppPrefs.getInstance().setToken(me.token);
            // The form is built from the intent the dialog started, so it carries uid 42.
            ReportDetailsActivity details = Robolectric.buildActivity(ReportDetailsActivity.class, form).setup().get();
            ((RadioGroup) details.findViewById(R.id.rg_reason)).check(2);
            ((EditText) details.findViewById(R.id.et_description)).setText("rude");
            details.findViewById(R.id.btn_submit).performClick();
            // The submit finishes asynchronously, so the main looper is idled in a loop until the
            // activity finishes or ten seconds pass.
            long end = System.currentTimeMillis() + 10000;
            while (!details.isFinishing() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(details.isFinishing());
            // The first stored report holds the reporter's uid, the reported uid 42, reason 2 and
            // the text "rude", in that order.
            assertArrayEquals(new Object[]{me.uid, 42L, 2L, "rude"}, server.state.reports.get(0));

            // A report the server refuses keeps the form open to send again.
            AppPrefs.getInstance().setToken("signed-out");
            ReportDetailsActivity refused = Robolectric.buildActivity(ReportDetailsActivity.class, form).setup().get();
            refused.findViewById(R.id.btn_submit).performClick();
            end = System.currentTimeMillis() + 10000;
            // The wait ends when the submit button is enabled again, after the refused request has
            // completed, and the form must still be open.
            while (!refused.findViewById(R.id.btn_submit).isEnabled() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(refused.findViewById(R.id.btn_submit).isEnabled());
            assertFalse(refused.isFinishing());
        } finally {
            server.stop();
        }
    }
}
