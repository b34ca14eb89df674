/*
 * Tests the anchor task screen against the API server of AnchorTestBase. open builds
 * AnchorTaskActivity and waits until its list has rows; tests then tap the action view of chosen
 * rows. The adapter data mixes section titles and task rows, so positions count titles too. After
 * a claim the tests wait for that row's type to become 3. Balances are checked both on the
 * server's account object, me, and in the tv_coins label, which starts at the account's 100 gems.
 */
package com.teltevel.live.ui.anchortask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevel.live.R;
import com.teltevel.live.api.model.AnchorTaskItem;
import com.teltevel.live.ui.anchor.AnchorTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnchorTaskScreenTest extends AnchorTestBase {

    private AnchorTaskActivity open() throws InterruptedException {
        AnchorTaskActivity activity = Robolectric.buildActivity(AnchorTaskActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The list is filled from a network answer, so the screen is only used once the adapter
        // reports at least one row.
        await(() -> list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static List<AnchorTaskItem> rows(AnchorTaskActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Reads the adapter's backing list rather than the views, so title rows and rows off
        // screen keep their positions.
        return ((AnchorTaskAdapter) list.getAdapter()).getData();
    }

    private static void tapAction(AnchorTaskActivity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so callers
        // tap only rows already on screen.
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_action).performClick();
    }

    @Test
    public void newbieAndDailyListsClaimRaisesBalanceAndShowsClaimed() throws Exception {
        AnchorTaskActivity activity = open();
        List<AnchorTaskItem> rows = rows(activity);
        // Newbie title, 1 newbie task, daily title, 2 daily tasks.
        assertEquals(5, rows.size());
        assertEquals("Newbie tasks", rows.get(0).getTitle());
        assertEquals("Daily tasks", rows.get(2).getTitle());
        assertEquals("100", activity.<android.widget.TextView>findViewById(R.id.tv_coins).getText().toString());

        // Row 3 is the first daily task: positions 0 and 2 are titles and position 1 is the newbie
        // task.
        tapAction(activity, 3);
        await(() -> rows(activity).get(3).getType() == 3);
        // me is the server's own account object, so its gems show the payout directly: 100 at the
        // start plus 20 for this task.
        assertEquals(120, me.gems);
        assertEquals("120", activity.<android.widget.TextView>findViewById(R.id.tv_coins).getText().toString());
        assertTrue(text(activity.findViewById(R.id.recycler_view)).contains("Claimed"));

        activity.findViewById(R.id.tv_rules).performClick();
        assertEquals(AnchorTaskRulesActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void claimTappedAgainBeforeItsAnswerStillShowsTheReward() throws Exception {
        AnchorTaskActivity activity = open();
        tapAction(activity, 1);
        // The server pays out while the answer waits for the main thread; the button is tapped again.
        Thread.sleep(300);
        tapAction(activity, 1);
        await(() -> rows(activity).get(1).getType() == 3);
        assertEquals(150, me.gems);
        assertEquals("150", activity.<android.widget.TextView>findViewById(R.id.tv_coins).getText().toString());
    }

    @Test
    public void claimedOrUnfinishedTaskPaysNothing() throws Exception {
        AnchorTaskActivity activity = open();
        tapAction(activity, 1);
        // After this claim the balance is 150 (100 plus 50), the baseline the rest of the test
        // must keep.
        await(() -> rows(activity).get(1).getType() == 3);
        // Claimed again: the button does nothing more on the server.
        tapAction(activity, 1);
        // The unfinished daily task only explains itself.
        tapAction(activity, 4);
        // Row 4 is the second daily task. Tapping it while unfinished shows its requirement as a
        // toast.
        assertEquals("Stay live for 30 minutes today", ShadowToast.getTextOfLatestToast());
        // The sleep and idle give any request from the last two taps time to come back. Only then
        // are the unchanged balance and row 4's type 1 checked.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(150, me.gems);
        assertEquals(1, rows(activity).get(4).getType());
    }
}
