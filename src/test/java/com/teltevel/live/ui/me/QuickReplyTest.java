/*
 * Drives the quick-reply screens end to end: the list screen, the editor it starts, the delete
 * confirmation and the quick message dialog that links to them. Replies are seeded straight into
 * me.quickReplies, and the tests then check both that map and the list adapter, so the stored data
 * and what the screen shows are compared. Robolectric does not launch started activities, so each
 * one is caught from the starting activity's shadow and built by hand from the captured intent.
 */
package com.teltevel.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevel.live.R;
import com.teltevel.live.ui.audio.dialog.QuickMessageDialog;
import com.teltevel.live.ui.me.activity.AddQuickReplyActivity;
import com.teltevel.live.ui.me.activity.EditorQuickReplyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuickReplyTest extends MeTestBase {

    /**
     * Seeds the given number of replies, each keyed by an id from server.state.nextId(). It then
     * opens the list and waits until the adapter holds all of them, so showList(3) returns with
     * three rows.
     */
    private AddQuickReplyActivity showList(int replies) {
        signIn("Mia", 1);
        for (int i = 0; i < replies; i++) {
            me.quickReplies.put((int) server.state.nextId(), "reply " + i);
        }
        AddQuickReplyActivity screen = Robolectric.buildActivity(AddQuickReplyActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        waitFor(() -> list.getAdapter().getItemCount() == replies);
        return screen;
    }

    /**
     * Adds one reply through the editor, then deletes two at once. The first tap on edit enters
     * selection and the taps on the first two rows select them. The second tap on edit asks for
     * confirmation. Four replies after the add, less the two deleted, leaves 2 in both the store
     * and the adapter.
     */
    @Test
    public void listsAddsAndDeletesSeveral() {
        AddQuickReplyActivity screen = showList(3);
        // Lays out the whole window so the height check below sees real sizes instead of the
        // unmeasured zero.
        layout(screen.getWindow().getDecorView());
        assertTrue(screen.findViewById(R.id.cl_add).getHeight() > 0);
        screen.findViewById(R.id.cl_add).performClick();
        Intent editor = shadowOf(screen).getNextStartedActivity();
        ActivityController<EditorQuickReplyActivity> add = Robolectric.buildActivity(EditorQuickReplyActivity.class, editor).setup();
        ((EditText) add.get().findViewById(R.id.et_content)).setText("On my way");
        add.get().findViewById(R.id.tv_save).performClick();
        waitFor(() -> add.get().isFinishing());
        assertEquals(4, me.quickReplies.size());

        RecyclerView list = screen.findViewById(R.id.recycler);
        screen.findViewById(R.id.edit).performClick();
        layout(list);
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        screen.findViewById(R.id.edit).performClick();
        // Idles the looper so any pending fragment transaction has run before the fragment manager
        // is searched for the confirmation dialog.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.teltevel.live.ui.dialog.PublicDialog).findFirst().get()
                .getView().findViewById(R.id.public_dialog_ok).performClick();
        waitFor(() -> me.quickReplies.size() == 2);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void addingStopsAtTenReplies() {
        AddQuickReplyActivity full = showList(10);
        // With ten seeded replies the add row is disabled, and a null from getNextStartedActivity
        // shows the tap was ignored, not just drawn differently.
        assertFalse(full.findViewById(R.id.cl_add).isEnabled());
        full.findViewById(R.id.cl_add).performClick();
        assertNull(shadowOf(full).getNextStartedActivity());
        assertEquals("Add a quick reply (10/10)", ((TextView) full.findViewById(R.id.add_quick_text)).getText().toString());
    }

    @Test
    public void quickMessageDialogOpensTheScreenWhereAnAddedReplyShowsNextTime() {
        signIn("Mia", 1);
        // Any AppCompatActivity can host the dialog, since only its fragment manager is used.
        AppCompatActivity chat = Robolectric.setupActivity(AppCompatActivity.class);
        QuickMessageDialog.create(chat.getSupportFragmentManager()).show();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ((ViewGroup) dialogView(chat)).getChildAt(0).performClick();
        Intent screen = shadowOf(chat).getNextStartedActivity();
        assertEquals(AddQuickReplyActivity.class.getName(), screen.getComponent().getClassName());
        AddQuickReplyActivity list = Robolectric.buildActivity(AddQuickReplyActivity.class, screen).setup().get();
        list.findViewById(R.id.cl_add).performClick();
        ActivityController<EditorQuickReplyActivity> add = Robolectric.buildActivity(EditorQuickReplyActivity.class,
                shadowOf(list).getNextStartedActivity()).setup();
        ((EditText) add.get().findViewById(R.id.et_content)).setText("On my way");
        add.get().findViewById(R.id.tv_save).performClick();
        waitFor(() -> add.get().isFinishing());

        // A second dialog is shown to check that it loads the reply saved above; the wait needs
        // two children, the entry plus one reply.
        QuickMessageDialog.create(chat.getSupportFragmentManager()).show();
        waitFor(() -> dialogView(chat) != null && childCount(dialogView(chat)) == 2);
        assertEquals("On my way", ((TextView) ((ViewGroup) dialogView(chat)).getChildAt(1)).getText().toString());
    }

    /**
     * Returns the view of the first QuickMessageDialog whose view already exists, or null.
     * Skipping fragments without a view lets the wait above keep polling until the dialog is
     * built, instead of failing on a null view.
     */
    private static View dialogView(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QuickMessageDialog && f.getView() != null).findFirst()
                .map(f -> f.getView()).orElse(null);
    }
}
