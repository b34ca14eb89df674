package com.teltevel.live.zego.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.cloud.im.IMClient;
import com.cloud.im.calltimer.LiveVideoCallbackAdapter;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.mediacall.IMMediaCallError;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoAcceptNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoConnectNotify;
import com.cloud.im.model.mediacall.livevideo.IMLiveVideoPermissionRsp;
import com.cloud.im.parser.FrameFactory;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.RoomStatus;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.zego.helper.LiveRecordHelper;
import com.teltevel.live.zego.helper.ZGBaseHelper;
import com.teltevel.standin.ImServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The anchor's private live session: a viewer joins, the session is recorded, and the recording
 * is uploaded and reported when the anchor sends the viewer away.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveSessionJobsTest extends CallTestBase {

    @Test
    public void viewerJoinsTheAnchorsSessionWhichIsRecordedUploadedAndReported() throws Exception {
        setMe(5, 0);
        // Stores the server's file info in AppPrefs before the session screen opens.
        AppPrefs.getInstance().setFileInfo(ApiClient.getService().fileInfo(UUID.randomUUID().toString(),
                System.currentTimeMillis()).blockingFirst().getData());
        // A one-element array lets the lambda set the flag that the await reads.
        boolean[] ready = new boolean[1];
        ZGBaseHelper.getInstance().initSdk(null, 1, new byte[0], true, code -> ready[0] = true);
        // The session screen opens only after initSdk's callback has run.
        await(() -> ready[0]);
        List<IMLiveVideoAcceptNotify> accepted = new CopyOnWriteArrayList<>();
        peerClient.addLiveVideoListener(new LiveVideoCallbackAdapter() {
            @Override
            public void onAccepted(IMLiveVideoAcceptNotify info) {
                accepted.add(info);
            }
        });
        // The 77 here is the same value that the peer's LIVE_CONNECT frame below carries.
        Intent intent = LiveActivity.getStartIntent(context(), null, false, 0, true, 77, null, -1);
        LiveActivity activity = start(intent);
        assertTrue(shown(activity, R.id.include_connected));

        peerClient.sendFrame(FrameFactory.buildLiveConnect(ImManager.LIVE_CONNECT, me.uid, 9, 77), null);
        await(() -> accepted.size() == 1);
        assertEquals(me.uid, accepted.get(0).fromUin);
        // Accepting the viewer must start recording in LiveRecordHelper.
        await(() -> LiveRecordHelper.getInstance().isRecording());

        // Kicking the viewer out ends the session's recording, and the server must then list a
        // recording whose name ends in .mp4.
        activity.findViewById(R.id.btn_kick_out).performClick();
        await(() -> !server.state.recordings.isEmpty());
        assertTrue(server.state.recordings.get(0).endsWith(".mp4"));
    }

    /** The app's user joins the peer's session as HomeActivity opens it; the polls bill the anchor's price per minute. */
    @Test
    public void viewerPaysEachMinuteOfTheSessionAndLeavesWhenTheBalanceRunsOut() throws Exception {
        me.gems = 10;
        // With ImServer's minute at 1000 ms, the 10 gems run out within the test.
        ImServer.minuteMs = 1000;
        List<IMLiveVideoConnectNotify> asked = new CopyOnWriteArrayList<>();
        peerClient.addLiveVideoListener(new LiveVideoCallbackAdapter() {
            @Override
            public void onConnectNotify(IMLiveVideoConnectNotify info) {
                asked.add(info);
            }
        });
        List<IMLiveVideoPermissionRsp> answers = new CopyOnWriteArrayList<>();
        LiveVideoCallbackAdapter polls = new LiveVideoCallbackAdapter() {
            @Override
            public void onPermissionRsp(IMLiveVideoPermissionRsp info) {
                answers.add(info);
            }
        };
        IMClient.getInstance().addLiveVideoListener(polls);
        RoomStatus status = ApiClient.getService().streamPrepare(UUID.randomUUID().toString(),
                System.currentTimeMillis(), peer.uid, "", "", 2, "").blockingFirst().getData();
        LiveActivity activity = start(LiveActivity.getStartIntent(context(), room(peer, null), false, 0, true, -1,
                status, -1));
        await(() -> asked.size() == 1);
        // The peer accepts with the room and stream ids from the request it received.
        peerClient.sendFrame(FrameFactory.buildLiveConnect(ImManager.LIVE_ACCEPT, me.uid, asked.get(0).roomId,
                asked.get(0).streamId), null);

        await(activity::isFinishing);
        // Removed from the IMClient singleton so that it does not stay registered after this test.
        IMClient.getInstance().removeLiveVideoListener(polls);
        assertEquals(0, me.gems);
        // At least two polls were allowed before the last answer refused the session for
        // INSUFFICIENT_BALANCE.
        assertTrue(answers.stream().filter(a -> a.error == IMMediaCallError.OK).count() >= 2);
        assertEquals(IMMediaCallError.INSUFFICIENT_BALANCE, answers.get(answers.size() - 1).error);
    }

    /** A live call opened without account data takes it from the server and still asks the anchor to connect. */
    @Test
    public void liveCallerWithoutAccountDataInItsIntentStillAsksTheAnchorToConnect() throws Exception {
        List<IMLiveVideoConnectNotify> asked = new CopyOnWriteArrayList<>();
        peerClient.addLiveVideoListener(new LiveVideoCallbackAdapter() {
            @Override
            public void onConnectNotify(IMLiveVideoConnectNotify info) {
                asked.add(info);
            }
        });
        // The intent carries a null RoomStatus; the screen must still send the peer a connect
        // request from me.uid.
        start(LiveActivity.getStartIntent(context(), room(peer, null), false, 0, true, -1, null, -1));
        await(() -> asked.size() == 1);
        assertEquals(me.uid, asked.get(0).fromUin);
    }
}
