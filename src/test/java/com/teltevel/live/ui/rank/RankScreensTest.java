package com.teltevel.live.ui.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevel.live.R;
import com.teltevel.live.ui.anchor.AnchorPlazaFragment;
import com.teltevel.live.ui.anchor.AnchorTestBase;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.rank.activity.RankActivity;
import com.teltevel.live.ui.rank.adapter.RankAdapter;
import com.teltevel.live.ui.rank.adapter.RankHreosAdapter;
import com.teltevel.live.ui.rank.bean.RankModel;
import com.teltevel.standin.StandInState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankScreensTest extends AnchorTestBase {

    /**
     * Collects RecyclerViews depth-first; it never descends into a RecyclerView, so item views
     * inside a list are not searched for nested lists.
     */
    private static void lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                lists(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first collected list whose adapter is an instance of the given type, or null
     * while no page holds one yet, which lets await keep polling.
     */
    private static RecyclerView list(RankActivity activity, Class<?> adapterType) {
        List<RecyclerView> all = new ArrayList<>();
        lists(activity.findViewById(R.id.view_pager), all);
        for (RecyclerView list : all) {
            if (adapterType.isInstance(list.getAdapter())) {
                return list;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<RankModel.RankItem> rows(RecyclerView list) {
        // Both rank adapters are read as BaseQuickAdapter of RankItem; getData gives the items the
        // adapter holds, not the views on screen.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<RankModel.RankItem, ?>) list.getAdapter()).getData();
    }

    @Test
    public void charmersAndHeroesFromGiftsWithCallAndHi() throws Exception {
        StandInState.Account asha = null;
        for (StandInState.Account a : server.state.accounts.values()) {
            if ("Asha".equals(a.name)) {
                asha = a;
            }
        }
        // One gift of 50 from me.uid to that anchor should make the anchor the single charm row,
        // with money 50, and me.uid the single hero row.
        server.state.sendGift(me.uid, asha.uid, "2", 50, 0);
        // The anchors' plaza tab of the home shell opens the ranks.
        FragmentActivity home = host(new AnchorPlazaFragment(true));
        home.findViewById(R.id.tv_rank).performClick();
        Intent opens = shadowOf(home).getNextStartedActivity();
        assertEquals(RankActivity.class.getName(), opens.getComponent().getClassName());
        RankActivity activity = Robolectric.buildActivity(RankActivity.class, opens).setup().get();
        // Waits for the charm list to hold exactly one row.
        await(() -> list(activity, RankAdapter.class) != null && rows(list(activity, RankAdapter.class)).size() == 1);
        RecyclerView charmers = list(activity, RankAdapter.class);
        RankModel.RankItem top = rows(charmers).get(0);
        assertEquals(asha.uid, top.getUid());
        assertEquals(50, top.getMoney());
        assertEquals(24, top.getAge());

        // The row's view is taken from its view holder, so the buttons tapped are those bound to
        // the item checked above.
        View row = charmers.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.img_video).performClick();
        // The video button records an opened chat with call type 2, carrying the row's age as text
        // and the rank list as its source.
        assertEquals(2, opened.get(0).getCallType());
        assertEquals("24", opened.get(0).getUser().getAge());
        assertEquals("user_rank_list", ChatOpenEvent.source);
        row.findViewById(R.id.img_hi).performClick();
        assertTrue(hiSentTo(asha.uid));
        // top is the adapter's own item, so a successful hi updates its sayHiStatus to 1 in place.
        assertEquals(1, top.getSayHiStatus());

        // The second tab shows the heroes list, where the gift's sender is the single row.
        activity.findViewById(R.id.tv_tab_second).performClick();
        await(() -> list(activity, RankHreosAdapter.class) != null && rows(list(activity, RankHreosAdapter.class)).size() == 1);
        assertEquals(me.uid, rows(list(activity, RankHreosAdapter.class)).get(0).getUid());
    }
}
