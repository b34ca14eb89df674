package com.teltevel.live.ui.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cloud.im.ImTestBase;
import com.cloud.im.RoomMessageBuilder;
import com.cloud.im.RoomMsgListener;
import com.cloud.im.http.model.IMLiveRoomGiftBean;
import com.cloud.im.model.liveroom.LiveMessage;
import com.google.gson.Gson;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.RoomDetail;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.bean.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

    private org.robolectric.android.controller.ActivityController<LiveRoomActivity> controller;
    private LiveRoomActivity activity;
    private long roomId;

    @Before
    public void goLive() throws Exception {
        server.start(0);
        accountA.userType = 5;
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setToken(accountA.token);
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson("{\"userId\":" + accountA.uid
                + ",\"nickname\":\"Ann\",\"userType\":5}", UserInfo.class));
        RoomDetail room = ApiClient.getService().startLiveRoom(accountA.uid, UUID.randomUUID().toString(),
                System.currentTimeMillis()).blockingFirst().getData();
        roomId = room.getStreamId();
        controller = Robolectric.buildActivity(LiveRoomActivity.class,
                new Intent().putExtra("room_response", room)).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        await(() -> server.im.liveRoomMembers(roomId).contains(accountA.uid));
    }

    @After
    public void leave() {
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    private View view(int id) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.live_room_fl_container);
        return fragment.getView().findViewById(id);
    }

    @Test
    public void roomChatShowsTheViewersMessageAndSendsTheAnchors() throws Exception {
        List<LiveMessage> atViewer = new ArrayList<>();
        RoomMsgListener listener = atViewer::add;
        b.setCurrentRoomId(roomId);
        b.addRoomMsgListener(listener);
        b.sendLiveRoomMessage(RoomMessageBuilder.create(roomId).text("hello Ann", new ArrayList<>()).toMessage(), roomId);
        com.cloud.im.ui.widget.liveroom.IMLiveRoomList list =
                (com.cloud.im.ui.widget.liveroom.IMLiveRoomList) view(R.id.msg_list);
        await(() -> list.getRoomAdapter().getItemCount() > 0
                && "hello Ann".equals(list.getRoomAdapter().getItem(list.getRoomAdapter().getItemCount() - 1).content));

        view(R.id.menu_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveRoomInputDialog input = (LiveRoomInputDialog) activity.getSupportFragmentManager()
                .findFragmentById(R.id.live_room_fl_container).getChildFragmentManager().getFragments().get(0);
        ((EditText) input.getView().findViewById(R.id.input)).setText("welcome Bob");
        input.getView().findViewById(R.id.send).performClick();
        await(() -> atViewer.stream().anyMatch(m -> "welcome Bob".equals(m.content)));
        b.removeRoomMsgListener(listener);
    }

    @Test
    public void viewersGiftUpdatesTheTotalsAndTheTopGifter() throws Exception {
        IMLiveRoomGiftBean gift = new IMLiveRoomGiftBean();
        gift.setId("1");
        gift.setName("Rose");
        b.sendLiveRoomMessage(RoomMessageBuilder.create(roomId).gift(accountA.uid, accountA.uid, null, gift, 3).toMessage(), roomId);
        await(() -> "3".equals(((TextView) view(R.id.gift_count)).getText().toString()));
        assertEquals(View.VISIBLE, view(R.id.gift_top_layout).getVisibility());
    }

    @Test
    public void endingTheLiveShowsTheSummaryFromTheServer() throws Exception {
        view(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LiveCommonDialog confirm = (LiveCommonDialog) activity.getSupportFragmentManager()
                .findFragmentById(R.id.live_room_fl_container).getChildFragmentManager().getFragments().get(0);
        confirm.getView().findViewById(R.id.tv_ok).performClick();
        TextView time = view(R.id.include_end).findViewById(R.id.tv_time);
        await(() -> time.getText().length() > 0);
        assertTrue(time.getText().toString().matches("00:00:0\\d"));
        assertTrue(server.state.streams.get(roomId).end > 0);
    }
}
