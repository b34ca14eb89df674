/*
 * Drives LoginActivity against a StandInServer created for each test. Before each test, AppPrefs
 * is pointed at that server and its token and user are cleared, so every test begins signed out.
 * Tests click login buttons reached through the activity's data binding, then wait with await
 * until a token is stored. They then check the server's accounts and which activity was started
 * next.
 */
package com.teltevel.live.ui;

import static com.cloud.im.ImTestBase.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.teltevel.live.databinding.LoginActivityBinding;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.login.activity.LoginActivity;
import com.teltevel.standin.StandInServer;
import com.teltevel.standin.StandInState;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen against the API stand-in: register or log in, store, open home. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private static final String HOME = "com.teltevel.live.ui.home.activity.HomeActivity";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = new StandInServer().start(0);
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setToken("");
        AppPrefs.getInstance().setUserInfo(null);
    }

    @After
    public void tearDown() {
        // Stopping the server after each test frees it before the next setUp starts another.
        server.stop();
    }

    /**
     * The binding is recovered from the first child of android.R.id.content, the root of the
     * layout the activity set.
     */
    private LoginActivityBinding open() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return androidx.databinding.DataBindingUtil.getBinding(
                ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each started activity
     * is seen once; it returns null when none is left.
     */
    private Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The screen login opens, once it has loaded the server config. */
    private String opened() {
        // A one-element array lets the await lambda keep the intent it took, since another call to
        // next() would not return it again.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = next()) != null);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void googleRegistersThenLogsInTheSameAccountAndOpensHome() throws Exception {
        int before = server.state.accounts.size();
        // The first click must create exactly one account whose uid matches the stored user's id.
        open().imgGoogleBtn.performClick();
        await(() -> !AppPrefs.getInstance().getToken().isEmpty());
        StandInState.Account account = server.state.accountForToken(AppPrefs.getInstance().getToken());
        assertEquals(account.uid, AppPrefs.getInstance().getUserInfo().getUserId());
        assertEquals(before + 1, server.state.accounts.size());
        assertEquals(HOME, opened());

        // Clearing only the token and clicking again must log into the same account: the same
        // token comes back and the account count stays at before + 1.
        AppPrefs.getInstance().setToken("");
        open().imgGoogleBtn.performClick();
        await(() -> !AppPrefs.getInstance().getToken().isEmpty());
        assertEquals(account.token, AppPrefs.getInstance().getToken());
        assertEquals(before + 1, server.state.accounts.size());
        assertEquals(HOME, opened());
    }

    @Test
    public void moreShowsFacebookAndDevice() throws Exception {
        LoginActivityBinding binding = open();
        // The facebook button stays GONE until the more button is pressed.
        assertEquals(View.GONE, binding.tvFacebookBtn.getVisibility());
        binding.tvMoreBtn.performClick();
        assertEquals(View.VISIBLE, binding.tvFacebookBtn.getVisibility());
        binding.tvFacebookBtn.performClick();
        await(() -> !AppPrefs.getInstance().getToken().isEmpty());
        assertEquals(HOME, opened());
    }

    @Test
    public void emptyDeviceIdShowsTheServersErrorAndStaysSignedOut() throws Exception {
        // With ANDROID_ID set empty, the device login is expected to show the server's openId is
        // required message as a toast, store no token and start no activity.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "");
        LoginActivityBinding binding = open();
        binding.tvMoreBtn.performClick();
        binding.tvDeviceBtn.performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("openId is required", ShadowToast.getTextOfLatestToast());
        assertEquals("", AppPrefs.getInstance().getToken());
        assertNull(next());
    }
}
