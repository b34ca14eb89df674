/*
 * Runs LiveRoomActivity as the anchor, account a, while a second IM client b plays a viewer,
 * against the server and IM connections that ImTestBase provides. goLive puts a on air through the
 * API and launches the activity with the returned room. It then waits until the IM server lists a
 * as a room member and the first gift count is shown, so every test starts in a live room. Tests
 * reach views by id inside the room fragment, or by walking the view tree with find, findFirst,
 * withText and rowShowing. They idle the main looper after taps that open dialogs and await
 * anything that travels over the network. Each test starts with 50 gems on the server account and
 * in the cached user. Gem assertions check the server account against that start. Tests that swap
 * the IM AppSettings config put DefaultClientApi back in a finally block, so a failure does not
 * carry the config into the next test.
 */
package com.teltevel.live.ui.liveroom;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cloud.im.ChatMessageBuilder;
import com.cloud.im.ImTestBase;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.RoomMessageBuilder;
import com.cloud.im.http.model.IMLiveRoomGiftBean;
import com.cloud.im.model.liveroom.AtUserInfoModel;
import com.cloud.im.model.liveroom.IMLiveRoomMsgType;
import com.cloud.im.model.liveroom.LiveMessage;
import com.cloud.im.model.liveroom.LiveRequestGiftNotice;
import com.cloud.im.socket.api.EventSink;
import com.cloud.im.model.liveroom.LiveRoomSessionModel;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.google.gson.Gson;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.RoomDetail;
import com.teltevel.live.api.model.RoomInfo2;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.live.utils.KeyboardHeightProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The anchor (a) goes on air in LiveRoomActivity against the stand-ins; a viewer (b) talks and
 * sends gifts through a second IM client.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.teltevel.live.SocialApplication.class)
public class LiveRoomTest extends ImTestBase {

    /**
     * Kept so leave can drive the activity through pause, stop and destroy.
     */
    private org.robolectric.android.controller.ActivityController<LiveRoomActivity> controller;
    private LiveRoomActivity activity;
    /**
     * The stream id of the room goLive started; room messages, room membership and server-side
     * stream lookups are all keyed by it.
     */
    private long roomId;

