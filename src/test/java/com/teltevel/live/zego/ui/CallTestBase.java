package com.teltevel.live.zego.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cloud.im.AppSettings;
import com.cloud.im.IMClient;
import com.cloud.im.calltimer.MediaCallEventAdapter;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.mediacall.IMMediaCallFinishInfo;
import com.cloud.im.state.CallState;
import com.cloud.im.user.ImUser;
import com.google.gson.Gson;
import com.teltevel.live.api.model.RoomInfo2;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.standin.ImServer;
import com.teltevel.standin.StandInServer;
import com.teltevel.standin.StandInState;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Starts the API and IM stand-ins in-process with two users: "me", the app's user on the IMClient
 * singleton the call screen uses, and "peer", the other side on a second IMClient. The call
 * screen is started with the intents HomeActivity sends.
 */
public abstract class CallTestBase {
    protected StandInServer server;
    protected StandInState.Account me;
    protected StandInState.Account peer;
    protected IMClient peerClient;
    protected ActivityController<LiveActivity> controller;
    /** What the peer's client heard: calls coming in, calls connecting and calls ending. */
    protected final List<IMMediaCallConnectInfo> peerRinging = new CopyOnWriteArrayList<>();
    /**
     * Appended by the peer client's callbacks and read by tests; copy-on-write lists let a test
     * iterate them while callbacks append.
     */
    protected final List<IMMediaCallConnectInfo> peerConnected = new CopyOnWriteArrayList<>();
    protected final List<IMMediaCallFinishInfo> peerFinished = new CopyOnWriteArrayList<>();

    @Before
    public void startServers() throws Exception {
        // Set first, so the 200 ms interval is in place before either client logs in.
        AppSettings.pollInterval = 200;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO);
        server = new StandInServer().start(0);
        String im = "127.0.0.1:" + server.im.start(0);
        me = server.state.createAccount("Ann", 100);
        peer = server.state.createAccount("Bea", 0);
        peer.userType = 5;
        peer.callPrice = 10;
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setUploadUrl(server.getApiUrl());
        AppPrefs.getInstance().setUrlIm("tcp://" + im);
        AppPrefs.getInstance().setToken(me.token);
        // Stores the app user's profile with user type 1 and vip 1, as after a login.
        setMe(1, 1);
        IMClient.getInstance().login(imUser(me), null, null);
        peerClient = com.cloud.im.PeerClient.create();
        peerClient.login(imUser(peer), im, null, null);
        // Both clients must be online before the listener is added and before a test can place a
        // call; await throws after 8 s if either never connects.
        await(() -> IMClient.getInstance().isOnline() && peerClient.isOnline());
        peerClient.addMediaCallListener(new MediaCallEventAdapter() {
            @Override
            public void onConnecting(IMMediaCallConnectInfo info) {
                peerRinging.add(info);
            }

            @Override
            public void onConnected(IMMediaCallConnectInfo info) {
                peerConnected.add(info);
            }

            @Override
            public void onFinish(IMMediaCallFinishInfo info) {
                peerFinished.add(info);
            }
        });
    }

    @After
    public void stopServers() {
        // Skips teardown of the activity when a test never started one or already destroyed it.
        if (controller != null && !controller.get().isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // ImManager, CallState and ImServer.minuteMs hold static state, so it is put back here; a
        // test that shortened the minute would otherwise shorten it for the next test too.
        ImManager.getInstance().resetCall();
        ImManager.getInstance().stopLiveTimer();
        CallState.setFromLiveRoom(false);
        ImServer.minuteMs = 60_000;
        // The clients log out while the IM server is still running, and the IM server stops before
        // the API server.
        IMClient.getInstance().logout();
        peerClient.logout();
        server.im.stop();
        server.stop();
    }

    /** The app's user profile as the server last gave it. */
    protected void setMe(int userType, int vip) {
        // Built from JSON like a server answer; setMe(1, 1) yields me.uid, userType 1, vip 1 and
        // me.gems.
        UserInfo info = new Gson().fromJson("{\"userId\":" + me.uid + ",\"userType\":" + userType + ",\"vip\":" + vip
                + ",\"gems\":" + me.gems + "}", UserInfo.class);
        AppPrefs.getInstance().setUserInfo(info);
    }

    private static ImUser imUser(StandInState.Account account) {
        ImUser user = new ImUser();
        user.setUserId(account.uid);
        user.setToken(account.token);
        user.setUserName(account.name);
        return user;
    }

    /** The peer as a call list or an incoming invite gives it to the call screen. */
    protected RoomInfo2 room(StandInState.Account account, String roomId) {
        // Only id, nickname, age, user type and room id are filled; every other RoomInfo2 field
        // keeps its default.
        RoomInfo2 room = new RoomInfo2();
        room.setUserId(account.uid);
        room.setNickname(account.name);
        room.setAge(account.age);
        room.setUserType(account.userType);
        room.setRoomId(roomId);
        return room;
    }

    protected LiveActivity start(Intent intent) {
        // The controller is kept so stopServers can pause, stop and destroy the activity.
        controller = Robolectric.buildActivity(LiveActivity.class, intent).setup();
        return controller.get();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static boolean shown(LiveActivity activity, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Runs the main looper, its clock moving with real time, until the condition holds; fails after 8 s. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        // Pairing idleFor(20 ms) with a 20 ms sleep keeps the looper's clock roughly level with
        // the wall clock, so delayed messages fire about when they would on a device. The deadline
        // is checked only between passes.
        long end = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
