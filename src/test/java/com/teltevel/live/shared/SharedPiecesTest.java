/*
 * Exercises two shared UI pieces inside a Robolectric FragmentActivity. The first is a
 * BaseQuickAdapter on a RecyclerView with a header, a load-more row and item and child click
 * listeners. The second is PublicDialog, checked for its texts, its hidden parts and its button
 * callbacks. Each test idles the main looper after setup, so that posted layout and fragment work
 * runs before any view is inspected.
 */
package com.teltevel.live.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teltevel.live.R;
import com.teltevel.live.ui.dialog.PublicDialog;
import com.teltevel.live.widget.CustomLinearLayoutManager;
import com.teltevel.live.widget.GiftLoadMoreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedPiecesTest {

    @Test
    public void quickAdapterBindsRowsUnderItsHeaderAndAsksForTheNextPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new CustomLinearLayoutManager(activity));
        // Rows reuse the public_dialog_shared layout: the title shows the item, and the OK button
        // is registered as a child click target, so clicks on it go to the child listener, not the
        // item listener.
        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.public_dialog_shared) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ((TextView) helper.itemView.findViewById(R.id.public_dialog_title)).setText(item);
                helper.addOnClickListener(R.id.public_dialog_ok);
            }
        };
        List<String> clicks = new ArrayList<>();
        // A one-element array lets the lambda count load-more requests, because captured locals
        // must be effectively final.
        int[] pagesAsked = {0};
        adapter.addHeaderView(new View(activity));
        adapter.setLoadMoreView(new GiftLoadMoreView());
        // setOnLoadMoreListener is given the same RecyclerView the adapter was bound to.
        adapter.bindToRecyclerView(recycler);
        adapter.setOnLoadMoreListener(() -> pagesAsked[0]++, recycler);
        adapter.setOnItemClickListener((a, v, position) -> clicks.add("item " + a.getItem(position)));
        adapter.setOnItemChildClickListener((a, v, position) -> clicks.add("child " + a.getItem(position)));

        adapter.setNewData(new ArrayList<>(Arrays.asList("a", "b")));
        shadowOf(Looper.getMainLooper()).idle();
        // Four children: the header at 0, rows a and b at 1 and 2, and the load-more row at 3.
        // Showing that load-more row already asked for one page.
        assertEquals(4, recycler.getChildCount());
        assertEquals("b", ((TextView) recycler.getChildAt(2).findViewById(R.id.public_dialog_title)).getText());
        assertEquals(1, pagesAsked[0]);

        // Clicking row 2 fires the item listener with b. Clicking OK in row 1 fires the child
        // listener with a, so the listeners receive data positions without the header's offset.
        recycler.getChildAt(2).performClick();
        recycler.getChildAt(1).findViewById(R.id.public_dialog_ok).performClick();
        assertEquals(Arrays.asList("item b", "child a"), clicks);

        // After loadMoreEnd no further page is requested, and the load-more row shows its
        // load_more_end view.
        adapter.loadMoreEnd();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pagesAsked[0]);
        assertEquals(View.VISIBLE, recycler.getChildAt(3).findViewById(R.id.load_more_end).getVisibility());
    }

    @Test
    public void publicDialogShowsItsTextsAndCallsItsButtons() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With an empty content string the content view is expected to be GONE, and under these
        // flags the cancel button is expected to be GONE as well.
        PublicDialog dialog = PublicDialog.create(activity.getSupportFragmentManager(), false, true,
                "Title", "", "OK", "Cancel");
        List<String> calls = new ArrayList<>();
        dialog.show();
        // The listeners are attached after show(); the test expects the ok and close clicks to
        // reach them in that order.
        dialog.setOKOnclickListener(v -> calls.add("ok"));
        dialog.setImgClickListener(v -> calls.add("close"));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(dialog.isShow());
        View root = dialog.getView();
        assertEquals("Title", ((TextView) root.findViewById(R.id.public_dialog_title)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.public_dialog_content).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.public_dialog_cancel).getVisibility());
        root.findViewById(R.id.public_dialog_ok).performClick();
        root.findViewById(R.id.public_dialog_close).performClick();
        assertEquals(Arrays.asList("ok", "close"), calls);
    }
}
