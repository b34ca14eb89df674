package com.cloud.im;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cloud.im.user.ImUser;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.standin.StandInServer;
import com.teltevel.standin.StandInState;

import org.junit.After;
import org.junit.Before;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in in-process and logs two users in: a, through the IMClient singleton the
 * library's builders and managers use, and b, through a second IMClient instance.
 */
@Config(application = IMSApplication.class)
public abstract class ImTestBase {

    protected StandInServer server;
    protected String host;
    protected StandInState.Account accountA;
    protected StandInState.Account accountB;
    protected IMClient a;
    protected IMClient b;

    @Before
    public void startServer() throws Exception {
        // Each test starts knowing no chat peers, as a new process does.
        java.lang.reflect.Field users = com.cloud.im.storage.dao.UserStore.class.getDeclaredField("users");
        users.setAccessible(true);
        ((java.util.Map<?, ?>) users.get(com.cloud.im.storage.dao.UserStore.getInstance())).clear();
        AppSettings.ackTimeout = 300;
        AppSettings.reconnectDelay = 100;
        AppSettings.pollInterval = 200;
        server = new StandInServer();
        host = "127.0.0.1:" + server.im.start(0);
        accountA = server.state.createAccount("Ann", 10);
        accountB = server.state.createAccount("Bob", 100);
        a = IMClient.getInstance();
        b = new IMClient();
        AppPrefs.getInstance().setUrlIm("tcp://" + host);
        a.login(user(accountA), null, null);
        b.login(user(accountB), host, null, null);
        await(() -> a.isOnline() && b.isOnline());
    }

    @After
    public void stopServer() {
        a.logout();
        b.logout();
        server.im.stop();
    }

    protected static ImUser user(StandInState.Account account) {
        ImUser user = new ImUser();
        user.setUserId(account.uid);
        user.setToken(account.token);
        user.setUserName(account.name);
        return user;
    }

    /** The bytes the stand-in serves at an uploaded file's http address. */
    public static byte[] served(String address) throws java.io.IOException {
        assertTrue(address, address.startsWith("http://127.0.0.1:"));
        try (java.io.InputStream in = new java.net.URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    /** A small PNG file, as a picture picked from the album. */
    public static java.io.File picture() throws java.io.IOException {
        java.io.File pic = java.io.File.createTempFile("pic", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(pic)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return pic;
    }

    /** Runs the main looper until the condition holds; fails after 15 s. The one wait of the tests. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
