/*
 * Checks under Robolectric how a video call ends and what it leaves in the chat: billing running
 * out, declining an incoming call, and the peer cancelling before the call is answered. Incoming
 * calls go through ring, which has peerClient send CALL_START and opens LiveActivity once
 * ImManager targets the peer. Results are read back from peerFinished and from the newest message
 * that ConversationRepository holds for peer.uid.
 */
package com.teltevel.live.zego.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.mediacall.IMMediaCallMsgType;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MediaCallEntity;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.user.ImUser;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.RoomStatus;
import com.teltevel.standin.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

/**
 * The rules the call rests on: billing ends the call, a declined call, a missed call.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCallRulesTest extends CallTestBase {

    /**
     * Unlike ring in LiveCallJobsTest, this one waits for the hang button, img_hang, which the
     * decline test taps.
     */
    private LiveActivity ring() throws InterruptedException {
        peerClient.sendFrame(FrameFactory.buildMediaCall(ImManager.CALL_START, me.uid, IMMediaCallType.VIDEO,
                "room-7", 0), null);
        await(() -> ImManager.getInstance().getCallTargetUid() == peer.uid);
        LiveActivity activity = start(LiveActivity.getStartIntent(context(), room(peer, "room-7"), false, true, 0));
        await(() -> shown(activity, R.id.img_hang));
        return activity;
    }

    /**
     * Gives the type of the newest message with the peer; an empty conversation makes get(-1)
     * throw, so this is called only after a call has left a record.
     */
    private ChatType lastRecord() {
        List<ChatMessage> messages = ConversationRepository.getInstance().getMessages(peer.uid);
        return messages.get(messages.size() - 1).msgType;
    }

    /** How the last call record reads in the chat, after its "[Video call]". */
    private String lastRecordDesc() {
        // The cast holds only when the newest message is a call record, whose MediaCallEntity
        // carries desc.
        List<ChatMessage> messages = ConversationRepository.getInstance().getMessages(peer.uid);
        return ((MediaCallEntity) messages.get(messages.size() - 1).extensionData).desc;
    }

    @Test
    public void callEndsWhenTheStandInRefusesTheNextMinuteAndEachPaidMinuteIsTheHosts() throws Exception {
        me.gems = 20;
        // Shortens ImServer's minute to 600 ms so that the 20 gems run out within the test.
        ImServer.minuteMs = 600;
        // Prepares the call straight through the API service rather than StreamPrepareHelper,
        // blocking for the first response.
        RoomStatus status = ApiClient.getService().streamPrepare(UUID.randomUUID().toString(),
                System.currentTimeMillis(), peer.uid, "", "", 2, "").blockingFirst().getData();
        LiveActivity activity = start(LiveActivity.getStartIntent(context(), room(peer, null), false, 0, false, -1,
                status, -1));
        await(() -> peerRinging.size() == 1);
        peerClient.sendFrame(FrameFactory.buildMediaCall(ImManager.CALL_ACCEPT, me.uid, IMMediaCallType.VIDEO,
                status.getRoomId(), 0), null);
        await(() -> shown(activity, R.id.include_connected));

        // No hang-up is clicked; the screen must close by itself once the next minute is refused.
        await(activity::isFinishing);
        assertEquals(0, me.gems);
        // Two paid minutes, each credited to the peer at peer.callPrice.
        assertEquals(2 * peer.callPrice, peer.income);
        assertEquals(IMMediaCallMsgType.END, peerFinished.get(0).msgType);
        assertEquals(ChatType.MEDIA_CALL_END, lastRecord());
        // Exactly one end record: ending through billing must not also write a second one.
        assertEquals(1, ConversationRepository.getInstance().getMessages(peer.uid).stream()
                .filter(m -> m.msgType == ChatType.MEDIA_CALL_END).count());
    }

    @Test
    public void declinedCallTellsTheCallerAndIsRecordedUnderThePeersName() throws Exception {
        peer.name = "Dina";
        LiveActivity activity = ring();

        // On the incoming layout, img_hang declines the call: the peer gets DECLINE_BY, and the
        // record is named after peer.name.
        activity.findViewById(R.id.img_hang).performClick();

        await(() -> peerFinished.size() == 1);
        assertEquals(IMMediaCallMsgType.DECLINE_BY, peerFinished.get(0).msgType);
        assertEquals(ChatType.MEDIA_CALL_DECLINE, lastRecord());
        assertEquals("Declined", lastRecordDesc());
        List<ChatMessage> messages = ConversationRepository.getInstance().getMessages(peer.uid);
        assertEquals("Dina", ImUser.fromMessage(messages.get(messages.size() - 1)).getUserName());
        await(activity::isFinishing);
    }

    @Test
    public void callCancelledBeforeAnswerIsRecordedAsMissed() throws Exception {
        peer.name = "Mia";
        peer.age = 26;
        LiveActivity activity = ring();

        peerClient.sendFrame(FrameFactory.buildMediaCall(ImManager.CALL_CANCEL, me.uid, IMMediaCallType.VIDEO,
                "room-7", 0), null);

        await(activity::isFinishing);
        assertEquals(ChatType.MEDIA_CALL_CANCEL, lastRecord());
        assertEquals("Cancelled", lastRecordDesc());
        List<ChatMessage> messages = ConversationRepository.getInstance().getMessages(peer.uid);
        assertEquals("Mia", ImUser.fromMessage(messages.get(messages.size() - 1)).getUserName());
        assertEquals("26", com.cloud.im.storage.dao.UserStore.getInstance().getUser(peer.uid).getAge());
        assertFalse(peerConnected.size() > 0);
        // The call target is cleared to 0, so no call stays pending.
        assertTrue(ImManager.getInstance().getCallTargetUid() == 0);
    }
}
