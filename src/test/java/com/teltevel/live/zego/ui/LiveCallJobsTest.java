package com.teltevel.live.zego.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.state.CallState;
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
        AtomicReference<RoomStatus> status = new AtomicReference<>();
        StreamPrepareHelper.getInstance().startPrepare(new StreamPrepareHelper.PrepareCallback() {
            @Override
            public void onSuccess(RoomStatus roomStatus) {
                status.set(roomStatus);
            }

            @Override
            public void onFailed(int errCode) {
            }
        }, peer.uid, "", "", "");
        await(() -> status.get() != null);
        return status.get();
    }

    private LiveActivity call(RoomStatus status) {
        return start(LiveActivity.getStartIntent(context(), room(peer, null), false, 0, false, -1, status, -1));
    }

    @Test
    public void outgoingCallRingsAtThePeerAndBothSidesAreInTheCallOnceItAccepts() throws Exception {
        RoomStatus status = prepare();
        assertTrue(status.isBalanceEnough());
        LiveActivity activity = call(status);
        assertTrue(shown(activity, R.id.include_calling));

        await(() -> peerRinging.size() == 1);
        assertEquals(me.uid, peerRinging.get(0).fromUin);
        peerClient.sendFrame(FrameFactory.buildMediaCall(ImManager.CALL_ACCEPT, me.uid, IMMediaCallType.VIDEO,
                status.getRoomId(), 0), null);

        await(() -> shown(activity, R.id.include_connected));
        assertTrue(CallState.isInCall(false));
        assertEquals(90, me.gems);
    }

    @Test
    public void tooLittleBalanceOpensThePayPageInsteadOfCalling() throws Exception {
        me.gems = 5;
        LiveActivity activity = call(prepare());

        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(PayActivity2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(peerRinging.isEmpty());
    }

    /** The peer calls me; the screen opens as HomeActivity opens it for an incoming invite. */
    private LiveActivity ring() throws InterruptedException {
        peerClient.sendFrame(FrameFactory.buildMediaCall(ImManager.CALL_START, me.uid, IMMediaCallType.VIDEO,
                "room-7", 0), null);
        await(() -> ImManager.getInstance().getCallTargetUid() == peer.uid);
        LiveActivity activity = start(LiveActivity.getStartIntent(context(), room(peer, "room-7"), false, true, 0));
        await(() -> shown(activity, R.id.img_accept));
        return activity;
    }

    @Test
    public void incomingCallAcceptedConnectsBothSides() throws Exception {
        peer.callPrice = 0;
        LiveActivity activity = ring();
        assertTrue(shown(activity, R.id.include_passive_calling));

        activity.findViewById(R.id.img_accept).performClick();

        await(() -> peerConnected.size() == 1);
        await(() -> shown(activity, R.id.include_connected));
        assertTrue(CallState.isInCall(false));
    }
}
