/*
 * Checks ProtoMessageParser on hand-built protobuf frames, and through the two logged-in clients
 * of ImTestBase the rules the IM jobs rest on: frames waiting for an acknowledgement are resent
 * and later given up, a dropped connection reconnects and sends what was queued, an HTTP reply
 * with status 200 but an error code in its body fails, and a refused voice upload fails without
 * blocking later messages. Tests that replace global settings (AppSettings.apiUrl, the app config)
 * put them back in finally.
 */
package com.cloud.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cloud.im.model.live.IMLiveMsgType;
import com.cloud.im.model.liveroom.IMLiveRoomMsgType;
import com.cloud.im.model.message.ChatStatus;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MediaCallEntity;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.parser.ProtoMessageParser;
import com.cloud.im.proto.PbFrame;
import com.cloud.im.proto.PbLiveMessage;
import com.cloud.im.proto.PbLiveRoomMessage;
import com.cloud.im.proto.PbMessage;
import com.cloud.im.socket.netty.FrameAckTracker;
import com.google.protobuf.ByteString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The parser's branches and the ack and reconnect rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ImRulesTest extends ImTestBase {

    /**
     * One push is built and then varied one field at a time, so each null result is caused by that
     * one change.
     */
    @Test
    public void parserTakesOnlyItsCommandWithABodyAndDecodesByContentType() {
        // An ended video call from uin 7 lasting 65, carried as a MediaCallInfo inside the message
        // content.
        PbMessage.Msg call = PbMessage.Msg.newBuilder().setMsgId("m").setFromUin(7)
                .setContentType(ChatType.MEDIA_CALL_END.value())
                .setContent(PbMessage.MediaCallInfo.newBuilder().setType(IMMediaCallType.VIDEO.value())
                        .setDuration(65).setRoomId("r").build().toByteString()).build();
        // Command 1318 is the one parseMsgPush accepts; the same frame with command 1282 is
        // refused below.
        PbFrame.Frame push = PbFrame.Frame.newBuilder().setCmd(1318).setBody(call.toByteString()).build();
        ChatMessage parsed = ProtoMessageParser.parseMsgPush(push);
        // A parsed incoming push comes out as RECV_READED, with the sender's uin 7 as its
        // conversation id.
        assertEquals(ChatStatus.RECV_READED, parsed.status);
        assertEquals(65, ((MediaCallEntity) parsed.extensionData).duration);
        assertEquals(7, parsed.convId);
        // Three frames give null: another command, an empty body, and content that fails to decode
        // as MediaCallInfo (a lone 0xff byte).
        assertNull(ProtoMessageParser.parseMsgPush(push.toBuilder().setCmd(1282).build()));
        assertNull(ProtoMessageParser.parseMsgPush(push.toBuilder().setBody(ByteString.EMPTY).build()));
        assertNull(ProtoMessageParser.parseMsgPush(push.toBuilder()
                .setBody(call.toBuilder().setContent(ByteString.copyFrom(new byte[]{(byte) 0xff})).build().toByteString()).build()));

        // Content type 777 matches no IMLiveRoomMsgType, so the message is kept as UNKNOWN with no
        // extData rather than dropped.
        PbLiveRoomMessage.LiveRoomMsg unknown = PbLiveRoomMessage.LiveRoomMsg.newBuilder().setMsgId("x")
                .setContentType(777).setRoomId(3).build();
        com.cloud.im.model.liveroom.LiveMessage room = ProtoMessageParser.convertLiveRoomMsg(unknown);
        assertEquals(IMLiveRoomMsgType.UNKNOWN, room.msgType);
        assertNull(room.extData);
        // An exit-room action is parsed but marked not to be added to the message list.
        com.cloud.im.model.liveroom.LiveMessage exit = ProtoMessageParser.convertLiveRoomMsg(unknown.toBuilder()
                .setContentType(IMLiveRoomMsgType.LIVE_EXIT_ROOM.value())
                .setContent(PbLiveRoomMessage.LiveRoomAction.newBuilder().setTotalPeople(4).build().toByteString()).build());
        assertTrue(!exit.needAddToList);

        // An emoji for seat 2 gets the fixed content "live_emoji" and is likewise not added to the
        // list.
        com.cloud.im.model.live.LiveMessage emoji = ProtoMessageParser.convertLiveMsg(PbLiveMessage.LiveMsg.newBuilder()
                .setContentType(IMLiveMsgType.LIVE_EMOJI.value())
                .setContent(PbLiveMessage.Emoji.newBuilder().setSeatId(2).build().toByteString()).build());
        assertEquals("live_emoji", emoji.content);
        assertTrue(!emoji.needAddToList);
    }

    @Test
    public void unacknowledgedFrameIsResentThenGivenUp() throws Exception {
        List<String> failed = new ArrayList<>();
        a.addChatMessageListener(new ChatMessageListener() {
            @Override
            public void onStatusChanged(String clientId, ChatStatus chatStatus, boolean showTips) {
                if (chatStatus == ChatStatus.SEND_FAILED) {
                    failed.add(clientId);
                }
            }

            @Override
            public void onMessages(List<ChatMessage> list) {
            }
        });
        // The connection's request tracker is the FrameAckTracker, whose pendingIds lists frames
        // still waiting for an acknowledgement.
        FrameAckTracker tracker = (FrameAckTracker) a.getConnection().getRequests();
        ChatMessage text = ChatMessageBuilder.create(accountB.uid).text("ok").toMessage();
        a.sendMessage(text, accountB.uid);
        await(() -> text.status == ChatStatus.SEND_SUCCESS);
        // An acknowledged message leaves nothing pending.
        assertTrue(tracker.pendingIds().isEmpty());

        // The stand-in answers no command 9999, so that frame is never acknowledged.
        ChatMessage lost = ChatMessageBuilder.create(accountB.uid).text("lost").toMessage();
        // Stored under its msgId, which is also the request id the frame is tracked by, so the
        // later give-up is reported for this message.
        com.cloud.im.storage.conversation.ConversationRepository.getInstance().save(lost);
        a.getConnection().sendWithAck(PbFrame.Frame.newBuilder().setCmd(9999).setRequestId(lost.msgId).build(), lost.msgId, true);
        // With ackTimeout at 300 ms, 600 ms is past the first timeout, yet the id is still
        // pending: the frame was resent, not dropped.
        Thread.sleep(AppSettings.ackTimeout * 2);
        assertEquals(1, tracker.pendingIds().size());
        // After the retries the tracker gives up: the listener sees SEND_FAILED for the id and
        // nothing stays pending.
        await(() -> failed.contains(lost.msgId));
        assertTrue(tracker.pendingIds().isEmpty());
    }

    @Test
    public void dropIsFollowedByReconnectAndPendingFramesGoAgain() throws Exception {
        List<ChatMessage> received = new ArrayList<>();
        b.addMessageListener(received::add);
        // The server cuts a's connection; a must notice and go offline before the send, so the
        // send happens while disconnected.
        server.im.disconnect(accountA.uid);
        await(() -> !a.isOnline());
        ChatMessage text = ChatMessageBuilder.create(accountB.uid).text("after drop").toMessage();
        // Sent while offline; with reconnectDelay at 100 ms, a reconnects and the waiting frame
        // goes out, so b still receives it.
        a.sendMessage(text, accountB.uid);
        await(() -> a.isOnline() && received.size() == 1);
        assertEquals("after drop", received.get(0).content);
    }

    /** A voice clip whose upload the server refuses (a token it never issued) fails and stays here. */
    @Test
    public void anHttpReplyWhoseEnvelopeCarriesAnErrorCodeFails() throws Exception {
        // A bare JDK HTTP server on any free port that answers every path with HTTP 200 and a body
        // whose code is 401.
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(
                new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] body = "{\"code\":401,\"msg\":\"not logged in\"}".getBytes();
            // The transport status is 200, so only the code inside the JSON envelope can mark this
            // reply as failed.
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        // AppSettings.apiUrl is global, so the old value is saved and put back in finally.
        String apiUrl = AppSettings.apiUrl;
        AppSettings.apiUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try {
            // The callback may run on another thread; 0 means no answer yet, since neither branch
            // sets 0.
            java.util.concurrent.atomic.AtomicInteger code = new java.util.concurrent.atomic.AtomicInteger();
            com.cloud.im.http.service.IMApiService.getInstance().requestQuestionReport(1, "yes", 2, "s1",
                    new com.cloud.im.http.IMHttpCallback<Object>() {
                        @Override
                        public void onSuccess(com.cloud.im.http.IMHttpEntity<Object> response) {
                            code.set(200);
                        }

                        @Override
                        public void onFailed(int errorCode, String errorMessage, String originalData) {
                            code.set(errorCode);
                        }
                    });
            await(() -> code.get() != 0);
            // onFailed received the envelope's 401, not the transport's 200.
            assertEquals(401, code.get());
        } finally {
            AppSettings.apiUrl = apiUrl;
            http.stop(0);
        }
    }

    @Test
    public void clipWhoseUploadIsRefusedFailsAndDoesNotGoOut() throws Exception {
        server.start(0);
        com.teltevel.live.prefs.AppPrefs.getInstance().setUploadUrl(server.getApiUrl());
        com.teltevel.live.prefs.AppPrefs.getInstance().setToken("not-issued");
        AppSettings.builder().setAppConfig(com.teltevel.live.base.helper.config.ImAppConfig.get());
        try {
            List<ChatMessage> received = new ArrayList<>();
            b.addMessageListener(received::add);
            java.io.File file = java.io.File.createTempFile("voice", ".amr");
            file.deleteOnExit();
            ChatMessage voice = ChatMessageBuilder.create(accountB.uid).voice(file.getPath(), 2).toMessage();
            a.sendMessage(voice, accountB.uid);
            await(() -> voice.status == ChatStatus.SEND_FAILED);
            // The only message b receives is this text, which shows the failed clip did not go out
            // and did not block the queue.
            a.sendMessage(ChatMessageBuilder.create(accountB.uid).text("after").toMessage(), accountB.uid);
            await(() -> received.size() == 1);
            assertEquals("after", received.get(0).content);
        } finally {
            AppSettings.builder().setAppConfig(new com.cloud.im.socket.DefaultClientApi());
            server.stop();
        }
    }
}
