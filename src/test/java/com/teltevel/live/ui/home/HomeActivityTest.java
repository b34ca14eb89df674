/*
 * Starts the app as a user would: it launches the activity the manifest declares as launcher and
 * builds each started activity in turn until HomeActivity, against a StandInServer with fresh API
 * and IM servers for each test. setUp clears the cached config and splash banner, turns off the
 * permission and update dialogs, keeps the rating dialog away, and subscribes to every EventBus
 * post. Each test signs in an account with a chosen user type, VIP flag and gem balance, then
 * checks tabs, start-up dialogs, started screens, calls or IM chat flows. Activities are built
 * through build so tearDown can close them newest first. Tests that need a second account call
 * tearDown and setUp in the middle.
 */
package com.teltevel.live.ui.home;

import static com.cloud.im.ImTestBase.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cloud.im.ChatMessageBuilder;
import com.cloud.im.IMClient;
import com.cloud.im.ImTestBase;
import com.cloud.im.model.newmsg.MsgPictureEntity;
import com.cloud.im.model.newmsg.MsgVoiceEntity;
import com.cloud.im.ui.widget.input.IMInputView;
import com.cloud.im.ui.widget.message.IMMessageList;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.mediacall.IMMediaCallType;
import com.cloud.im.parser.FrameFactory;
import com.cloud.im.proto.PbMediaCall;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.liveroom.ImManager;
import com.cloud.im.user.ImUser;
import com.cloud.im.user.UserInfo;
import com.teltevel.live.R;
import com.teltevel.live.api.ApiClient;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.anchor.AnchorPlazaFragment;
import com.teltevel.live.ui.anchor.PublicAnchorDialog;
import com.teltevel.live.ui.anchor.fragment.RichAnchorPlazaFragment;
import com.teltevel.live.ui.anchortask.AnchorTaskFragment;
import com.teltevel.live.ui.audio.fragment.AudioFragment;
import com.teltevel.live.ui.dialog.AuditDialog;
import com.teltevel.live.ui.dialog.PublicBannedDialog;
import com.teltevel.live.ui.dialog.PublicDialog;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.godgril.GodGirlFragment;
import com.teltevel.live.ui.home.activity.HomeActivity;
import com.teltevel.live.ui.home.dialog.RateHomeDialog;
import com.teltevel.live.ui.home.fragment.HeartbeatFragment;
import com.teltevel.live.ui.home.fragment.HomeFragment;
import com.teltevel.live.ui.home.fragment.LocationFragment;
import com.teltevel.live.ui.home.fragment.MeFragment;
import com.teltevel.live.ui.home.fragment.MessageFragment;
import com.teltevel.live.ui.audio.AudioRoomEvent;
import com.teltevel.live.ui.liveroom.CallEvent;
import com.teltevel.live.ui.liveroom.LiveRoomStartFragment;
import com.teltevel.live.ui.liveroom.LiveRoomActivity;
import com.teltevel.live.ui.login.activity.LoginActivity;
import com.teltevel.live.ui.message.IMChatActivity;
import com.teltevel.live.ui.message.livevideo.InviteLiveVideoDialog;
import com.teltevel.live.ui.pay.PayActivity2;
import com.teltevel.live.ui.signin.DailySignInActivity;
import com.teltevel.live.ui.square.SquareFragment;
import com.teltevel.live.ui.subscription.SubscriptionActivity;
import com.teltevel.live.utils.activity.ActivityStack;
import com.teltevel.live.zego.ui.LiveActivity;
import com.teltevel.live.zego.ui.VoiceCallActivity;
import com.teltevel.standin.StandInServer;
import com.teltevel.standin.StandInState;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The home shell from the program's start (the manifest's launcher, then home) against the
 * in-process stand-ins: tabs by user type, the start-up checks and dialogs, calls, exit.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * Every activity the test built, in build order. tearDown pauses, stops and destroys them from
     * the last back to the first.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Everything posted on the default EventBus while this test is registered, since onEvent
     * accepts any Object.
     */
    private final List<Object> events = new ArrayList<>();
    private Application app;
    private StandInServer server;
    private StandInState.Account me;
    /**
     * A second IM client for the seed anchor. It stays null unless anchorOnline ran, which is why
     * tearDown checks it before logging out.
     */
    private IMClient caller;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new StandInServer().start(0);
        AppPrefs prefs = AppPrefs.getInstance();
        prefs.setUrlApi(server.getApiUrl());
        prefs.setUploadUrl(server.getApiUrl());
        prefs.setUrlIm("tcp://127.0.0.1:" + server.im.start(0));
        // Clearing the cached config and banner lets openHome wait for fresh ones from this
        // server.
        prefs.setConfigInfo(null);
        prefs.setSplashBannerInfo(null);
        // A value of 2 keeps the rating dialog away; secondStartAsksForARating sets 1 to get it.
        prefs.setShowRate(2);
        prefs.setShowPermissionDialog(false);
        prefs.setShowUpdateDialog(false);
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // Newest first, so a screen opened on top of home is torn down before home.
        for (int i = controllers.size() - 1; i >= 0; i--) {
            controllers.get(i).pause().stop().destroy();
        }
        controllers.clear();
        IMClient.getInstance().logout();
        if (caller != null) {
            caller.logout();
        }
        server.im.stop();
        server.stop();
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    /** Signs a new account in as the login screen does. */
    private void signIn(int userType, int vip, long gems) {
        // The account is created on the server and its fields are changed in place. The user info
        // is then fetched through the API, so AppPrefs holds the server's view of type, VIP and
        // gems before any screen starts.
        me = server.state.createAccount("Me", gems);
        me.userType = userType;
        me.vip = vip;
        AppPrefs.getInstance().setToken(me.token);
        AppPrefs.getInstance().setUserInfo(ApiClient.getService()
                .userInfo(UUID.randomUUID().toString(), System.currentTimeMillis()).blockingFirst().getData());
    }

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the returned
        // activity is on screen.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** The manifest's launcher, followed (splash, splash ad) to home; waits for the server config. */
    private HomeActivity openHome() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        // The launcher class is read from the package manager rather than named, so the test
        // follows whatever the manifest declares.
        String launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name;
        build(Class.forName(launcher).asSubclass(Activity.class), main);
        // The start screens save a splash banner once the server answers. The chain is not
        // followed before then.
        await(() -> AppPrefs.getInstance().getSplashBannerInfo().getBanner() != null);
        Intent next;
        // Each pass advances 7 s of looper time for start-screen delays and then builds whatever
        // activity was started, until the started one is HomeActivity. Every screen in the chain
        // must start another, or nextStarted returns null.
        while (!(next = nextStarted(7)).getComponent().getClassName().equals(HomeActivity.class.getName())) {
            build(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
        HomeActivity home = build(HomeActivity.class, next.putExtra("splashBanner", ""));
        // Waiting for auth type 2 in the saved config ties the return to home's config request
        // having come back from this server.
        await(() -> AppPrefs.getInstance().getConfigInfo().getUserAuthType() == 2);
        return home;
    }

    private Intent nextStarted(int seconds) {
        // Looper time moves forward by the given seconds without real waiting. With 0 it only runs
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return shadowOf(app).getNextStartedActivity();
    }

    private String started() {
        Intent next = nextStarted(0);
        // null when nothing was started since the last call.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static List<Class<?>> tabs(HomeActivity home) {
        ViewPager pager = home.findViewById(R.id.view_pager);
        List<Class<?>> tabs = new ArrayList<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // getItem builds a fragment for each position, and only its class is kept. A plain
            // user therefore yields five classes in bar order.
            tabs.add(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }
        return tabs;
    }

    /**
     * Returns the first top-level fragment of the type, whether a dialog or a tab, or null.
     */
    private static <T extends Fragment> T dialog(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String title(PublicDialog dialog) {
        return ((TextView) dialog.getView().findViewById(R.id.public_dialog_title)).getText().toString();
    }

    /** The shown PublicDialog (or subclass) with the title, or null. */
    private static PublicDialog titled(HomeActivity home, int title) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only dialogs with a view are compared, because title reads a TextView inside that
            // view.
            if (f instanceof PublicDialog && f.getView() != null
                    && title((PublicDialog) f).equals(home.getString(title))) {
                return (PublicDialog) f;
            }
        }
        return null;
    }

    /** The rows of a home tab that lists hosts, as they read. */
    private static String rows(HomeActivity home, Class<? extends Fragment> tab) {
        // The tab's root view is the list itself. Each child is read as a TextView and followed by
        // '|', so two hosts give two '|'-terminated entries.
        ViewGroup list = (ViewGroup) dialog(home, tab).getView();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            text.append(((TextView) list.getChildAt(i)).getText()).append('|');
        }
        return text.toString();
    }

    @Test
    public void tabsFollowTheUserTypeAndHostRowsShowTheirAges() throws Exception {
        // Arguments are user type, VIP flag and gems: here a type-1 user without VIP and with 300
        // gems.
        signIn(1, 0, 300);
        HomeActivity home = openHome();
        assertEquals(List.of(HomeFragment.class, LocationFragment.class, HeartbeatFragment.class, MessageFragment.class,
                MeFragment.class), tabs(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_heart_beat).getVisibility());
        // Both lists are filled from network answers, so they are awaited rather than read at
        // once.
        await(() -> rows(home, HomeFragment.class).equals("Asha, 24  IN|Bea, 27  PH|"));
        await(() -> rows(home, LocationFragment.class).equals("Asha, 24  IN|Bea, 27  PH|"));
    }

    @Test
    public void vipAnchorAndOperatorTabsAndTheAnchorsRichList() throws Exception {
        signIn(1, 1, 300);
        HomeActivity vip = openHome();
        assertEquals(List.of(HomeFragment.class, HeartbeatFragment.class, GodGirlFragment.class, MessageFragment.class,
                MeFragment.class), tabs(vip));
        // A VIP user starts on pager page 2.
        assertEquals(2, ((ViewPager) vip.findViewById(R.id.view_pager)).getCurrentItem());
        // Calling tearDown and setUp in the middle gives the next user type a fresh server,
        // account and set of activities.
        tearDown();
        setUp();
        signIn(5, 0, 300);
        // The path is wrapped before home opens so that every rich-list request is counted.
        AtomicInteger asked = count("/api/v1/square/richList");
        HomeActivity anchor = openHome();
        assertEquals(List.of(AnchorPlazaFragment.class, AnchorTaskFragment.class, LiveRoomStartFragment.class,
                MessageFragment.class, MeFragment.class), tabs(anchor));
        // The plaza's rich list is open from the start, with the seed's rich users.
        anchor.findViewById(R.id.tv_rich).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment rich = dialog(anchor, AnchorPlazaFragment.class).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RichAnchorPlazaFragment).findFirst().get();
        await(() -> ((BaseQuickAdapter<?, ?>) rich.getView().<RecyclerView>findViewById(R.id.recycler).getAdapter())
                .getData().size() == 2);
        assertEquals(View.GONE, rich.getView().findViewById(R.id.con_click).getVisibility());
        // Pages 1 and 2 (empty), then no more; a pull to refresh asks for both again.
        runASecond();
        int pages = asked.get();
        runASecond();
        assertEquals(pages, asked.get());
        // SwipeRefreshLayout has no public trigger, so its listener field is read by reflection
        // and called as a pull would.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(rich.getView().findViewById(R.id.refresh))).onRefresh();
        runASecond();
        // The refresh asks for two more pages, pages 1 and 2 again.
        assertEquals(pages + 2, asked.get());
        tearDown();
        setUp();
        signIn(3, 0, 300);
        HomeActivity op = openHome();
        assertEquals(List.of(HomeFragment.class, LocationFragment.class, SquareFragment.class, GodGirlFragment.class,
                AudioFragment.class, MessageFragment.class, MeFragment.class), tabs(op));
        // Each shown bar button opens its page.
        ViewGroup bar = op.findViewById(R.id.navigation);
        int page = 0;
        // Only visible buttons count. Each click must select the next pager page, from 0 up to 6
        // for the operator's seven tabs.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) {
                bar.getChildAt(i).performClick();
                assertEquals(page++, ((ViewPager) op.findViewById(R.id.view_pager)).getCurrentItem());
            }
        }
        // page ends at 7, one visible button per tab.
        assertEquals(7, page);
    }

    /** Counts the stand-in's answers on the path. */
    @SuppressWarnings("unchecked")
    private AtomicInteger count(String path) throws Exception {
        Field field = StandInServer.class.getDeclaredField("routes");
        field.setAccessible(true);
        // The server's route map is private. The entry for path is replaced with a wrapper that
        // counts each call and still returns the original answer.
        Map<String, Function<Object, Object>> routes = (Map<String, Function<Object, Object>>) field.get(server);
        Function<Object, Object> route = routes.get(path);
        AtomicInteger asked = new AtomicInteger();
        routes.put(path, r -> {
            asked.incrementAndGet();
            return route.apply(r);
        });
        return asked;
    }

    /** Runs the main looper for a second while answers come in, 5 s of looper time. */
    private static void runASecond() throws InterruptedException {
        // Fifty rounds each advance looper time by 100 ms and sleep 20 ms, so about 1 s of real
        // time and 5 s of looper time pass. This gives background answers time to post to the main
        // thread.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void startConnectsImAndOffersTheUpdate() throws Exception {
        signIn(1, 0, 300);
        // The update dialog flag is turned on only in this test. Home must both connect IM and
        // show a dialog titled with update_title.
        AppPrefs.getInstance().setShowUpdateDialog(true);
        HomeActivity home = openHome();
        await(() -> IMClient.getInstance().isOnline());
        await(() -> titled(home, R.string.update_title) != null);
    }

    @Test
    public void bannedAccountIsSentToLogin() throws Exception {
        signIn(1, 0, 300);
        // A ban code on the server account must make home show the banned dialog. Its OK button
        // must then start LoginActivity.
        me.banCode = 10001;
        HomeActivity home = openHome();
        await(() -> dialog(home, PublicBannedDialog.class) != null);
        PublicBannedDialog banned = dialog(home, PublicBannedDialog.class);
        assertEquals(home.getString(R.string.banned_title), title(banned));
        banned.getView().findViewById(R.id.public_dialog_ok).performClick();
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void secondStartAsksForARating() throws Exception {
        signIn(1, 0, 300);
        // A value of 1 makes this start show the rating dialog.
        AppPrefs.getInstance().setShowRate(1);
        HomeActivity home = openHome();
        // In the rating dialog's root, child 1 is the RatingBar and child 2 the button. Five stars
        // and a tap must set the prefs flag and open the rate-us dialog.
        RateHomeDialog rate = dialog(home, RateHomeDialog.class);
        ((android.widget.RatingBar) ((android.view.ViewGroup) rate.getView()).getChildAt(1)).setRating(5);
        ((android.view.ViewGroup) rate.getView()).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppPrefs.getInstance().isShowRateDialog());
        assertNotNull(titled(home, R.string.rate_us_title));
    }

    @Test
    public void vipWithFewGemsIsSentToPayAndWithNoneToCheckIn() throws Exception {
        // The guide and quick-call flags are set before sign-in. With 50 gems the start leads to
        // the pay screen; after a fresh setUp, 0 gems lead to the daily check-in instead.
        AppPrefs.getInstance().setShowGuidHome(true);
        AppPrefs.getInstance().setStartGuid(true);
        AppPrefs.getInstance().setShowQuickCall(true);
        signIn(1, 1, 50);
        openHome();
        assertEquals(PayActivity2.class.getName(), started());
        tearDown();
        setUp();
        signIn(1, 1, 0);
        openHome();
        // The check-in may start only after further answers, so it is awaited rather than read
        // once.
        await(() -> DailySignInActivity.class.getName().equals(started()));
    }

    @Test
    public void vipWithNoGemsGetsTheCheckInOnceThroughTheHomeGuide() throws Exception {
        signIn(1, 1, 0);
        HomeActivity home = openHome();
        // Tapping the home tab shows the guide, and the quick-call guide's parent is the view that
        // takes the tap.
        home.findViewById(R.id.img_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((View) home.findViewById(R.id.guide_quick_call).getParent()).performClick();
        await(() -> DailySignInActivity.class.getName().equals(started()));
    }

    @Test
    public void signInLoadsTheConfigBeforeHomeSoNoErrorCardShows() throws Exception {
        // Starts from the login screen rather than the launcher. Home is built from whatever login
        // starts, and once the user's name shows, no toast_message view may exist.
        build(LoginActivity.class, new Intent()).findViewById(R.id.img_google_btn).performClick();
        // A one-slot array lets the lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        await(() -> (next[0] = nextStarted(0)) != null);
        HomeActivity home = build(HomeActivity.class, next[0]);
        await(() -> ((TextView) home.findViewById(R.id.tv_name)).getText().length() > 0);
        assertNull(home.findViewById(R.id.toast_message));
    }

    @Test
    public void userTypeChangeWithHomeOpenRebuildsTheTabsWithoutACrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // Collecting RxJava errors here makes any error from the tab rebuild fail the empty-list
        // assertion. finally restores the default handler for later tests.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            signIn(1, 1, 300);
            HomeActivity home = openHome();
            me.userType = 3;
            // The account becomes type 3 on the server. The user-info refresh event must make home
            // fetch it and rebuild the pager with the operator tabs.
            EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
            await(() -> tabs(home).contains(SquareFragment.class));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(), crashes);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void switchingToTheGoLiveTabShowsTheCurrentReviewState() throws Exception {
        signIn(5, 0, 300);
        // A cover URL makes the go-live tab show its state icon with the cover disabled. Once the
        // review flag is 1, switching to the tab must read it again and enable the cover.
        me.liveCover = server.getApiUrl() + "cover.jpg";
        HomeActivity home = openHome();
        await(() -> home.findViewById(R.id.iv_state).getVisibility() == View.VISIBLE);
        assertFalse(home.findViewById(R.id.cover_layout).isEnabled());
        me.liveCoverReview = 1;
        home.findViewById(R.id.img_live).performClick();
        await(() -> home.findViewById(R.id.cover_layout).isEnabled());
    }

    @Test
    public void pendingHostApplicantSeesTheAuditStatus() throws Exception {
        signIn(6, 0, 300);
        // A type-6 account with audit status 11 must get the audit dialog showing
        // audit_under_review, with its close button gone.
        me.auditStatus = 11;
        HomeActivity home = openHome();
        await(() -> AppPrefs.getInstance().getUserInfo().getAuditStatus() == 11);
        // 5 s of looper time pass before the bottom-button event is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        EventBus.getDefault().post("EVENT_UPDATE_HOME_BOTTOM_BTN");
        shadowOf(Looper.getMainLooper()).idle();
        AuditDialog audit = dialog(home, AuditDialog.class);
        assertEquals(View.GONE, audit.getView().findViewById(R.id.public_dialog_close).getVisibility());
        assertEquals(home.getString(R.string.audit_under_review),
                ((TextView) audit.getView().findViewById(R.id.public_dialog_content)).getText().toString());
    }

    @Test
    public void vipGetsThePartyAndHostGuidesThenTheRecommendedHostsAndLiveInvites() throws Exception {
        // The party, recommended-hosts and invite switches come on from the Remote Config stand-in's settings.
        AppPrefs prefs = AppPrefs.getInstance();
        // The invite limit is 5, and the first-invite minimum and maximum are both 1. After the
        // first invite, today's count must read 1.
        prefs.setLiveVideoInviteLimit(5);
        prefs.setLiveVideoInviteFirstMin(1);
        prefs.setLiveVideoInviteFirstMax(1);
        signIn(1, 1, 500);
        // The config is fetched and saved before home opens, so its switches are on from the
        // start.
        prefs.setConfigInfo(ApiClient.getService().configInfo(UUID.randomUUID().toString(),
                System.currentTimeMillis()).blockingFirst().getData());
        HomeActivity home = openHome();
        await(() -> home.findViewById(R.id.img_heart_beat).getVisibility() == View.VISIBLE);
        // An update offered just before the user's info holds the guides back for 5 s; the next refresh of
        // the user's info then runs them. Each guide shows for 4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        EventBus.getDefault().post("EVENT_ME_UPDATE_USER_INFO");
        android.content.SharedPreferences guides = home.getSharedPreferences("NewbieGuide", 0);
        await(() -> guides.getInt("party_guide", 0) == 1);
        // 8 s more lets both guides' 4 s run out, so the god_girl_guide counter must read 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(1, guides.getInt("god_girl_guide", 0));
        await(() -> dialog(home, PublicAnchorDialog.class) != null);
        await(() -> dialog(home, InviteLiveVideoDialog.class) != null);
        assertEquals(1, prefs.getLiveVideoInviteToday());
        // Accepting the invite must start LiveActivity.
        dialog(home, InviteLiveVideoDialog.class).getView().findViewById(R.id.public_dialog_ok).performClick();
        await(() -> LiveActivity.class.getName().equals(started()));
    }

    @Test
    public void payNoticesAreReportedOnce() throws Exception {
        signIn(1, 0, 300);
        String data = "{\"orderId\":\"GPA.1\",\"productId\":\"gems_100\"}";
        // The order is created before home opens. Home must log one purchase event with currency
        // USD, and the server's pending notice list must then become empty.
        ApiClient.getService().createOrder(data, StandInServer.storeSignature(data), UUID.randomUUID().toString(),
                System.currentTimeMillis(), "", 0).blockingFirst();
        openHome();
        await(() -> AppPrefs.getInstance().hasPayNotify("GPA.1"));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .anyMatch(l -> l.msg.startsWith("purchase ") && l.msg.contains("currency=USD")));
        // The server's notice list counts as handled once it comes back empty.
        await(() -> ApiClient.getService().getPayNotify(UUID.randomUUID().toString(), System.currentTimeMillis())
                .blockingFirst().getData().isEmpty());
    }

    @Test
    public void imCallInviteOpensTheCallScreen() throws Exception {
        signIn(1, 1, 300);
        openHome();
        anchorOnline();
        // The anchor's client sends a CALL_START for a video call to me, and the app must open
        // LiveActivity.
        caller.sendFrame(FrameFactory.buildMediaCall(ImManager.CALL_START, me.uid, IMMediaCallType.VIDEO, "r1", 0), null);
        await(() -> LiveActivity.class.getName().equals(started()));
    }

    /** Seed anchor 100001 signs in to IM as caller, once the app's client is online. */
    private void anchorOnline() throws Exception {
        await(() -> IMClient.getInstance().isOnline());
        StandInState.Account anchor = server.state.accounts.get(100001L);
        // IMClient's private constructor gives a second client that is separate from the app's
        // singleton.
        java.lang.reflect.Constructor<IMClient> second = IMClient.class.getDeclaredConstructor();
        second.setAccessible(true);
        caller = second.newInstance();
        ImUser user = new ImUser();
        user.setUserId(anchor.uid);
        user.setToken(anchor.token);
        caller.login(user, AppPrefs.getInstance().getUrlIm().substring(6), null, null);
        await(() -> caller.isOnline());
    }

    @Test
    public void peersTextsCountAsUnreadUntilTheChatIsOpened() throws Exception {
        signIn(1, 1, 300);
        HomeActivity home = openHome();
        anchorOnline();
        peerSays("hi");
        peerSays("are you there?");
        ViewGroup decor = (ViewGroup) home.getWindow().getDecorView();
        // The decor view's last child is the in-app notice. Two unread texts show as "[2]" in
        // front of the newest one, and the unread dot must be visible.
        await(() -> home.findViewById(R.id.img_remind).getVisibility() == View.VISIBLE
                && "[2] are you there?".equals(((TextView) decor.getChildAt(decor.getChildCount() - 1)
                .findViewById(R.id.toast_message)).getText().toString()));
        home.findViewById(R.id.cl_message).performClick();
        ViewGroup tab = (ViewGroup) dialog(home, MessageFragment.class).getView();
        // The conversation row shows the unread count 2 next to the newest text.
        assertEquals("Asha (2): are you there?", ((TextView) tab.getChildAt(0)).getText().toString());
        // One that comes while the tab is open shows in it.
        peerSays("still there?");
        await(() -> "Asha (3): still there?".equals(((TextView) tab.getChildAt(0)).getText().toString()));

        ActivityController<?> homeScreen = controllers.get(controllers.size() - 1);
        tab.getChildAt(0).performClick();
        // Home is paused as a screen opening on top would pause it. The chat is then built from
        // the intent home started.
        homeScreen.pause();
        IMChatActivity chat = build(IMChatActivity.class, shadowOf(home).getNextStartedActivity());
        // Opening the chat clears the unread dot.
        await(() -> home.findViewById(R.id.img_remind).getVisibility() == View.INVISIBLE);
        // One that comes while the chat is open is read.
        peerSays("hello?");
        await(() -> row(chat, "hello?") != null);
        // A text that arrives while the chat is open counts as read, so the dot stays hidden.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.img_remind).getVisibility());
        // Back on home, the row shows the latest text with no unread count.
        homeScreen.resume();
        assertEquals("Asha: hello?", ((TextView) tab.getChildAt(0)).getText().toString());
    }

    @Test
    public void afterTheUsersReplyRowAndChatNameThePeerAndAnotherAccountSeesNoneOfIt() throws Exception {
        signIn(1, 1, 300);
        HomeActivity home = openHome();
        anchorOnline();
        peerSays("hi");
        home.findViewById(R.id.cl_message).performClick();
        ViewGroup tab = (ViewGroup) dialog(home, MessageFragment.class).getView();
        await(() -> "Asha (1): hi".equals(((TextView) tab.getChildAt(0)).getText().toString()));
        ActivityController<?> homeScreen = controllers.get(controllers.size() - 1);
        tab.getChildAt(0).performClick();
        homeScreen.pause();
        IMChatActivity chat = build(IMChatActivity.class, shadowOf(home).getNextStartedActivity());
        ViewGroup screen = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        // Blank text is not sent.
        int kept = ConversationRepository.getInstance().getMessages(100001).size();
        ((TextView) screen.getChildAt(4)).setText("   ");
        // Child 4 of the chat layout is its text field and child 5 the send button. Sending only
        // spaces must store nothing.
        screen.getChildAt(5).performClick();
        ((TextView) screen.getChildAt(4)).setText("fine");
        screen.getChildAt(5).performClick();
        // One message more than before, from "fine" alone.
        assertEquals(kept + 1, ConversationRepository.getInstance().getMessages(100001).size());
        homeScreen.resume();
        assertEquals("Asha: fine", ((TextView) tab.getChildAt(0)).getText().toString());
        tab.getChildAt(0).performClick();
        IMChatActivity again = build(IMChatActivity.class, shadowOf(home).getNextStartedActivity());
        // The reopened chat's first child shows the peer's name as its title.
        assertEquals("Asha", ((TextView) ((ViewGroup) ((ViewGroup) again.findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(0)).getText().toString());

        // The first account logs out and a new one signs in on the same server. Its message tab
        // must show only the empty notice.
        IMClient.getInstance().logout();
        signIn(1, 1, 300);
        HomeActivity other = openHome();
        // The client's uin must switch to the new account before the tab is read.
        await(() -> IMClient.getInstance().getUin() == me.uid);
        other.findViewById(R.id.cl_message).performClick();
        assertEquals(other.getString(R.string.home_no_conversations), ((TextView) ((ViewGroup) dialog(other,
                MessageFragment.class).getView()).getChildAt(0)).getText().toString());
    }

    /** Native graphics: the pictures decode. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void chatSendsPicturesAndAVoiceClipAsUploadsAndShowsAndPlaysThePeers() throws Exception {
        signIn(1, 1, 300);
        HomeActivity home = openHome();
        anchorOnline();
        List<ChatMessage> atAnchor = new ArrayList<>();
        // Messages the anchor's client receives, in order: the album picture, the camera picture,
        // then the voice clip.
        caller.addMessageListener(atAnchor::add);
        peerSays("hi");
        await(() -> home.findViewById(R.id.img_remind).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.cl_message).performClick();
        ((ViewGroup) dialog(home, MessageFragment.class).getView()).getChildAt(0).performClick();
        IMChatActivity chat = build(IMChatActivity.class, shadowOf(home).getNextStartedActivity());

        java.io.File pic = ImTestBase.picture();
        byte[] picture = java.nio.file.Files.readAllBytes(pic.toPath());
        // The album pick is answered with a file URI. For the camera, the test writes the picture
        // to the EXTRA_OUTPUT URI before reporting success.
        menu(chat, "Album").performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(pic)));
        menu(chat, "Camera").performClick();
        Intent capture = shadowOf(chat).getNextStartedActivityForResult().intent;
        android.net.Uri taken = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        java.nio.file.Files.write(java.nio.file.Paths.get(taken.getPath()), picture);
        shadowOf(chat).receiveResult(capture, Activity.RESULT_OK, null);
        menu(chat, "Voice").performClick();
        // Two seconds of looper time pass while recording.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Robolectric's MediaRecorder writes nothing: the test writes the clip as the microphone would.
        byte[] sound = {35, 33, 65, 77, 82, 10, 1, 2, 3};
        // Child 2 of the chat layout is the recorder view, and its getPath is where the clip file
        // is written.
        java.nio.file.Files.write(java.nio.file.Paths.get(((com.cloud.im.ui.voice.IMVoiceRecorderView)
                ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2)).getPath()), sound);
        menu(chat, "Stop").performClick();
        await(() -> atAnchor.size() == 3);
        for (ChatMessage got : atAnchor.subList(0, 2)) {
            // Each picture reaches the anchor as a fileId, and the bytes served for it must equal
            // the source file.
            assertArrayEquals(picture, ImTestBase.served(((MsgPictureEntity) got.extensionData).fileId));
        }
        MsgVoiceEntity clip = (MsgVoiceEntity) atAnchor.get(2).extensionData;
        assertArrayEquals(sound, ImTestBase.served(clip.fId));

        // The anchor answers with the picture and the clip: the chat shows the one and plays the other.
        for (ChatMessage got : new ChatMessage[]{atAnchor.get(0), atAnchor.get(2)}) {
            // A new msgId makes each echo a distinct message. The anchor's connection sends the
            // first picture and the clip back to me.
            got.msgId = UUID.randomUUID().toString();
            caller.getConnection().sendWithAck(FrameFactory.buildChatMessage(got, me.uid, 5), got.msgId, true);
        }
        // A voice row's child 3 must be visible before playback and gone after it. A photo row's
        // child 2 is its image.
        await(() -> row(chat, "[Voice]") != null && row(chat, "[Voice]").getChildAt(3).getVisibility() == View.VISIBLE);
        android.widget.ImageView shown = (android.widget.ImageView) row(chat, "[Photo]").getChildAt(2);
        await(() -> shown.getDrawable() != null);
        // ShadowMediaPlayer needs media info for the data source: here 2000 ms long with no
        // preparation delay, so playback ends within the 3 s idled below.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(
                org.robolectric.shadows.util.DataSource.toDataSource(clip.fId),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(2000, 0));
        row(chat, "[Voice]").performClick();
        assertTrue(IMInputView.voicePlaying);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(IMInputView.voicePlaying);
        assertEquals(View.GONE, row(chat, "[Voice]").getChildAt(3).getVisibility());
    }

    /** The word of the chat screen's menu row. */
    private static View menu(IMChatActivity chat, String word) {
        // Child 3 of the chat layout is the menu row, scanned by label. Returns null when no label
        // matches.
        ViewGroup menu = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(3);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (word.equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                return menu.getChildAt(i);
            }
        }
        return null;
    }

    /** The chat screen's newest message row that shows the text, or null. */
    private static ViewGroup row(IMChatActivity chat, String text) {
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        ViewGroup rows = ((IMMessageList) list).getRecyclerView();
        // Scans from the last child down, so the newest matching row wins.
        for (int i = rows.getChildCount() - 1; i >= 0; i--) {
            ViewGroup row = (ViewGroup) rows.getChildAt(i);
            if (text.equals(((TextView) row.getChildAt(0)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    /** A text from caller to me, straight to its connection: this process's message store is the app's. */
    private void peerSays(String text) {
        // The message is built for me and sent on the anchor's connection, so the app receives it
        // as an incoming chat from the anchor.
        ChatMessage message = ChatMessageBuilder.create(me.uid).text(text).toMessage();
        message.fromNick = "Asha";
        caller.getConnection().sendWithAck(FrameFactory.buildChatMessage(message, me.uid, 5), message.msgId, true);
    }

    private static void callComesIn(IMMediaCallType type) {
        // Calls the notify handler directly on the app's client, as if the server had pushed a
        // call start from account 100001. The looper is then idled so its effects run.
        IMClient.getInstance().onMediaCallNotify(PbMediaCall.S2CMediaCallNotify.newBuilder()
                .setAction(ImManager.CALL_START).setFromUin(100001).setType(type.value()).setRoomId("r2").build());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callInviteGoesToTheRoomTheUserIsInAndABusyUserIgnoresIt() throws Exception {
        signIn(1, 1, 300);
        openHome();
        callComesIn(IMMediaCallType.VOICE);
        assertEquals(VoiceCallActivity.class.getName(), started());
        // With a LiveRoomActivity on the activity stack, a video invite must go to the room as a
        // CallEvent, and no screen starts.
        Activity room = Robolectric.buildActivity(LiveRoomActivity.class).get();
        ActivityStack.getInstance().add(room);
        callComesIn(IMMediaCallType.VIDEO);
        assertTrue(events.stream().anyMatch(e -> e instanceof CallEvent));
        assertNull(started());
        ActivityStack.getInstance().remove(room);
        // During a LiveActivity call the invite must be dropped: no CallEvent, no AudioRoomEvent
        // and no new screen.
        Activity call = Robolectric.buildActivity(LiveActivity.class).get();
        ActivityStack.getInstance().add(call);
        events.clear();
        callComesIn(IMMediaCallType.VIDEO);
        ActivityStack.getInstance().remove(call);
        assertTrue(events.stream().noneMatch(e -> e instanceof CallEvent || e instanceof AudioRoomEvent));
        assertNull(started());
    }

    @Test
    public void chatOpenGoesThroughTheGate() throws Exception {
        signIn(1, 0, 300);
        openHome();
        UserInfo peer = new UserInfo();
        peer.setUserId(100001);
        // Without VIP, opening a chat leads to subscription. A VIP with 10 gems goes to pay, and
        // with 1000 gems the call screen opens.
        EventBus.getDefault().post(new ChatOpenEvent(100001, 2, peer));
        assertEquals(SubscriptionActivity.class.getName(), started());
        tearDown();
        setUp();
        signIn(1, 1, 300);
        me.gems = 10;
        openHome();
        EventBus.getDefault().post(new ChatOpenEvent(100001, 2, peer));
        await(() -> PayActivity2.class.getName().equals(started()));
        me.gems = 1000;
        EventBus.getDefault().post(new ChatOpenEvent(100001, 2, peer));
        await(() -> LiveActivity.class.getName().equals(started()));
    }

    @Test
    public void secondBackPressLeaves() throws Exception {
        signIn(1, 0, 300);
        HomeActivity home = openHome();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the exit toast.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(home.getString(R.string.exit_toast), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // This SecurityManager allows everything except exit, which it turns into an exception
        // carrying the status. The second press can then be checked without ending the JVM, and
        // finally puts the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            // Reached only if the second press returned without calling exit.
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(home.isFinishing());
    }
}
