/*
 * Gives the anchor screen tests a shared JUnit fixture. Before each test it starts a StandInServer
 * and its IM server on free ports and points every AppPrefs URL at them. It then creates an
 * account with 100 gems and logs the IMClient singleton in as that account, holding setup until
 * the client reports online. The instance registers on the default EventBus last, so
 * ChatOpenEvents posted during the test pile up in opened. Teardown undoes the steps in reverse
 * order. Subclasses host fragments in a bare activity, wait on the main looper through await, and
 * read results back with hiSentTo and text.
 */
package com.teltevel.live.ui.anchor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cloud.im.IMClient;
import com.cloud.im.model.message.ChatType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.user.ImUser;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.standin.StandInServer;
import com.teltevel.standin.StandInState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the stand-in API and IM in-process with a logged-in user, and records the ChatOpenEvents
 * that the screens post for the home shell.
 */
public abstract class AnchorTestBase {
    protected StandInServer server;
    protected StandInState.Account me;
    protected final List<ChatOpenEvent> opened = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the server bind any free port. start returns the server itself, and its real
        // address comes back through getApiUrl.
        server = new StandInServer().start(0);
        AppPrefs.getInstance().setUrlApi(server.getApiUrl());
        AppPrefs.getInstance().setUploadUrl(server.getApiUrl());
        AppPrefs.getInstance().setUrlEvent(server.getApiUrl());
        // server.im.start returns the port it bound, which is appended to a tcp URL so the app's
        // IM client connects in-process.
        AppPrefs.getInstance().setUrlIm("tcp://127.0.0.1:" + server.im.start(0));
        me = server.state.createAccount("Me", 100);
        AppPrefs.getInstance().setToken(me.token);
        ImUser user = new ImUser();
        user.setUserId(me.uid);
        user.setToken(me.token);
        user.setUserName(me.name);
        IMClient.getInstance().login(user, null, null);
        // Login on its own does not mean the connection is up. Setup waits for isOnline so that no
        // test sends IM traffic before the socket is ready.
        await(() -> IMClient.getInstance().isOnline());
        EventBus.getDefault().register(this);
    }

    @After
    public void stopServer() {
        // Runs the setup steps backwards: stop listening for events, log the client out, then stop
        // the IM server before the API server.
        EventBus.getDefault().unregister(this);
        IMClient.getInstance().logout();
        server.im.stop();
        server.stop();
    }

    /** Adds the fragment to a plain activity, as a home tab. */
    protected static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously, so its view exists by the time host returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    @Subscribe
    public void onChatOpen(ChatOpenEvent event) {
        opened.add(event);
    }

    /** Runs the main looper until the condition holds (ImTestBase.await). */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        com.cloud.im.ImTestBase.await(condition);
    }

    /** True once a hi to uid went out through the IM client. */
    protected static boolean hiSentTo(long uid) {
        // Scans the stored conversation with uid and returns true on the first SAY_HI message. An
        // empty conversation gives false.
        for (ChatMessage message : ConversationRepository.getInstance().getMessages(uid)) {
            if (message.msgType == ChatType.SAY_HI) {
                return true;
            }
        }
        return false;
    }

    /** The visible text of every TextView under the view. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        // Walks the tree depth first. A visible TextView adds its text followed by '|', and group
        // children follow in index order, so two visible labels A and B give "A|B|". Only the
        // view's own visibility is checked, so a visible label inside a hidden parent still
        // counts.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(text(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
