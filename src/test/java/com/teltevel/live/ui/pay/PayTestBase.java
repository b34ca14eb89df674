package com.teltevel.live.ui.pay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teltevel.live.api.ApiClient;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.register.bean.LoginInfo;
import com.teltevel.standin.StandInServer;

import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/** Starts the API stand-in and logs a new user in (200 gems). */
public abstract class PayTestBase {
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = new StandInServer().start(0);
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setUploadUrl(server.getApiUrl());
        LoginInfo login = ApiClient.getService().requestRegister("open-pay", 1, "a@b.c", "1", "", "", "Ann",
                "20", "2", "", "", UUID.randomUUID().toString(), System.currentTimeMillis()).blockingFirst().getData();
        // Token and user info from the register answer are stored as after a real login; screens
        // and balance checks read them from here.
        AppPrefs.getInstance().setToken(login.getToken());
        AppPrefs.getInstance().setUserInfo(login.getUserInfo());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (at most 5 s). */
    protected static boolean await(BooleanSupplier condition) {
        // Returns the condition's final value instead of throwing, which is why callers wrap it in
        // assertTrue; a condition that is already true returns at once without idling.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Each pass runs what is queued on the main looper, then sleeps 5 ms so server threads
            // can answer.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the loop still runs until the condition holds or
                // the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }
}
