/*
 * Drives the 1:1 video call screen, LiveActivity, through whole jobs under Robolectric. These
 * cover outgoing and incoming calls, the pay page, a gift guide, a robot's video, a second screen
 * opened during a call, paid translation, gifts, chat and hanging up. The tests set fields on me
 * and peer, open the screen with LiveActivity.getStartIntent and play the peer's side by sending
 * IM frames through peerClient. They then wait with await until the screen, the peer's collected
 * frames or the balances show the result. An outgoing call goes prepare, then call, then the
 * peer's CALL_ACCEPT carrying the prepared room id; an incoming call goes through ring.
 */
package com.teltevel.live.zego.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.state.CallState;
import com.cloud.im.storage.dao.UserStore;
import com.teltevel.live.R;
import com.teltevel.live.api.model.RoomStatus;
import com.teltevel.live.ui.pay.PayActivity2;
import com.teltevel.live.zego.helper.StreamPrepareHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The 1:1 video call's jobs, with the app's user ("me") and a peer on the API and IM stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCallJobsTest extends CallTestBase {

    /** The stream-prepare check HomeActivity runs before it opens an outgoing call. */
    private RoomStatus prepare() throws InterruptedException {
        // The callback may run on a thread other than the test's, so the result goes through an
        // AtomicReference that the await below reads until it is set.
        AtomicReference<RoomStatus> status = new AtomicReference<>();
        StreamPrepareHelper.getInstance().startPrepare(new StreamPrepareHelper.PrepareCallback() {
            @Override
            public void onSuccess(RoomStatus roomStatus) {
                status.set(roomStatus);
            }

            // onFailed records nothing, so only a successful prepare ends the wait below.
            @Override
            public void onFailed(int errCode) {
            }
        }, peer.uid, "", "", "");
        await(() -> status.get() != null);
        return status.get();
    }

    /**
     * The room is built with a null id here; when the peer accepts, the tests take the room id
     * from status.getRoomId() instead.
     */
    private LiveActivity call(RoomStatus status) {
        return start(LiveActivity.getStartIntent(context(), room(peer, null), false, 0, false, -1, status, -1));
    }

    @Test
    public void outgoingCallRingsAtThePeerAndBothSidesAreInTheCallOnceItAccepts() throws Exception {
        // The ages are set before prepare so that the ring frame the peer gets carries my age,
        // which is checked below as the string "31".
        me.age = 31;
        peer.age = 26;
        RoomStatus status = prepare();
        assertTrue(status.isBalanceEnough());
        LiveActivity activity = call(status);
        assertTrue(shown(activity, R.id.include_calling));

        // peerRinging collects the ring frames peerClient received; a size of exactly one means
        // the call was placed once.
        await(() -> peerRinging.size() == 1);
        assertEquals(me.uid, peerRinging.get(0).fromUin);
        assertEquals("31", peerRinging.get(0).age);
        // By the time the peer rings, the peer's age must also be stored locally in UserStore, as
        // "26".
        assertEquals("26", UserStore.getInstance().getUser(peer.uid).getAge());
        // The peer accepts with the room id that prepare returned, the same room the call was
        // opened on.
        peerClient.sendFrame(FrameFactory.buildMediaCall(ImManager.CALL_ACCEPT, me.uid, IMMediaCallType.VIDEO,
                status.getRoomId(), 0), null);

        await(() -> shown(activity, R.id.include_connected));
        assertTrue(CallState.isInCall(false));
        assertEquals(90, me.gems);
    }

    @Test
    public void tooLittleBalanceOpensThePayPageInsteadOfCalling() throws Exception {
        // With only 5 gems, opening the call must lead to PayActivity2 rather than ringing the
        // peer.
        me.gems = 5;
        LiveActivity activity = call(prepare());

        // peek leaves the started intent queued, so getNextStartedActivity below can still take
        // it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PayActivity2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // No ring frame reached the peer, so no call was placed.
        assertTrue(peerRinging.isEmpty());
    }

    /** The peer calls me; the screen opens as HomeActivity opens it for an incoming invite. */
    private LiveActivity ring() throws InterruptedException {
        // The peer's client sends CALL_START to me for room-7; the screen opens only after
        // ImManager has taken the peer as its call target.
        peerClient.sendFrame(FrameFactory.buildMediaCall(ImManager.CALL_START, me.uid, IMMediaCallType.VIDEO,
                "room-7", 0), null);
        await(() -> ImManager.getInstance().getCallTargetUid() == peer.uid);
        // The room id "room-7" matches the frame above, and img_accept being shown marks the
        // incoming layout as up.
        LiveActivity activity = start(LiveActivity.getStartIntent(context(), room(peer, "room-7"), false, true, 0));
        await(() -> shown(activity, R.id.img_accept));
        return activity;
    }

    @Test
    public void incomingCallAcceptedConnectsBothSides() throws Exception {
        peer.callPrice = 0;
        LiveActivity activity = ring();
        assertTrue(shown(activity, R.id.include_passive_calling));

        // Accepting must both send a connect to the peer (peerConnected) and switch this screen to
        // the connected layout; each is awaited because it arrives asynchronously.
        activity.findViewById(R.id.img_accept).performClick();

        await(() -> peerConnected.size() == 1);
        await(() -> shown(activity, R.id.include_connected));
        assertTrue(CallState.isInCall(false));
    }

    @Test
    public void aCalledHostSeesHerOwnPricePerMinute() throws Exception {
        peer.userType = 1;
        me.userType = 5;
        me.callPrice = 60;
        setMe(5, 0);
        LiveActivity activity = ring();
        TextView price = activity.findViewById(R.id.include_passive_calling).findViewById(R.id.tv_price);
        // The label is filled after the screen opens, so its text is awaited; it must be my own
        // callPrice of 60 with its unit, "60 gems".
        await(() -> "60 gems".equals(price.getText().toString()));
    }

    /** A finger's tap at the middle of view, as the window hands it down from the top. */
    private static void tap(LiveActivity activity, android.view.View view) {
        // Idling first runs pending layout and posted work, so that getLocationInWindow and the
        // view's size are current.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Takes the view's centre in window coordinates: for example, an 80×40 view at (100, 200)
        // gives (140, 220).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        // Unlike performClick, dispatching from the decor view lets any overlay above the view,
        // such as a guide, receive the touch first.
        android.view.View decor = activity.getWindow().getDecorView();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, make a tap.
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // A view runs its click from ACTION_UP through a posted message, so the looper is idled
        // again before the caller checks the result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A host's gift guide: a tap elsewhere (Hang up) only takes it away; a tap on its Send-gift button opens the gift panel. */
    @Test
    public void aHostsGiftGuideTakesAnOutsideTapAwayAndPassesATapOnItsButtonOn() throws Exception {
        peer.userType = 1;
        peer.gems = 1000;
        me.userType = 5;
        setMe(5, 1);
        LiveActivity activity = ring();
        activity.findViewById(R.id.img_accept).performClick();
        // Waits until both the connected layout and the guide over it are up before any tap.
        await(() -> shown(activity, R.id.include_connected) && com.cloud.im.ui.widget.IMGuideLayout.isShowing(activity));
        android.view.View sendGift = activity.findViewById(R.id.btn_send_gift);

        // Tapping Hang up while the guide covers it must only dismiss the guide: no gift panel
        // opens and the activity does not finish, so the call was not ended.
        tap(activity, activity.findViewById(R.id.include_connected).findViewById(R.id.img_decline));
        assertFalse(com.cloud.im.ui.widget.IMGuideLayout.isShowing(activity));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("GiftUnRechargeDialog"));
        assertFalse(activity.isFinishing());

        // The guide is shown again on the Send-gift button so that the second tap lands on that
        // button.
        activity.showGiftGuide(sendGift);
        tap(activity, sendGift);
        assertFalse(com.cloud.im.ui.widget.IMGuideLayout.isShowing(activity));
        // This time the tap passes through the guide and opens the gift panel, found by the tag
        // GiftUnRechargeDialog.
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("GiftUnRechargeDialog"));
    }

    /** A robot's call plays its video on the platform's player; when the video ends a non-VIP user is offered the subscription. */
    @Test
    public void robotCallPlaysItsVideoThenOffersTheSubscription() throws Exception {
        peer.robotUrl = "http://127.0.0.1/robot.mp4";
        // Registers the robot's URL with ShadowMediaPlayer as a 3000 ms video with no preparation
        // delay, so playback completes once Robolectric's clock passes 3000 ms.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(peer.robotUrl),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(3000, 0));
        setMe(1, 0);
        LiveActivity activity = ring();

        // Taken before the accept so that the elapsed clock can be checked against the video's
        // 3000 ms.
        long accepted = android.os.SystemClock.uptimeMillis();
        activity.findViewById(R.id.img_accept).performClick();

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The subscription page may open only after the whole video has played: at least 3000 ms
        // after accepting, with the progress bar advanced.
        assertTrue(android.os.SystemClock.uptimeMillis() - accepted >= 3000);
        assertTrue(((android.widget.ProgressBar) activity.findViewById(R.id.progress)).getProgress() > 0);
        assertEquals(com.teltevel.live.ui.subscription.SubscriptionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The robot call sent no connect to the peer.
        assertTrue(peerConnected.isEmpty());
    }

    /**
     * Searches depth-first from root, root included, and returns the first view of the given type
     * in child order, or null if there is none; it finds dialog views by class rather than by id.
     */
    private static <T extends android.view.View> T find(android.view.View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An outgoing call the peer accepted. */
    private LiveActivity connected() throws InterruptedException {
        // The same steps as the first test: prepare, open the screen, wait for the ring, accept
        // with the prepared room id, then wait for the connected layout.
        RoomStatus status = prepare();
        LiveActivity activity = call(status);
        await(() -> peerRinging.size() == 1);
        peerClient.sendFrame(FrameFactory.buildMediaCall(ImManager.CALL_ACCEPT, me.uid, IMMediaCallType.VIDEO,
                status.getRoomId(), 0), null);
        await(() -> shown(activity, R.id.include_connected));
        return activity;
    }

    @Test
    public void aSecondCallScreenOpenedDuringACallClosesWithoutEndingTheCall() throws Exception {
        LiveActivity activity = connected();
        // The second screen is only created, not started; creating it during a live call must
        // finish it at once.
        org.robolectric.android.controller.ActivityController<LiveActivity> second = org.robolectric.Robolectric.buildActivity(
                LiveActivity.class, LiveActivity.getStartIntent(context(), room(peer, null), false, 0, false, -1, null, -1)).create();
        assertTrue(second.get().isFinishing());
        // Destroying the second screen must not end the call: the call state, the target uid and
        // the first screen all stay as they were.
        second.destroy();

        assertTrue(CallState.isInCall(false));
        assertEquals(peer.uid, ImManager.getInstance().getCallTargetUid());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void paidTranslationInTheCallIsBoughtAtTheServersPrice() throws Exception {
        me.gems = 50;
        setMe(1, 1);
        // Switches AppSettings to the app's ImAppConfig for this test; the finally block restores
        // DefaultClientApi so later tests start from the default config, even if this one fails.
        com.cloud.im.AppSettings.builder().setAppConfig(com.teltevel.live.base.helper.config.ImAppConfig.get());
        try {
            LiveActivity activity = connected();
            // Read after connecting, so whatever the call has charged by then stays outside the
            // 10-gem difference checked at the end.
            long afterMinute = me.gems;
            // The peer sends me "hola", which the in-call chat list shows as its single row, the
            // one whose translate button is clicked.
            peerClient.sendMessage(com.cloud.im.ChatMessageBuilder.create(me.uid).text("hola").toMessage(), me.uid);
            android.view.ViewGroup rows = (android.view.ViewGroup) activity.findViewById(R.id.msg_list)
                    .findViewById(R.id.recycleView);
            await(() -> rows.getChildCount() == 1);

            // Translating opens a PublicDialog; its view is awaited before its OK button is
            // clicked.
            rows.getChildAt(0).findViewById(R.id.im_msg_translate).performClick();
            await(() -> {
                androidx.fragment.app.Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("PublicDialog");
                return dialog != null && dialog.getView() != null;
            });
            activity.getSupportFragmentManager().findFragmentByTag("PublicDialog").getView()
                    .findViewById(R.id.public_dialog_ok).performClick();
            // Confirming must take exactly 10 gems from the balance read after connecting.
            await(() -> me.gems == afterMinute - 10);
        } finally {
            com.cloud.im.AppSettings.builder().setAppConfig(new com.cloud.im.socket.DefaultClientApi());
        }
    }

    @Test
    public void inTheCallAGiftAndAChatReachThePeerAndHangingUpSendsTheDuration() throws Exception {
        // Copy-on-write because the listener may add a message while the test reads the list.
        java.util.List<com.cloud.im.model.newmsg.ChatMessage> peerGot = new java.util.concurrent.CopyOnWriteArrayList<>();
        peerClient.addMessageListener(peerGot::add);
        LiveActivity activity = connected();
        long afterMinute = me.gems;

        // Opens the gift panel; its view is awaited until it has children, and then its first
        // child is clicked as the gift to send.
        activity.findViewById(R.id.btn_gift).performClick();
        await(() -> {
            androidx.fragment.app.Fragment panel = activity.getSupportFragmentManager().findFragmentByTag("GiftUnRechargeDialog");
            return panel != null && panel.getView() != null && ((android.view.ViewGroup) panel.getView()).getChildCount() > 0;
        });
        ((android.view.ViewGroup) activity.getSupportFragmentManager().findFragmentByTag("GiftUnRechargeDialog")
                .getView()).getChildAt(0).performClick();
        await(() -> peerGot.size() == 1);
        assertEquals(com.cloud.im.model.message.ChatType.GIFT, peerGot.get(0).msgType);
        // The gift must cost exactly 10 gems from the balance read after connecting.
        assertEquals(afterMinute - 10, me.gems);

        activity.findViewById(R.id.btn_message).performClick();
        // The message button opens a plain Dialog; its EditText and Button are located by class
        // with find.
        android.app.Dialog input = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        find(input.getWindow().getDecorView(), android.widget.EditText.class).setText("hello");
        find(input.getWindow().getDecorView(), android.widget.Button.class).performClick();
        await(() -> peerGot.size() == 2);
        assertEquals("hello", peerGot.get(1).content);

        // Advancing the main looper's clock by 3 s gives the call a duration; the check below asks
        // for at least 2000 ms of it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Hanging up must send END to the peer, with the duration in ms.
        activity.findViewById(R.id.include_connected).findViewById(R.id.img_decline).performClick();
        await(() -> peerFinished.size() == 1);
        assertEquals(com.cloud.im.model.mediacall.IMMediaCallMsgType.END, peerFinished.get(0).msgType);
        assertTrue(peerFinished.get(0).duration >= 2000);
        // The call's clock goes out in ms; the chat's record row reads it in seconds: 6000 ms reads 00:06.
        com.teltevel.live.ui.message.IMChatActivity.start(context(), peer.uid, null);
        org.robolectric.android.controller.ActivityController<com.teltevel.live.ui.message.IMChatActivity> chat = org.robolectric.Robolectric
                .buildActivity(com.teltevel.live.ui.message.IMChatActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // The last row of the chat's message list is the call record.
        android.view.ViewGroup rows = find(chat.get().getWindow().getDecorView(), com.cloud.im.ui.widget.message.IMMessageList.class).getRecyclerView();
        await(() -> rows.getChildCount() > 0);
        // The expected text holds only for a duration under 60 s: for example, 3400 ms divides to
        // 3 and formats as "00:03".
        assertEquals(String.format("[Video call] Duration 00:%02d", peerFinished.get(0).duration / 1000),
                ((android.widget.TextView) ((android.view.ViewGroup) rows.getChildAt(rows.getChildCount() - 1)).getChildAt(0)).getText().toString());
        // Takes the chat screen down so that it does not outlive the test.
        chat.pause().stop().destroy();
    }
}
