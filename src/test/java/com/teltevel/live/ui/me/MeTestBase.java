package com.teltevel.live.ui.me;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.standin.StandInServer;
import com.teltevel.standin.StandInState;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/** The API stand-in in-process, an account signed in to it, and a wait on the main looper. */
public abstract class MeTestBase {
    protected StandInServer server;
    protected StandInState.Account me;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start(0);
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setUploadUrl(server.getApiUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Signs in a new account of the given type and stores its profile as the app does. */
    protected StandInState.Account signIn(String name, int userType) {
        me = server.state.createAccount(name, 300);
        me.userType = userType;
        AppPrefs.getInstance().setToken(me.token);
        AppPrefs.getInstance().setUserInfo(ApiClient.getService()
                .userInfo(UUID.randomUUID().toString(), System.currentTimeMillis()).blockingFirst().getData());
        return me;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        com.cloud.im.ImTestBase.await(condition);
    }

    /** Measures and lays out a view tree so lists bind their rows. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static int childCount(View view) {
        return ((ViewGroup) view).getChildCount();
    }
}
