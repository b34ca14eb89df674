package com.teltevel.live.ui.liveroom;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.cloud.im.ImTestBase;
import com.google.gson.Gson;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.api.model.RoomDetail;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.bean.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.teltevel.live.SocialApplication.class)
public class LiveRoomTest extends ImTestBase {

    private RoomDetail room;

    @Before
    public void goLive() throws Exception {
        server.start(0);
        accountA.userType = 5;
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setToken(accountA.token);
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson("{\"userId\":" + accountA.uid
                + ",\"nickname\":\"Ann\",\"userType\":5,\"gems\":10}", UserInfo.class));
        room = ApiClient.getService().startLiveRoom(accountA.uid, UUID.randomUUID().toString(),
                System.currentTimeMillis()).blockingFirst().getData();
    }

    @Test
    public void anchorRoomStarts() throws Exception {
        Intent intent = new Intent().putExtra("room_response", room);
        ActivityController<LiveRoomActivity> controller = Robolectric.buildActivity(LiveRoomActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentById(com.teltevel.live.R.id.live_room_fl_container));
    }
}