    /**
     * Runs before every test; the prefs are filled before the first API call and before the
     * activity starts.
     */
    @Before
    public void goLive() throws Exception {
        server.start(0);
        // Type 5 is set on the server account and in the cached user JSON alike, so both sides
        // agree on the account's kind.
        accountA.userType = 5;
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setToken(accountA.token);
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson("{\"userId\":" + accountA.uid
                + ",\"nickname\":\"Ann\",\"userType\":5,\"vip\":1,\"balance\":50}", UserInfo.class));
        // Matches the balance of 50 in the cached user, so the server and the app start from the
        // same gem count.
        accountA.gems = 50;
        RoomDetail room = ApiClient.getService().startLiveRoom(accountA.uid, UUID.randomUUID().toString(),
                System.currentTimeMillis()).blockingFirst().getData();
        roomId = room.getStreamId();
        // The activity gets the whole RoomDetail under "room_response" rather than a room id to
        // load.
        controller = Robolectric.buildActivity(LiveRoomActivity.class,
                new Intent().putExtra("room_response", room)).setup();
        activity = controller.get();
        // Until a is a member, room messages sent by b in a test would not reach this activity.
        await(() -> server.im.isLiveRoomMember(roomId, accountA.uid));
        // The room's first gift count comes from the server; later counts come with the gifts.
        await(() -> ((TextView) view(R.id.gift_count)).getText().length() > 0);
    }

    @After
    public void leave() {
        // The activity is torn down before the server stops, and the looper is idled so work
        // posted during teardown runs while the server still answers.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /**
     * Every dialog these tests open is a child fragment of this one, so they are looked up through
     * its child fragment manager.
     */
    private Fragment room() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.live_room_fl_container);
    }

    private View view(int id) {
        return room().getView().findViewById(id);
    }

    /**
     * The viewer's room text and the anchor's own reply must each become the newest entry of the
     * room chat adapter.
     */
    @Test
    public void roomChatShowsTheViewersMessageAndTheAnchorsOwn() throws Exception {
        b.sendLiveRoomMessage(RoomMessageBuilder.create(roomId).text("hello Ann", new ArrayList<>()).toMessage(), roomId);
        com.cloud.im.ui.widget.liveroom.IMLiveRoomList list =
                (com.cloud.im.ui.widget.liveroom.IMLiveRoomList) view(R.id.msg_list);
        await(() -> list.getRoomAdapter().getItemCount() > 0
                && "hello Ann".equals(list.getRoomAdapter().getItem(list.getRoomAdapter().getItemCount() - 1).content));

        // The chat button opens LiveRoomInputDialog as the room fragment's only child, hence
        // get(0).
        view(R.id.menu_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveRoomInputDialog input = (LiveRoomInputDialog) activity.getSupportFragmentManager()
                .findFragmentById(R.id.live_room_fl_container).getChildFragmentManager().getFragments().get(0);
        ((EditText) input.getView().findViewById(R.id.input)).setText("welcome Bob");
        input.getView().findViewById(R.id.send).performClick();
        // The anchor's own message shows once it comes back through the room, so the wait uses the
        // same newest-item check.
        await(() -> "welcome Bob".equals(list.getRoomAdapter().getItem(list.getRoomAdapter().getItemCount() - 1).content));
    }

    /** Sends a chat message from the viewer b to the anchor (not kept in this process's store, which is a's). */
    private void fromViewer(ChatMessage message) {
        message.fromId = accountB.uid;
        message.fromNick = "Bob";
        b.getConnection().sendWithAck(FrameFactory.buildChatMessage(message, accountA.uid, 1), message.msgId, true);
    }

    /**
     * Three private messages from b (text, a 3-second voice clip and a paid picture), then a reply
     * from a and an unlock paid from a's gems.
     */
    @Test
    public void privateInboxChatsWithAViewerAndUnlocksAPaidPicture() throws Exception {
        List<ChatMessage> atViewer = new ArrayList<>();
        b.addMessageListener(atViewer::add);
        File pic = File.createTempFile("pic", ".png");
        // 100 zero bytes do not decode as an image, so the paid picture's type is set by hand to
        // NORMAL.
        java.nio.file.Files.write(pic.toPath(), new byte[100]);
        File voice = File.createTempFile("voice", ".amr");
        java.nio.file.Files.write(voice.toPath(), new byte[100]);
        fromViewer(ChatMessageBuilder.create(accountA.uid).text("hi Ann").toMessage());
        fromViewer(ChatMessageBuilder.create(accountA.uid).voice(voice.getPath(), 3).toMessage());
        ChatMessage paid = ChatMessageBuilder.create(accountA.uid).privacyPic(pic.getPath(), 20, 3600).toMessage();
        ((MsgPictureEntity) paid.extensionData).picType = MsgPictureEntity.PicType.NORMAL;
        fromViewer(paid);
        // The unread dot on the chat menu shows only after the private messages have reached a's
        // store.
        await(() -> view(R.id.msg_dot).getVisibility() == View.VISIBLE);

        view(R.id.menu_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConversationDialog inbox = (ConversationDialog) activity.getSupportFragmentManager()
                .findFragmentById(R.id.live_room_fl_container).getChildFragmentManager().getFragments().get(0);
        View root = inbox.getView();
        await(() -> rows(root.findViewById(R.id.conv_list)) > 0);
        // The first conversation row is b's, the only one that has messages.
        rowsOf(root.findViewById(R.id.conv_list)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup messages = rowsOf(root.findViewById(R.id.msg_list));
        // Three rows for the three messages b sent.
        await(() -> messages.getChildCount() >= 3);

        IMInputView input = root.findViewById(R.id.input_view);
        EditText box = findFirst(input, EditText.class);
        box.setText("thanks Bob");
        ((ViewGroup) box.getParent()).getChildAt(2).performClick();
        await(() -> atViewer.stream().anyMatch(m -> "thanks Bob".equals(m.content)));

        // Paying the picture's price of 20 from 50 must leave 30 on the server, and the input's
        // cached gift balance must follow.
        lockedPicture(messages).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        inbox.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.dialog_ok).performClick();
        await(() -> server.state.accounts.get(accountA.uid).gems == 30);
        await(() -> input.getGiftBalance() == 30);
    }

    /**
     * Gift "1" costs 10 gems here: a starts at 50 and holds 40 after one is sent.
     */
    @Test
    public void inboxSendsAGiftToTheViewer() throws Exception {
        List<ChatMessage> atViewer = new ArrayList<>();
        b.addMessageListener(atViewer::add);
        ChatMessage hi = ChatMessageBuilder.create(accountA.uid).text("hi Ann").toMessage();
        fromViewer(hi);
        await(() -> com.cloud.im.storage.conversation.ConversationRepository.getInstance().getMessage(hi.msgId) != null);
        view(R.id.menu_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = room().getChildFragmentManager().getFragments().get(0).getView();
        await(() -> rows(root.findViewById(R.id.conv_list)) > 0);
        rowsOf(root.findViewById(R.id.conv_list)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        IMInputView input = root.findViewById(R.id.input_view);
        // The gift list loads from the server after the chat opens; tapping before it arrives
        // would show an empty row.
        await(() -> !input.getGifts().isEmpty());
        ((ViewGroup) findFirst(input, EditText.class).getParent()).getChildAt(1).performClick();
        // The gift row is taken by position: the first child of the input's first child.
        ViewGroup giftRow = (ViewGroup) ((ViewGroup) input.getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, giftRow.getVisibility());
        // Child 1 of the row is the gift tapped; the viewer must receive a gift message whose
        // giftId is "1".
        giftRow.getChildAt(1).performClick();
        await(() -> atViewer.stream().anyMatch(m -> m.extensionData instanceof MsgGiftEntity
                && "1".equals(((MsgGiftEntity) m.extensionData).giftId)));
        assertEquals(40, server.state.accounts.get(accountA.uid).gems);
    }

    /**
     * Native graphics: a picture's type comes from decoding it, which the legacy shadows leave unset.
     * The picture and the clip go up through the app's ImAppConfig, as the home shell sets it.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void inboxInputSendsAPictureAVoiceClipAndAQuickReplyAndStartsACall() throws Exception {
        // Uploads go to the test server's address, and the app's ImAppConfig replaces the IM
        // default for the duration of this test only.
        AppPrefs.getInstance().setUploadUrl(server.getApiUrl());
        com.cloud.im.AppSettings.builder().setAppConfig(com.teltevel.live.base.helper.config.ImAppConfig.get());
        // finally puts DefaultClientApi back even when an assertion fails.
        try {
            inboxSendsAPictureAVoiceClipAndAQuickReplyAndStartsACall();
        } finally {
            com.cloud.im.AppSettings.builder().setAppConfig(new com.cloud.im.socket.DefaultClientApi());
        }
    }

    /**
     * Sends a picture, a voice clip and a quick reply from the open chat, lets the viewer echo the
     * first two back, and ends by starting a voice call.
     */
    private void inboxSendsAPictureAVoiceClipAndAQuickReplyAndStartsACall() throws Exception {
        List<ChatMessage> atViewer = new ArrayList<>();
        b.addMessageListener(atViewer::add);
        // A quick reply keyed by a fresh server id, so the quick message dialog has one entry to
        // show.
        accountA.quickReplies.put((int) server.state.nextId(), "See you soon");
        ChatMessage hi = ChatMessageBuilder.create(accountA.uid).text("hi Ann").toMessage();
        // The sender's age travels with the hi and is read back from the call event at the end.
        hi.senderInfo.age = "31";
        fromViewer(hi);
        await(() -> com.cloud.im.storage.conversation.ConversationRepository.getInstance().getMessage(hi.msgId) != null);
        ConversationDialog inbox = openInboxsFirstChat();
        View root = inbox.getView();
        View input = root.findViewById(R.id.input_view);

        File pic = ImTestBase.picture();
        // Without these grants the album tap would not open the system picker.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        withText(input, "Album").performClick();
        // getNextStartedActivityForResult pops the pick intent so receiveResult can answer it with
        // the picture's file URI.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(pic)));
        shadowOf(Looper.getMainLooper()).idle();
        // An anchor is offered the picture priced or free.
        inbox.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.dialog_free).performClick();
        await(() -> atViewer.stream().anyMatch(m -> m.extensionData instanceof MsgPictureEntity));
        ChatMessage picture = atViewer.get(atViewer.size() - 1);
        // The server must hold exactly the uploaded bytes under the picture's fileId.
        assertArrayEquals(java.nio.file.Files.readAllBytes(pic.toPath()), served(((MsgPictureEntity) picture.extensionData).fileId));

        withText(input, "Voice").performClick();
        // Three seconds on the looper clock make the recording last 3 s, the duration the wait
        // below expects on the sent clip.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Robolectric's MediaRecorder writes nothing: the test writes the clip as the microphone would.
        byte[] sound = {35, 33, 65, 77, 82, 10, 4, 5, 6};
        java.nio.file.Files.write(new File(((com.cloud.im.ui.voice.IMVoiceRecorderView) root.findViewById(R.id.recorder_view)).getPath()).toPath(), sound);
        withText(input, "Stop").performClick();
        await(() -> atViewer.stream().anyMatch(m -> m.extensionData instanceof com.cloud.im.model.newmsg.MsgVoiceEntity
                && ((com.cloud.im.model.newmsg.MsgVoiceEntity) m.extensionData).duration == 3));
        ChatMessage clip = atViewer.get(atViewer.size() - 1);
        String clipAddress = ((com.cloud.im.model.newmsg.MsgVoiceEntity) clip.extensionData).fId;
        // The clip's fId must serve back the very bytes written into the recorder's file.
        assertArrayEquals(sound, served(clipAddress));

        // The viewer answers with the picture and the clip: the inbox shows the one and plays the other.
        for (ChatMessage got : new ChatMessage[]{picture, clip}) {
            // A fresh id makes each echo a new incoming message rather than a duplicate of what a
            // sent.
            got.msgId = UUID.randomUUID().toString();
            fromViewer(got);
        }
        ViewGroup messages = rowsOf(root.findViewById(R.id.msg_list));
        // An unplayed incoming voice clip carries the red point; the wait also proves the echoes
        // arrived.
        await(() -> rowShowing(messages, "[Voice]").findViewById(R.id.img_red_point).getVisibility() == View.VISIBLE);
        android.widget.ImageView shown = findFirst(rowShowing(messages, "[Photo]"), android.widget.ImageView.class);
        await(() -> shown.getDrawable() != null);
        // Registers the clip address with Robolectric's media player as 2,000 ms long, with 0 as
        // the second MediaInfo value, so playback can start and finish under the looper clock.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(clipAddress),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        rowShowing(messages, "[Voice]").performClick();
        // Playing starts on the tap itself; the red point clears at the same time.
        assertTrue(IMInputView.voicePlaying);
        assertEquals(View.GONE, rowShowing(messages, "[Voice]").findViewById(R.id.img_red_point).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Three seconds covers the 2,000 ms clip, so playback has ended.
        assertFalse(IMInputView.voicePlaying);

        withText(input, "Quick").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The quick message dialog is picked by type because the inbox may hold other child
        // fragments.
        View replies = inbox.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.teltevel.live.ui.audio.dialog.QuickMessageDialog).findFirst().get().getView();
        await(() -> withText(replies, "See you soon") != null);
        withText(replies, "See you soon").performClick();
        await(() -> atViewer.stream().anyMatch(m -> "See you soon".equals(m.content)));

        // EventBus delivers on the posting thread by default, so the ChatOpenEvent reaches onCall
        // during the click, before unregister.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        withText(input, "Call").performClick();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        assertEquals(accountB.uid, calls.get(0).getUser().getUserId());
        assertEquals("31", calls.get(0).getUser().getAge());
        // The call is made with the viewer's id and the age the hi carried, and it is a voice
        // call.
        assertEquals(com.cloud.im.model.mediacall.IMMediaCallType.VOICE.value(), calls.get(0).getCallType());
    }

    /** Native graphics, as above: the private picture's type comes from decoding it. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anchorReopensAChatSheStartedAndSeesHerOwnPrivatePictureUnlocked() throws Exception {
        // The anchor starts the chat with a hi, sends a priced private picture, and her own copy
        // of it must show unlocked.
        List<ChatMessage> atViewer = new ArrayList<>();
        b.addMessageListener(atViewer::add);
        // The hi the anchor plaza sends.
        com.cloud.im.liveroom.ImManager.getInstance().sendSayHi(accountB.uid, user(accountB));
        await(() -> atViewer.size() == 1);
        ConversationDialog inbox = openInboxsFirstChat();
        View root = inbox.getView();
        assertEquals("Bob", ((TextView) root.findViewById(R.id.nick)).getText().toString());

        File pic = ImTestBase.picture();
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        withText(root.findViewById(R.id.input_view), "Album").performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(pic)));
        shadowOf(Looper.getMainLooper()).idle();
        // The offer dialog is the inbox's first child; its free button carries the
        // privacy_pic_send_free text and dialog_ok sends at a price.
        View offer = inbox.getChildFragmentManager().getFragments().get(0).getView();
        assertEquals(activity.getString(R.string.privacy_pic_send_free),
                ((TextView) offer.findViewById(R.id.dialog_free)).getText().toString());
        offer.findViewById(R.id.dialog_ok).performClick();
        // Her own copy, the newest row, shows unlocked.
        ViewGroup messages = rowsOf(root.findViewById(R.id.msg_list));
        await(() -> messages.getChildCount() > 1
                && withText(messages.getChildAt(messages.getChildCount() - 1), "[picture]") != null);
    }

    /** Her gift stands at the other side from the viewer's text; back in the list, his row shows her gift. */
    @Test
    public void closedInputSheetAndInboxLeaveNoKeyboardWatcherOnTheRoom() throws Exception {
        // Opens and closes the input sheet, then the inbox, and then checks that neither left a
        // layout listener on the window.
        view(R.id.menu_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((DialogFragment) room().getChildFragmentManager().getFragments().get(0)).dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        openInboxsFirstChat().dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads ViewTreeObserver's private listener list, a copy-on-write holder, through
        // reflection: its mData field holds the registered listeners.
        Field field = ViewTreeObserver.class.getDeclaredField("mOnGlobalLayoutListeners");
        field.setAccessible(true);
        Object watchers = field.get(activity.getWindow().getDecorView().getViewTreeObserver());
        Field data = watchers.getClass().getDeclaredField("mData");
        data.setAccessible(true);
        // Any KeyboardHeightProvider still registered on the decor view's tree observer fails the
        // test.
        assertFalse(((List<?>) data.get(watchers)).stream().anyMatch(w -> w instanceof KeyboardHeightProvider));
    }

    @Test
    public void inboxGiftStandsOppositeTheViewersTextAndShowsInTheListAfterBack() throws Exception {
        ChatMessage hi = ChatMessageBuilder.create(accountA.uid).text("hi Ann").toMessage();
        fromViewer(hi);
        await(() -> com.cloud.im.storage.conversation.ConversationRepository.getInstance().getMessage(hi.msgId) != null);
        View root = openInboxsFirstChat().getView();
        IMInputView input = root.findViewById(R.id.input_view);
        await(() -> !input.getGifts().isEmpty());
        ((ViewGroup) findFirst(input, EditText.class).getParent()).getChildAt(1).performClick();
        ((ViewGroup) ((ViewGroup) input.getChildAt(0)).getChildAt(0)).getChildAt(1).performClick();
        ViewGroup rows = rowsOf(root.findViewById(R.id.msg_list));
        // Two rows: b's hi, then a's gift.
        await(() -> rows.getChildCount() == 2);
        // Each row's first child is its bubble; a larger left edge for the gift row means a's row
        // stands to the right of b's.
        assertTrue(((ViewGroup) rows.getChildAt(1)).getChildAt(0).getLeft() > ((ViewGroup) rows.getChildAt(0)).getChildAt(0).getLeft());

        // A tap on the gift shows the dialog with its picture above its worth.
        rows.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The gift dialog is a child of the inbox (the room fragment's first child) under the tag
        // "GiftViewDialog".
        DialogFragment shown = (DialogFragment) room().getChildFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("GiftViewDialog");
        assertTrue(((ViewGroup) shown.getView()).getChildAt(0) instanceof ImageView);
        shown.dismissAllowingStateLoss();

        root.findViewById(R.id.back).performClick();
        // After back, the conversation list's first text shows the newest message of b's row as
        // "Bob: [Gift]".
        await(() -> "Bob: [Gift]".equals(findFirst(root.findViewById(R.id.conv_list), TextView.class).getText().toString()));
    }

    @Test
    public void inboxTranslationSellsThePaidTranslationAtItsPrice() throws Exception {
        try {
            ChatMessage text = ChatMessageBuilder.create(accountA.uid).text("hola Ann").toMessage();
            fromViewer(text);
            await(() -> com.cloud.im.storage.conversation.ConversationRepository.getInstance().getMessage(text.msgId) != null);
            view(R.id.menu_msg).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ConversationDialog inbox = (ConversationDialog) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.live_room_fl_container).getChildFragmentManager().getFragments().get(0);
            View root = inbox.getView();
            await(() -> rows(root.findViewById(R.id.conv_list)) > 0);
            rowsOf(root.findViewById(R.id.conv_list)).getChildAt(0).performClick();
            ViewGroup messages = rowsOf(root.findViewById(R.id.msg_list));
            await(() -> messages.getChildCount() >= 1);

            // The app's config is switched in only after the chat is open, and finally puts the
            // default back.
            com.cloud.im.AppSettings.builder().setAppConfig(com.teltevel.live.base.helper.config.ImAppConfig.get());
            ((ViewGroup) messages.getChildAt(0)).getChildAt(1).performClick();
            await(() -> !inbox.getChildFragmentManager().getFragments().isEmpty());
            inbox.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.public_dialog_ok).performClick();
            await(() -> server.state.accounts.get(accountA.uid).gems == 40);
            IMInputView input = root.findViewById(R.id.input_view);
            await(() -> input.getGiftBalance() == 40);
        } finally {
            com.cloud.im.AppSettings.builder().setAppConfig(new com.cloud.im.socket.DefaultClientApi());
        }
    }

    /** The newest message row that shows the text, or null. */
    private static View rowShowing(ViewGroup rows, String text) {
        View found = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (findFirst(rows.getChildAt(i), TextView.class).getText().toString().equals(text)) {
                found = rows.getChildAt(i);
            }
        }
        return found;
    }

    /** The row of the newest locked paid picture. */
    private static View lockedPicture(ViewGroup rows) {
        View found = null;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (findFirst(rows.getChildAt(i), TextView.class).getText().toString().startsWith("[locked picture]")) {
                found = rows.getChildAt(i);
            }
        }
        return found;
    }

    /**
     * ChatOpenEvents collected by onCall while this test is registered with EventBus.
     */
    private final List<com.teltevel.live.ui.event.ChatOpenEvent> calls = new ArrayList<>();

    @org.greenrobot.eventbus.Subscribe
    public void onCall(com.teltevel.live.ui.event.ChatOpenEvent event) {
        calls.add(event);
    }

    /** The view under root that shows text, or null. */
    private static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Opens the room's inbox and its first conversation. */
    private ConversationDialog openInboxsFirstChat() {
        view(R.id.menu_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ConversationDialog inbox = (ConversationDialog) room().getChildFragmentManager().getFragments().get(0);
        // The conversation list fills from storage after the dialog opens, so the row tap waits
        // for it.
        await(() -> rows(inbox.getView().findViewById(R.id.conv_list)) > 0);
        rowsOf(inbox.getView().findViewById(R.id.conv_list)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return inbox;
    }

    private static int rows(View list) {
        return rowsOf(list).getChildCount();
    }

    /**
     * Returns the list itself when it is a RecyclerView, or else the first RecyclerView under it.
     */
    private static ViewGroup rowsOf(View list) {
        return findFirst(list, androidx.recyclerview.widget.RecyclerView.class);
    }

    /**
     * A missing match stays null through the cast.
     */
    private static <T extends View> T findFirst(View view, Class<T> type) {
        return type.cast(find(view, type::isInstance));
    }

    /** The first view of the tree, depth first, that matches. */
    private static View find(View view, java.util.function.Predicate<View> matches) {
        if (matches.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), matches);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void viewersGiftUpdatesTheTotalsAndTheTopGifter() throws Exception {
        IMLiveRoomGiftBean gift = new IMLiveRoomGiftBean();
        gift.setId("1");
        gift.setName("Rose");
        b.sendLiveRoomMessage(RoomMessageBuilder.create(roomId).gift(accountA.uid, accountA.uid, null, gift, 3).toMessage(), roomId);
        await(() -> "30".equals(((TextView) view(R.id.gift_count)).getText().toString()));
        assertEquals(View.VISIBLE, view(R.id.gift_top_layout).getVisibility());
        assertEquals(70, server.state.accounts.get(accountB.uid).gems);
    }

    @Test
    public void giftTotalsAddUpOverSeveralGifts() throws Exception {
        IMLiveRoomGiftBean gift = new IMLiveRoomGiftBean();
        gift.setId("1");
        b.sendLiveRoomMessage(RoomMessageBuilder.create(roomId).gift(accountA.uid, accountA.uid, null, gift, 3).toMessage(), roomId);
        await(() -> "30".equals(((TextView) view(R.id.gift_count)).getText().toString()));
        b.sendLiveRoomMessage(RoomMessageBuilder.create(roomId).gift(accountA.uid, accountA.uid, null, gift, 2).toMessage(), roomId);
        await(() -> "50".equals(((TextView) view(R.id.gift_count)).getText().toString()));
    }

    @Test
    public void giftRankingListsTheStreamsSendersAndTheTotal() throws Exception {
        IMLiveRoomGiftBean gift = new IMLiveRoomGiftBean();
        gift.setId("2");
        b.sendLiveRoomMessage(RoomMessageBuilder.create(roomId).gift(accountA.uid, accountA.uid, null, gift, 1).toMessage(), roomId);
        await(() -> "50".equals(((TextView) view(R.id.gift_count)).getText().toString()));
        view(R.id.gift_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View ranking = room().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveRoomGiftListDialog).findFirst().get().getView();
        await(() -> rows(ranking.findViewById(R.id.recycler_view)) > 0);
        assertEquals("50", ((TextView) ranking.findViewById(R.id.tv_total)).getText().toString());
        View row = rowsOf(ranking.findViewById(R.id.recycler_view)).getChildAt(0);
        assertEquals("Bob", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("50", ((TextView) row.findViewById(R.id.tv_coins)).getText().toString());
    }

    /** What the viewer b's app gets from the room: b's connection hands the room's pushes to the list. */
    private List<LiveMessage> viewerHears() {
        // A copy-on-write list because the sink is called from the connection's side while the
        // test thread polls it.
        List<LiveMessage> heard = new java.util.concurrent.CopyOnWriteArrayList<>();
        b.getConnection().init(user(accountB), new java.util.Vector<>(List.of(host)), null, null,
                (EventSink) java.lang.reflect.Proxy.newProxyInstance(EventSink.class.getClassLoader(), new Class<?>[]{EventSink.class},
                        (proxy, method, args) -> {
                            if (method.getName().equals("dispatchMessage")) {
                                heard.add((LiveMessage) args[0]);
                            }
                            return method.getReturnType() == long.class ? 0L : null;
                        }), null, null);
        return heard;
    }

    /**
     * The gift panel's send asks the room for a gift. The viewer must hear a GIFT_REQUEST for gift
     * "1", and a's gems must stay at 50.
     */
    @Test
    public void giftPanelSendsTheAnchorsGiftRequestToTheRoom() throws Exception {
        viewerComesIn();
        List<LiveMessage> heard = viewerHears();
        view(R.id.menu_gift).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View panel = room().getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LiveRoomGiftPanelDialog).findFirst().get().getView();
        // The page dots appear once the panel's gifts have loaded, so send has a gift selected.
        await(() -> ((ViewGroup) panel.findViewById(R.id.giftDots)).getChildCount() > 0);
        panel.findViewById(R.id.giftBottomSend).performClick();
        await(() -> heard.stream().anyMatch(m -> m.msgType == IMLiveRoomMsgType.GIFT_REQUEST
                && "1".equals(((LiveRequestGiftNotice) m.extData).giftRequest.giftId)));
        assertEquals(50, server.state.accounts.get(accountA.uid).gems);
    }

    @Test
    public void viewersMentionOfTheAnchorIsHighlightedAndTheWelcomeNoticeShows() throws Exception {
        AtUserInfoModel ann = new AtUserInfoModel();
        ann.uid = accountA.uid;
        ann.nickname = "Ann";
        LiveMessage text = RoomMessageBuilder.create(roomId).text("@Ann hi", List.of(ann)).toMessage();
        text.fromNick = "Bob";
        b.sendLiveRoomMessage(text, roomId);
        com.cloud.im.ui.widget.liveroom.IMLiveRoomList list =
                (com.cloud.im.ui.widget.liveroom.IMLiveRoomList) view(R.id.msg_list);
        await(() -> rows(list) > 0 && "@Ann hi".equals(list.getRoomAdapter().getItem(list.getRoomAdapter().getItemCount() - 1).content));
        Spanned line = (Spanned) ((TextView) rowsOf(list).getChildAt(rows(list) - 1)
                .findViewById(com.cloud.im.ui.R.id.im_msg_text)).getText();
        ForegroundColorSpan mention = java.util.Arrays.stream(line.getSpans(0, line.length(), ForegroundColorSpan.class))
                .filter(span -> span.getForegroundColor() == 0xFFB9A1FF).findFirst().get();
        // The row prefixes the sender's nick: "Bob: " takes indexes 0 to 4, so "@" sits at 5.
        assertEquals("Bob: @Ann hi", line.toString());
        // The span picked out by its exact color value must start at index 6, right after the "@".
        assertEquals(6, line.getSpanStart(mention));

        // Three seconds on the looper clock bring the welcome notice into the room list.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        await(() -> list.getRoomAdapter().getItem(list.getRoomAdapter().getItemCount() - 1).msgType == IMLiveRoomMsgType.WELCOME);
        assertEquals("Welcome to your live room: please follow the live rules",
                list.getRoomAdapter().getItem(list.getRoomAdapter().getItemCount() - 1).content);
    }

    @Test
    public void tooLittleBalanceForAPaidPictureOffersThePayPage() throws Exception {
        File pic = File.createTempFile("pic", ".png");
        java.nio.file.Files.write(pic.toPath(), new byte[100]);
        ChatMessage paid = ChatMessageBuilder.create(accountA.uid).privacyPic(pic.getPath(), 80, 3600).toMessage();
        ((MsgPictureEntity) paid.extensionData).picType = MsgPictureEntity.PicType.NORMAL;
        fromViewer(paid);
        await(() -> com.cloud.im.storage.conversation.ConversationRepository.getInstance().getMessage(paid.msgId) != null);
        view(R.id.menu_msg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getSupportFragmentManager().findFragmentById(R.id.live_room_fl_container)
                .getChildFragmentManager().getFragments().get(0).getView();
        await(() -> rows(root.findViewById(R.id.conv_list)) > 0);
        rowsOf(root.findViewById(R.id.conv_list)).getChildAt(0).performClick();
        ViewGroup messages = rowsOf(root.findViewById(R.id.msg_list));
        await(() -> messages.getChildCount() >= 1);
        lockedPicture(messages).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(com.teltevel.live.ui.pay.PayActivity2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(50, server.state.accounts.get(accountA.uid).gems);
    }

    @Test
    public void aPictureUnlockTheServerRefusesLeavesItLockedAndTheBalanceAsItWas() throws Exception {
        File pic = File.createTempFile("pic", ".png");
        java.nio.file.Files.write(pic.toPath(), new byte[100]);
        ChatMessage paid = ChatMessageBuilder.create(accountA.uid).privacyPic(pic.getPath(), 20, 3600).toMessage();
        ((MsgPictureEntity) paid.extensionData).picType = MsgPictureEntity.PicType.NORMAL;
        fromViewer(paid);
        await(() -> com.cloud.im.storage.conversation.ConversationRepository.getInstance().getMessage(paid.msgId) != null);
        ConversationDialog inbox = openInboxsFirstChat();
        ViewGroup messages = rowsOf(inbox.getView().findViewById(R.id.msg_list));
        IMInputView input = inbox.getView().findViewById(R.id.input_view);
        await(() -> messages.getChildCount() >= 1);
        // The server holds fewer gems than the balance the app has cached.
        server.state.accounts.get(accountA.uid).gems = 10;
        lockedPicture(messages).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        inbox.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.dialog_ok).performClick();
        // Waits for either a toast or a balance change, whichever comes first, and then checks
        // that the balance stayed at 50.
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null || input.getGiftBalance() != 50);
        assertEquals(50, input.getGiftBalance());
        assertEquals(10, server.state.accounts.get(accountA.uid).gems);
        // The picture stays locked and the server's 10 gems are untouched.
        assertTrue(lockedPicture(messages) != null);
    }

    /** The viewer b comes into the room, as the viewer's app does. */
    private void viewerComesIn() throws InterruptedException {
        // After the room's first audience page (empty) came from the server.
        await(() -> ((TextView) view(R.id.tv_count)).getText().length() > 0);
        // Sends the room permission frame with the room id and b's uid, the frame a viewer's app
        // sends to enter the room; the audience count goes to 1.
        b.sendFrame(FrameFactory.createLiveRoomPermissionFrame(null, new LiveRoomSessionModel(roomId, accountB.uid)), null);
        await(() -> "1".equals(((TextView) view(R.id.tv_count)).getText().toString()));
    }

    @Test
    public void aViewerWhoComesInShowsInTheAudienceList() throws Exception {
        viewerComesIn();
        view(R.id.tv_count).performClick();
        await(() -> view(R.id.audience_layout).getVisibility() == View.VISIBLE);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view(R.id.rv_audience_vertical);
        assertEquals("Bob", ((com.teltevel.live.api.model.LiveRoomUser)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0)).getNickname());
    }

    @Test
    public void moreMenuOpensBeautySwitchesTheCameraAndMutesTheMic() throws Exception {
        com.zego.zegoliveroom.ZegoLiveRoom zego = com.teltevel.live.zego.helper.ZGBaseHelper.getInstance().getZegoLiveRoom();
        boolean front = zego.isFrontCam();
        for (int item : new int[]{R.id.menu_camera, R.id.menu_voice, R.id.menu_beauty}) {
            view(R.id.menu_more).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            room().getChildFragmentManager().getFragments().stream().filter(f -> f instanceof LiveRoomMoreDialog)
                    .findFirst().get().getView().findViewById(item).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        // One camera tap flips the camera from its starting side, and the voice item leaves the
        // mic off with the mute icon shown.
        assertEquals(!front, zego.isFrontCam());
        assertFalse(zego.isMicEnabled());
        assertEquals(View.VISIBLE, view(R.id.iv_mute).getVisibility());
        assertTrue(room().getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BeautyControlDialog));
    }

    @Test
    public void leavingShowsTheStaticPictureAndComingBackTheCamera() throws Exception {
        com.zego.zegoliveroom.ZegoLiveRoom zego = com.teltevel.live.zego.helper.ZGBaseHelper.getInstance().getZegoLiveRoom();
        view(R.id.menu_leave).performClick();
        assertEquals(View.VISIBLE, view(R.id.tv_leave).getVisibility());
        assertFalse(zego.isCameraEnabled());
        view(R.id.menu_leave).performClick();
        assertEquals(View.GONE, view(R.id.tv_leave).getVisibility());
        assertTrue(zego.isCameraEnabled());
        // The anchor's leave and back commands come back from the room but add no chat rows.
        b.sendLiveRoomMessage(RoomMessageBuilder.create(roomId).text("hello Ann", new ArrayList<>()).toMessage(), roomId);
        com.cloud.im.ui.widget.liveroom.IMLiveRoomList list =
                (com.cloud.im.ui.widget.liveroom.IMLiveRoomList) view(R.id.msg_list);
        await(() -> list.getRoomAdapter().getItemCount() > 0
                && "hello Ann".equals(list.getRoomAdapter().getItem(list.getRoomAdapter().getItemCount() - 1).content));
        // Only b's text is in the room list, though the leave and back commands also passed
        // through the room.
        assertEquals(1, list.getRoomAdapter().getItemCount());
    }

    @Test
    public void aCallWhileLeftByHandKeepsTheCameraOffAfterItEnds() throws Exception {
        com.zego.zegoliveroom.ZegoLiveRoom zego = com.teltevel.live.zego.helper.ZGBaseHelper.getInstance().getZegoLiveRoom();
        view(R.id.menu_leave).performClick();
        // Both events are posted as plain strings, the form the room listens for.
        org.greenrobot.eventbus.EventBus.getDefault().post("live_room_call_start");
        org.greenrobot.eventbus.EventBus.getDefault().post("live_room_call_end");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, view(R.id.tv_leave).getVisibility());
        assertFalse(zego.isCameraEnabled());
    }

    @Test
    public void aTapOnTheRoomsBannerOpensItsPageInTheWebDialogAtTheScreensWidth() throws Exception {
        ViewGroup banners = (ViewGroup) view(R.id.viewpager_banner);
        await(() -> banners.getChildCount() > 0);
        banners.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.teltevel.live.widget.WebViewDialog web = (com.teltevel.live.widget.WebViewDialog)
                room().getChildFragmentManager().findFragmentByTag("WebViewDialog");
        android.webkit.WebView page = web.getView().findViewById(R.id.web_view);
        assertEquals(server.getApiUrl() + "files/banner-live.html",
                shadowOf(page).getLastLoadedUrl());
        assertEquals(activity.getWindow().getDecorView().getWidth(), page.getMeasuredWidth());
    }

    @Test
    public void acceptingTheCallBannerOpensTheCallScreen() throws Exception {
        // A call from b arrives as a CallEvent; the room shows b's name on the call banner, and
        // the video button opens LiveActivity.
        IMMediaCallConnectInfo call = new IMMediaCallConnectInfo();
        call.fromUin = accountB.uid;
        call.fromNick = "Bob";
        call.roomId = "r1";
        RoomInfo2 caller = new RoomInfo2();
        caller.setUserId(accountB.uid);
        caller.setCalled(true);
        org.greenrobot.eventbus.EventBus.getDefault().post(new CallEvent(call, caller));
        shadowOf(Looper.getMainLooper()).idle();
        View banner = view(R.id.include_call);
        assertEquals("Bob", ((TextView) banner.findViewById(R.id.tv_name)).getText().toString());
        banner.findViewById(R.id.iv_video).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.teltevel.live.zego.ui.LiveActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void endingTheLiveShowsTheSummaryFromTheServer() throws Exception {
        viewerComesIn();
        accountA.fans.put(accountB.uid, System.currentTimeMillis());
        // Adds b as a's fan and records a gift worth 30 straight into the server state, so only
        // the server knows of them.
        server.state.sendGift(accountB.uid, accountA.uid, "2", 30, roomId);
        view(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveCommonDialog confirm = (LiveCommonDialog) activity.getSupportFragmentManager()
                .findFragmentById(R.id.live_room_fl_container).getChildFragmentManager().getFragments().get(0);
        // The close button asks for confirmation first; ending the live happens on tv_ok.
        confirm.getView().findViewById(R.id.tv_ok).performClick();
        TextView time = view(R.id.include_end).findViewById(R.id.tv_time);
        await(() -> time.getText().length() > 0);
        // The live lasted under a minute in the test, so the time reads 00:00 and then seconds.
        assertTrue(time.getText().toString().matches("00:00:\\d\\d"));
        assertTrue(server.state.streams.get(roomId).end > 0);
        View end = view(R.id.include_end);
        assertEquals("1", ((TextView) end.findViewById(R.id.tv_audience)).getText().toString());
        assertEquals("1", ((TextView) end.findViewById(R.id.tv_fans)).getText().toString());
        assertEquals("30", ((TextView) end.findViewById(R.id.tv_gift)).getText().toString());
    }
}
