package com.cloud.im;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cloud.im.http.model.IMGiftBean;
import com.cloud.im.http.model.IMLiveRoomGiftBean;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.liveroom.LiveRoomManager;
import com.cloud.im.liveroom.LiveRoomPermissionManager;
import com.cloud.im.model.live.LiveMessage;
import com.cloud.im.model.liveroom.IMLiveRoomCmdType;
import com.cloud.im.model.liveroom.IMLiveRoomMsgType;
import com.cloud.im.model.liveroom.TopGiftSummary;
import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallPermissionInfo;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoPermissionRsp;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.message.GiftScene;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.model.newmsg.TextEntity;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.socket.IMSTracker;
import com.cloud.im.util.IMSession;
import com.teltevel.standin.StandInState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** One test a job of the IM library, two users against the in-process stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ImJobsTest extends ImTestBase {

    @Test
    public void connectsHandshakesAndBeats() throws Exception {
        await(() -> IMSTracker.getInstance().getHeartbeatTime() > 0);
        assertTrue(a.isConnected());
        IMClient stranger = new IMClient();
        com.cloud.im.user.ImUser bad = user(accountB);
        bad.setToken("not-issued");
        stranger.login(bad, host, null, null);
        // A fixed sleep rather than await, because the check is that something does not happen;
        // await can only wait for a condition to become true.
        Thread.sleep(300);
        assertFalse(stranger.isOnline());
        // The refused client is logged out like a and b are in stopServer, so it is not left
        // running into the next test.
        stranger.logout();
    }

    /** The voice clip goes up through the app's ImAppConfig first; the peer gets the address that serves it. */
    @Test
    public void chatMessagesReachThePeer() throws Exception {
        server.start(0);
        com.teltevel.live.prefs.AppPrefs.getInstance().setUploadUrl(server.getApiUrl());
        com.teltevel.live.prefs.AppPrefs.getInstance().setToken(accountA.token);
        AppSettings.builder().setAppConfig(com.teltevel.live.base.helper.config.ImAppConfig.get());
        List<ChatMessage> received = new ArrayList<>();
        b.addChatMessageListener(new ChatMessageListener() {
            @Override
            public void onStatusChanged(String clientId, ChatStatus chatStatus, boolean showTips) {
            }

            @Override
            public void onMessages(List<ChatMessage> list) {
                received.addAll(list);
            }
        });
        File voice = File.createTempFile("voice", ".amr");
        // 321 zero bytes; the same count and content are checked on b's side at the size and
        // served-bytes assertions.
        Files.write(voice.toPath(), new byte[321]);
        voice.deleteOnExit();
        IMGiftBean gift = new IMGiftBean();
        gift.setId("7");
        gift.setDiamond(50);
        gift.setName("Rose");
        // Kept in a variable so its status on a's side can be awaited at the end.
        ChatMessage text = ChatMessageBuilder.create(accountB.uid).text("hello").toMessage();
        ImManager.getInstance().sendTextMessage(text, null);
        // Count 3 of gift "Rose"; b must see num 3 and the name in the gift entity.
        ImManager.getInstance().sendMessage(ChatMessageBuilder.create(accountB.uid).gift(null, gift, GiftScene.NORMAL, 3).toMessage(), null, false);
        ImManager.getInstance().sendMessage(ChatMessageBuilder.create(accountB.uid).voice(voice.getPath(), 4).toMessage(), null, false);
        try {
            // The assertions read by index, so they rely on b receiving text, gift and voice in
            // the order a sent them.
            await(() -> received.size() == 3);
            assertEquals("hello", ((TextEntity) received.get(0).extensionData).content);
            // On b's side the conversation id is the sender's uid, not b's own.
            assertEquals(accountA.uid, received.get(0).convId);
            MsgGiftEntity got = (MsgGiftEntity) received.get(1).extensionData;
            assertEquals(ChatType.GIFT, received.get(1).msgType);
            assertEquals("Rose", got.name);
            assertEquals(3, got.num);
            MsgVoiceEntity clip = (MsgVoiceEntity) received.get(2).extensionData;
            assertEquals(321, clip.size);
            assertArrayEquals(new byte[321], served(clip.fId));
            // Awaited rather than asserted, as a's own copy turns to SEND_SUCCESS asynchronously.
            await(() -> text.status == ChatStatus.SEND_SUCCESS);
        } finally {
            // Puts back the default client api and stops the HTTP server, so later tests do not
            // upload through a server that is gone.
            AppSettings.builder().setAppConfig(new com.cloud.im.socket.DefaultClientApi());
            server.stop();
        }
    }

    /**
     * A message to a logged-out peer still counts as sent and is delivered, flagged offline, when
     * the peer logs in again.
     */
    @Test
    public void chatMessageWaitsForAnOfflinePeer() throws Exception {
        b.logout();
        // Waits for the server, not just the client, to see b offline; otherwise the message could
        // still be delivered live.
        await(() -> !server.im.isOnline(accountB.uid));
        ChatMessage text = ChatMessageBuilder.create(accountB.uid).text("later").toMessage();
        ImManager.getInstance().sendTextMessage(text, null);
        await(() -> text.status == ChatStatus.SEND_SUCCESS);
        List<ChatMessage> received = new ArrayList<>();
        // The listener is added before login, so the push of the stored message on login cannot be
        // missed.
        b.addMessageListener(received::add);
        b.login(user(accountB), host, null, null);
        await(() -> received.size() == 1);
        assertEquals("later", received.get(0).content);
        assertTrue(received.get(0).offline);
    }

    /**
     * b joins room 42 with a raw enter frame on its own connection, since LiveRoomManager drives
     * only a; a then joins and sends to the room.
     */
    @Test
    public void audioRoomMessagesReachTheMembers() throws Exception {
        long roomId = 42;
        List<LiveMessage> received = new ArrayList<>();
        // Only TEXT live messages are kept, so other room traffic such as enter notices does not
        // count toward the size of 1.
        b.addLiveMsgListener(m -> {
            if (m.msgType == com.cloud.im.model.live.IMLiveMsgType.TEXT) {
                received.add(m);
            }
        });
        b.getConnection().send(FrameFactory.buildEnterRoom(IMSession.get(), b.getUser(), roomId, 1), null);
        // There is no acknowledgement to await for b's raw frame, so a short pause gives the
        // server time to add b to the room before a sends.
        Thread.sleep(100);
        LiveRoomManager.getInstance().enterRoom(roomId, 1);
        LiveRoomManager.getInstance().sendRoomMemberList(roomId, "hi room", new ArrayList<>());
        await(() -> received.size() == 1);
        assertEquals("hi room", received.get(0).content);
        assertEquals(accountA.uid, received.get(0).fromUin);
    }

    /**
     * Covers a message from b, then five LiveRoomPermissionManager calls from a, all reaching a's
     * RoomMsgListener, and a gift change reaching the RoomCmdListener.
     */
    @Test
    public void liveRoomMessagesReachTheRoomAndTheDispatcher() throws Exception {
        long roomId = 9;
        List<com.cloud.im.model.liveroom.LiveMessage> messages = new ArrayList<>();
        List<TopGiftSummary> giftChanges = new ArrayList<>();
        RoomMsgListener msgListener = messages::add;
        RoomCmdListener cmdListener = (type, payload) -> {
            if (type == IMLiveRoomCmdType.IMLiveRoomGiftChange) {
                giftChanges.add((TopGiftSummary) payload);
            }
        };
        // Current room and listeners are set on a before entering, so nothing the room pushes on
        // entry is missed.
        a.setCurrentRoomId(roomId);
        a.addRoomMsgListener(msgListener);
        a.addRoomCmdListener(cmdListener);
        LiveRoomPermissionManager manager = LiveRoomPermissionManager.getInstance();
        manager.enterRoom(roomId, accountA.uid, 0);
        try {
            // b must not send before the server counts a as a member of room 9, or a would never
            // get the message.
            await(() -> server.im.isLiveRoomMember(roomId, accountA.uid));
            b.sendLiveRoomMessage(RoomMessageBuilder.create(roomId).text("from bob", new ArrayList<>()).toMessage(), roomId);
            await(() -> messages.size() == 1);
            assertEquals(accountB.uid, messages.get(0).fromUin);
            assertEquals("from bob", messages.get(0).content);

            StandInState.Stream stream = new StandInState.Stream();
            stream.streamId = roomId;
            stream.uid = accountB.uid;
            server.state.streams.put(roomId, stream);
            accountA.gems = 20;
            IMLiveRoomGiftBean gift = new IMLiveRoomGiftBean();
            gift.setId("1");
            gift.setName("Star");
            // Five calls in this order yield messages 1 to 5 as TEXT, GIFT, WELCOME,
            // LIVE_ANCHOR_LEAVE and LIVE_ANCHOR_BACK, which the assertions check by index.
            manager.sendMessage(roomId, "hi all", new ArrayList<>());
            manager.sendGift(roomId, 0L, null, gift, 2);
            manager.sendWelcome(roomId, "welcome");
            manager.leaveRoom(roomId);
            manager.backToRoom(roomId);
            // 6 is b's message plus the five from a; the gift also yields exactly one
            // IMLiveRoomGiftChange command.
            await(() -> messages.size() == 6 && giftChanges.size() == 1);
            assertEquals(IMLiveRoomMsgType.TEXT, messages.get(1).msgType);
            assertEquals(IMLiveRoomMsgType.GIFT, messages.get(2).msgType);
            assertEquals(IMLiveRoomMsgType.WELCOME, messages.get(3).msgType);
            assertEquals(IMLiveRoomMsgType.LIVE_ANCHOR_LEAVE, messages.get(4).msgType);
            assertEquals(IMLiveRoomMsgType.LIVE_ANCHOR_BACK, messages.get(5).msgType);
            assertEquals(20, giftChanges.get(0).totalCount);
        } finally {
            // The manager and a are singletons shared by later tests, so the room is left and both
            // listeners removed even when an assertion fails.
            manager.exitRoom();
            a.removeRoomMsgListener(msgListener);
            a.removeRoomCmdListener(cmdListener);
        }
    }

    /**
     * a calls b; ImTestBase gave a 10 gems and b 100, and b's price here is 10, so a can pay for
     * the call only until the gems run out, then the call ends.
     */
    @Test
    public void callPermissionPollChargesTheCallerAndEndsTheCall() throws Exception {
        List<IMMediaCallPermissionInfo> answers = new ArrayList<>();
        List<IMMediaCallConnectInfo> incoming = new ArrayList<>();
        List<IMMediaCallFinishInfo> finished = new ArrayList<>();
        a.addMediaCallListener(new com.cloud.im.calltimer.MediaCallEventAdapter() {
            @Override
            public void onPermission(IMMediaCallPermissionInfo info) {
                answers.add(info);
            }

            @Override
            public void onConnected(IMMediaCallConnectInfo info) {
            }

            @Override
            public void onFinish(IMMediaCallFinishInfo info) {
            }
        });
        b.addMediaCallListener(new com.cloud.im.calltimer.MediaCallEventAdapter() {
            @Override
            public void onConnecting(IMMediaCallConnectInfo info) {
                incoming.add(info);
            }

            @Override
            public void onConnected(IMMediaCallConnectInfo info) {
            }

            @Override
            public void onFinish(IMMediaCallFinishInfo info) {
                finished.add(info);
            }
        });
        // b's call price for this test.
        accountB.callPrice = 10;
        com.teltevel.standin.ImServer.minuteMs = 300;
        ImManager.getInstance().startCall(accountB.uid, null, "room-1", IMMediaCallType.VIDEO, 0);
        await(() -> incoming.size() == 1);
        // b accepts with a raw call frame on its own connection, because ImManager places and
        // answers calls only for a.
        b.sendFrame(FrameFactory.buildMediaCall(ImManager.CALL_ACCEPT, accountA.uid, IMMediaCallType.VIDEO, "room-1", 0), null);
        await(() -> finished.size() == 1);
        com.teltevel.standin.ImServer.minuteMs = 60_000;
        // The first permission answer starts the call; the last one reports insufficient balance,
        // which is what ends it.
        assertEquals(IMMediaCallError.MEDIA_CALL_START, answers.get(0).error);
        assertEquals(IMMediaCallError.INSUFFICIENT_BALANCE, answers.get(answers.size() - 1).error);
        assertEquals(IMMediaCallMsgType.END, finished.get(0).msgType);
        // a's 10 gems are all spent, while b's balance still reads its starting 100.
        assertEquals(0, accountA.gems);
        assertEquals(100, accountB.gems);
    }

    /**
     * startLiveTimer polls live-video permission for room 5 every pollInterval (200 ms from
     * ImTestBase); the first answer is OK, the second is insufficient balance, and no third must
     * follow.
     */
    @Test
    public void livePermissionPollStopsWhenTheViewerCannotPay() throws Exception {
        List<IMLiveVideoPermissionRsp> answers = new ArrayList<>();
        a.addLiveVideoListener(new com.cloud.im.calltimer.LiveVideoCallbackAdapter() {
            @Override
            public void onPermissionRsp(IMLiveVideoPermissionRsp rsp) {
                answers.add(rsp);
            }
        });
        ImManager.getInstance().startLiveTimer("5", 1);
        await(() -> answers.size() == 2);
        // 500 ms is more than two poll intervals; the await(() -> true) only idles the looper once
        // so any late answer would be delivered before the count of 2 is checked.
        Thread.sleep(500);
        await(() -> true);
        assertEquals(2, answers.size());
        assertEquals(IMMediaCallError.OK, answers.get(0).error);
        assertEquals(5, answers.get(0).roomId);
        assertEquals(IMMediaCallError.INSUFFICIENT_BALANCE, answers.get(1).error);
    }
}
