/*
 * Drives the audio tab and AudioRoomActivity against the servers of ImTestBase, with the app's
 * IMClient signed in as accountA and a second client, b, signed in as accountB. Before each test b
 * enters room 501 and records every live message it receives in bobGot, so tests see what the app
 * sends into the room; messages that b sends show up in the activity's lists. openRoom builds the
 * activity, waits until it has eight seats, b has received the app's entry and there is one
 * message row, and then lays the window out at 1080×1920 so RecyclerView children exist. Teardown
 * resets the float window, audio session, permission timer and media-room singletons, which
 * otherwise keep their state from one test to the next.
 */
package com.teltevel.live.ui.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cloud.im.ImTestBase;
import com.cloud.im.LiveMessageBuilder;
import com.cloud.im.liveroom.LiveRoomManager;
import com.cloud.im.model.live.AtUserInfo;
import com.cloud.im.model.live.AudioRoomActionEntity;
import com.cloud.im.model.live.AudioRoomInfoModel;
import com.cloud.im.model.live.IMLiveRoomAction;
import com.cloud.im.model.live.IMLiveMsgType;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.live.TextMessage;
import com.cloud.im.parser.FrameFactory;
import com.teltevel.live.R;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.audio.floatview.FloatController;
import com.teltevel.live.ui.audio.floatview.FloatWindowManager;
import com.teltevel.live.ui.audio.fragment.AudioFragment;
import com.teltevel.live.ui.audio.session.AudioSessionManager;
import com.teltevel.live.zego.room.ZegoRoomManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The audio tab and the voice room, with Ann (the app, the IMClient singleton) and Bob (a second
 * IM client) in seed room 501 on the in-process stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRoomTest extends ImTestBase {

    /**
     * The room id used by every frame and request here, and the id the tab's first row must open.
     */
    private static final long ROOM = 501;
    /**
     * Every live message b receives, in arrival order. Tests index it by position, so clearing it
     * at the end of setup makes index 0 the first message of the test itself.
     */
    private final List<LiveMessage> bobGot = new ArrayList<>();
    /**
     * Kept so teardown can destroy an activity the test left open. Tests that destroy it
     * themselves set it back to null.
     */
    private ActivityController<AudioRoomActivity> room;

    @Before
    public void startApi() throws Exception {
        // Only the HTTP API is started here. The token makes the app's requests act as account A.
        server.start(0);
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setToken(accountA.token);
        b.addLiveMsgListener(bobGot::add);
        // b enters the room and waits for the single message it receives in reply. That message is
        // then discarded so later indexes count only the test's own traffic.
        b.sendFrame(FrameFactory.buildEnterRoom(null, b.getUser(), ROOM, 1), null);
        await(() -> bobGot.size() == 1);
        bobGot.clear();
    }

    @After
    public void stopApi() {
        FloatController.getInstance().setKeepRoom(false);
        FloatWindowManager.getInstance().hideFloatWindow();
        AudioSessionManager.getInstance().reset();
        LiveRoomManager.getInstance().stopPermissionTimer();
        ZegoRoomManager.getInstance().logoutRoom();
        if (room != null) {
            room.destroy();
        }
        server.stop();
    }

    @Test
    public void audioTabListsTheRoomsAndOpensOne() throws Exception {
        AppCompatActivity home = Robolectric.setupActivity(AppCompatActivity.class);
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new AudioFragment()).commitNow();
        RecyclerView list = home.findViewById(R.id.rv_audio_rooms);
        await(() -> list.getAdapter().getItemCount() == 2);
        // Measuring and laying out the list makes it bind its rows, so getChildAt(0) is the first
        // room.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View first = list.getChildAt(0);
        assertEquals("Evening chat", ((TextView) first.findViewById(R.id.tv_room_name)).getText().toString());
        first.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioRoomActivity.class.getName(), started.getComponent().getClassName());
        // The room id travels as a long extra. A missing extra would read as the default 0, so a
        // match proves it was set.
        assertEquals(ROOM, started.getLongExtra(AudioRoomActivity.EXTRA_ROOM_ID, 0));
    }

    @Test
    public void roomEntersWithSeatsAndTextsWithMentions() throws Exception {
        AudioRoomActivity activity = openRoom();
        assertEquals("Evening chat", ((TextView) activity.findViewById(R.id.tv_room_title)).getText().toString());
        assertEquals("Asha", seatText(activity, 0));
        assertTrue(ZegoRoomManager.getInstance().isInRoom());
        // Entering the room makes the app send an audio-room action, and it is the first message b
        // receives.
        assertEquals(IMLiveMsgType.LIVE_AUDIO_ROOM_ACTION, bobGot.get(0).msgType);

        AtUserInfo ann = new AtUserInfo();
        ann.uid = accountA.uid;
        ann.name = "Ann";
        // The mention list carries account A's uid, so the app receives a text addressed to its
        // user.
        LiveMessage hi = LiveMessageBuilder.create(ROOM).text("hi @Ann", Collections.singletonList(ann)).toMessage();
        hi.fromNick = "Bob";
        b.sendLiveMessage(hi, ROOM);
        RecyclerView msgs = activity.findViewById(R.id.recycleView);
        // Two rows: the one openRoom waited for, plus b's text.
        await(() -> msgs.getAdapter().getItemCount() == 2);
        assertEquals("Bob: hi @Ann", rowText(msgs, 1));

        // Tapping b's row puts a mention of b into the input. That is why the sent text starts
        // with b's nickname and its at list holds accountB's uid.
        msgs.getChildAt(1).performClick();
        TextView input = activity.findViewById(R.id.et_room_message);
        input.append("hello");
        activity.findViewById(R.id.btn_room_send).performClick();
        // The app's reply is the third message b gets in this test, at index 2, after the entry
        // notice at index 0.
        await(() -> bobGot.size() == 3);
        TextMessage text = (TextMessage) bobGot.get(2).extData;
        assertEquals("@Bob hello", text.content);
        assertEquals(accountB.uid, text.atUinList.get(0).uid);
        // A successful send clears the input field.
        assertEquals("", input.getText().toString());
    }

    @Test
    public void roomShowsSeatEmojiInvitesGiftsAndLeaveNotices() throws Exception {
        AudioRoomActivity activity = openRoom();
        RecyclerView seats = activity.findViewById(R.id.rv_room_seats);
        // Tapping seat 2 sends an emoji. It must appear on that seat and reach b as the newest
        // message, of type LIVE_EMOJI.
        seats.getChildAt(2).performClick();
        await(() -> seats.getChildAt(2).findViewById(R.id.iv_seat_emoji).getVisibility() == View.VISIBLE);
        assertEquals(IMLiveMsgType.LIVE_EMOJI, bobGot.get(bobGot.size() - 1).msgType);

        AudioRoomInfoModel info = new AudioRoomInfoModel();
        info.roomId = ROOM;
        // The seat number 3 in the invite is the number the toast must show.
        LiveMessage invite = LiveMessageBuilder.create(ROOM).inviteEnterSeat(info, Collections.singletonList(accountA.uid), 3).toMessage();
        invite.fromNick = "Bob";
        b.sendLiveMessage(invite, ROOM);
        await(() -> "Bob invites you to seat 3".equals(ShadowToast.getTextOfLatestToast()));

        RecyclerView msgs = activity.findViewById(R.id.recycleView);
        // The gift receiver's uid is looked up by name in the server's account map rather than
        // fixed in the test.
        long asha = server.state.accounts.values().stream().filter(x -> x.name.equals("Asha")).findFirst().get().uid;
        // postAsBob returns the raw response body. The conditional turns a body without code 200
        // into a readable failure message in the assertion.
        assertEquals("", postAsBob("api/v1/voiceroom/gift/send", "giftId", "1", "receiver", String.valueOf(asha), "num", "2")
                .contains("\"code\":200") ? "" : "gift not sent");
        await(() -> msgs.getAdapter().getItemCount() == 2);
        assertTrue(rowText(msgs, 1).startsWith("Bob: sent Asha a gift"));
        assertTrue(rowText(msgs, 1).endsWith("x 2"));

        // Exits through the API as account B. The room list then gains a system notice row, making
        // three rows.
        postAsBob("api/v1/voiceroom/exitRoom");
        await(() -> msgs.getAdapter().getItemCount() == 3);
        assertEquals("Lumo: Bob left the room", rowText(msgs, 2));
    }

    @Test
    public void roomWithFiveMessagesShowsAllFiveRows() throws Exception {
        AudioRoomActivity activity = openRoom();
        RecyclerView msgs = activity.findViewById(R.id.recycleView);
        // Four texts from b, each awaited and laid out before the next, bring the list to five
        // rows together with the row openRoom waited for.
        for (int i = 1; i < 5; i++) {
            LiveMessage text = LiveMessageBuilder.create(ROOM).text("line " + i, Collections.emptyList()).toMessage();
            text.fromNick = "Bob";
            b.sendLiveMessage(text, ROOM);
            // The lambda needs an effectively final copy of the expected count, which runs from 2
            // after the first text to 5 after the fourth.
            int count = i + 1;
            await(() -> msgs.getAdapter().getItemCount() == count);
            layout(activity);
            // The list scrolls to its newest row 20 ms after it came.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        layout(activity);
        androidx.recyclerview.widget.LinearLayoutManager rows = (androidx.recyclerview.widget.LinearLayoutManager) msgs.getLayoutManager();
        // In a 1920-pixel window all five rows fit, so the first and last visible positions are 0
        // and 4.
        assertEquals(0, rows.findFirstVisibleItemPosition());
        assertEquals(4, rows.findLastVisibleItemPosition());
    }

    @Test
    public void leavingExitsTheRoomAndStopsTheAudio() throws Exception {
        AudioRoomActivity activity = openRoom();
        activity.findViewById(R.id.btn_room_leave).performClick();
        assertTrue(activity.isFinishing());
        // Runs the rest of the lifecycle by hand so the activity's stop and destroy callbacks
        // happen now. room is cleared afterwards so teardown does not destroy it a second time.
        room.pause().stop().destroy();
        room = null;
        // Leaving is confirmed twice: by the server's member list, and by b's second message
        // having the LEAVE action.
        await(() -> !server.im.audioRoomMembers(ROOM).contains(accountA.uid));
        await(() -> bobGot.size() == 2);
        assertEquals(IMLiveRoomAction.LEAVE, ((AudioRoomActionEntity) bobGot.get(1).extData).roomActionType);
        assertFalse(ZegoRoomManager.getInstance().isInRoom());
    }

    @Test
    public void keepingTheRoomShowsTheFloatWindow() throws Exception {
        // Granting the overlay permission lets the minimise button show the float window.
        ShadowSettings.setCanDrawOverlays(true);
        AudioRoomActivity activity = openRoom();
        activity.findViewById(R.id.btn_room_minimize).performClick();
        assertTrue(activity.isFinishing());
        room.pause().stop().destroy();
        room = null;
        assertTrue(FloatWindowManager.getInstance().isShowing());
        // Unlike leaving, minimising keeps account A among the room's members on the server.
        assertTrue(server.im.audioRoomMembers(ROOM).contains(accountA.uid));
    }

    private AudioRoomActivity openRoom() throws Exception {
        room = Robolectric.buildActivity(AudioRoomActivity.class,
                new Intent().putExtra(AudioRoomActivity.EXTRA_ROOM_ID, ROOM)).setup();
        AudioRoomActivity activity = room.get();
        RecyclerView seats = activity.findViewById(R.id.rv_room_seats);
        RecyclerView msgs = activity.findViewById(R.id.recycleView);
        // All three conditions must hold before tests read seats, bobGot indexes or message rows.
        await(() -> seats.getAdapter().getItemCount() == 8 && !bobGot.isEmpty() && msgs.getAdapter().getItemCount() == 1);
        layout(activity);
        return activity;
    }

    private static void layout(AudioRoomActivity activity) {
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs force a 1080×1920 window, and the assertions about which message rows are
        // visible depend on that height.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    private static String seatText(AudioRoomActivity activity, int seat) {
        RecyclerView seats = activity.findViewById(R.id.rv_room_seats);
        return ((TextView) seats.getChildAt(seat).findViewById(R.id.tv_seat_name)).getText().toString();
    }

    private static String rowText(RecyclerView msgs, int row) {
        // measure(0, 0) is UNSPECIFIED in both directions. The layout after it binds the rows so
        // getChildAt(row) exists.
        msgs.measure(0, 0);
        msgs.layout(0, 0, 1080, 1920);
        return ((TextView) msgs.getChildAt(row).findViewById(R.id.im_msg_text)).getText().toString().trim();
    }

    private String postAsBob(String path, String... fields) throws Exception {
        // nonce, timestamp and roomId go on every post. Extra fields come as name/value pairs, so
        // ("giftId", "1", "num", "2") adds giftId=1 and num=2.
        FormBody.Builder form = new FormBody.Builder().add("nonce", "n").add("timestamp", "1")
                .add("roomId", String.valueOf(ROOM));
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        // The token header makes the call act as account B. try-with-resources closes the OkHttp
        // response after its body is read.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.getApiUrl() + path).header("token", accountB.token).post(form.build()).build()).execute()) {
            return response.body().string();
        }
    }
}
