/*
 * Launches the activity the manifest marks as launcher, against a StandInServer, and checks its
 * routing. Without a token it goes to LoginActivity; with a token it goes by user type to
 * HomeActivity or SplashAdActivity; offline, the wait is skipped. Time is advanced on the main
 * looper, so tests can check both that the next activity starts only after two seconds and that it
 * starts only once. setUp points the API and upload URLs at the server and clears the cached user,
 * banner, file and ad settings, so that prefetching can be observed.
 */
package com.teltevel.live.ui;

import static com.cloud.im.ImTestBase.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.Gson;
import com.teltevel.live.R;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.home.activity.HomeActivity;
import com.teltevel.live.ui.login.activity.LoginActivity;
import com.teltevel.live.ui.me.bean.UserInfo;
import com.teltevel.standin.StandInServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The program's start: the manifest's launcher routes by token and user type; the splash ad. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StandInServer().start(0);
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setUrlApi(server.getApiUrl());
        prefs.setUploadUrl(server.getApiUrl());
        prefs.setUserInfo(null);
        prefs.setSplashBannerInfo(null);
        prefs.setFileInfo(null);
        prefs.setAdConfig(null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Resolves the launcher through the package manager instead of naming a class, so the test
     * follows the manifest; the first match is used.
     */
    private Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        String name = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
    }

    /**
     * Stores a token and a user whose only set field is userType.
     */
    private void signedIn(int userType) {
        AppPrefs.getInstance().setToken("t");
        AppPrefs.getInstance().setUserInfo(new Gson().fromJson("{\"userType\":" + userType + "}", UserInfo.class));
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Advances the main looper's clock by the given seconds, running every delayed post that falls
     * due in that time.
     */
    private static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void withoutTokenPrefetchesThenOpensLoginOnce() throws Exception {
        Activity splash = launch();
        assertEquals("Teltevel Live", ((TextView) splash.findViewById(R.id.splash_name)).getText().toString());
        AppPrefs prefs = AppPrefs.getInstance();
        // While the splash shows, prefetching must fill the banner and the file info from the
        // server and leave a native splash ad rate of 0.
        await(() -> prefs.getSplashBannerInfo().getBanner() != null && prefs.getFileInfo().getUrlPrefix() != null
                && prefs.getAdNativeSplashRate() == 0);
        assertEquals("/files/splash.png", prefs.getSplashBannerInfo().getBanner());
        assertEquals(server.getApiUrl() + "files/", prefs.getFileInfo().getUrlPrefix());
        // Nothing starts before the two-second delay. After it, exactly one LoginActivity starts,
        // and two more seconds start nothing further.
        assertNull(next());
        wait(2);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        wait(2);
        assertNull(next());
    }

    @Test
    public void tokenRoutesByUserType() throws Exception {
        signedIn(1);
        launch();
        // Awaiting the banner first means it is cached before the delay ends, so home can receive
        // it as the splashBanner extra.
        await(() -> AppPrefs.getInstance().getSplashBannerInfo() != null && AppPrefs.getInstance().getSplashBannerInfo().getBanner() != null);
        wait(2);
        Intent home = next();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("/files/splash.png", home.getStringExtra("splashBanner"));

        // userType 5 goes to SplashAdActivity instead of home.
        signedIn(5);
        launch();
        wait(2);
        assertEquals(SplashAdActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void offlineOpensHomeAtOnceAndOnlyOnceAndWithoutTokenTheLogin() throws Exception {
        // A null active network makes the device look offline. Signed out, login still waits the
        // two seconds; signed in, home starts during setup and the delay adds no second start.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppPrefs.getInstance().setToken("");
        launch();
        assertNull(next());
        wait(2);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());

        signedIn(1);
        launch();
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        wait(2);
        assertNull(next());
    }

    @Test
    public void splashAdCountsDownWithoutFillAndSkipOpensHomeOnce() {
        signedIn(5);
        Activity ad = Robolectric.buildActivity(SplashAdActivity.class).setup().get();
        TextView time = ad.findViewById(R.id.time);
        // The countdown starts at 5 and shows 4 after 1.2 s. With no ad filled, ad_layout stays
        // empty.
        assertEquals("5", time.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        assertEquals("4", time.getText().toString());
        assertEquals(0, ((android.view.ViewGroup) ad.findViewById(R.id.ad_layout)).getChildCount());
        // Skip opens home at once, and running past the rest of the countdown must not open it
        // again.
        ad.findViewById(R.id.skip_tv).performClick();
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        wait(6);
        assertNull(next());
    }
}
