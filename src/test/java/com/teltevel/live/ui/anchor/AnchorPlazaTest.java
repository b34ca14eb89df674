/*
 * Hosts the anchor plaza fragments through AnchorTestBase and checks both the rich-user list and
 * the online-anchor list against its server. The rich list follows isOpenRich in the stored
 * config. When it is on, the list pages users under a banner header; when it is off, it shows a
 * prompt that opens a web page instead. The online list filters by nation and offers hi, video and
 * voice actions. Their effects are read back through hiSentTo, the server's recorded events and
 * the opened list. Most steps await list sizes, because the data arrives from the server
 * asynchronously.
 */
package com.teltevel.live.ui.anchor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.teltevel.live.R;
import com.teltevel.live.api.model.ConfigInfoResponse;
import com.teltevel.live.base.common.web.WebViewActivity;
import com.teltevel.live.base.recyclerview.view.MultiStateView;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.anchor.adapter.AnchorSquareAdapter;
import com.teltevel.live.ui.anchor.adapter.AnchorSquareRichAdapter;
import com.teltevel.live.ui.anchor.bean.AnchorSquareItem2;
import com.teltevel.live.ui.event.ChatOpenEvent;
import com.teltevel.live.ui.anchor.fragment.RichAnchorPlazaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;

@RunWith(RobolectricTestRunner.class)
public class AnchorPlazaTest extends AnchorTestBase {

    /**
     * Stores a config whose only set field is isOpenRich, the switch the rich fragment follows.
     */
    private static void richEnabled(boolean enabled) {
        AppPrefs.getInstance().setConfigInfo(new Gson().fromJson("{\"isOpenRich\":" + enabled + "}",
                ConfigInfoResponse.class));
    }

    private static AnchorSquareRichAdapter richAdapter(View root) {
        return (AnchorSquareRichAdapter) root.<RecyclerView>findViewById(R.id.recycler).getAdapter();
    }

    @Test
    public void richUsersWithBannersAndSayHi() throws Exception {
        richEnabled(true);
        View root = host(RichAnchorPlazaFragment.newInstance()).findViewById(R.id.multi_view);
        // The server is expected to hold two rich users at first, with Ravi first.
        await(() -> richAdapter(root).getData().size() == 2);
        assertEquals("Ravi", richAdapter(root).getData().get(0).getName());
        // The banner is the single header, so data row 0 sits at adapter position 1.
        assertEquals(1, richAdapter(root).getHeaderLayoutCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.viewpager_banner).getVisibility());

        RecyclerView list = root.findViewById(R.id.recycler);
        long uid = richAdapter(root).getData().get(0).getUid();
        // Adapter position 1 is the first data row, just past the banner header. Its hi button
        // must send a hi to that user, set hiStatus to 1 and make the server record a Say_hi_click
        // event.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img_hi).performClick();
        assertTrue(hiSentTo(uid));
        assertEquals(1, richAdapter(root).getData().get(0).getHiStatus());
        await(() -> server.state.events.stream().anyMatch(e -> "Say_hi_click".equals(e.get("event"))));
    }

    @Test
    public void bannerShowsItsPictureAndATapOpensItsPage() throws Exception {
        richEnabled(true);
        FragmentActivity activity = host(RichAnchorPlazaFragment.newInstance());
        await(() -> activity.findViewById(R.id.viewpager_banner) != null);
        ViewGroup pager = activity.findViewById(R.id.viewpager_banner);
        // Waits until the pager has a page whose image has been decoded into a BitmapDrawable, and
        // only then reads its pixel.
        await(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        Bitmap picture = ((BitmapDrawable) ((ImageView) pager.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(0xFFFFB300, picture.getPixel(0, 0));
        // Tapping the page opens WebViewActivity with the banner's page URL under the server's
        // files path.
        pager.getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.getApiUrl() + "files/banner-rich.html", next.getStringExtra("url"));
    }

    @Test
    public void richFeatureOffShowsWebPageInstead() throws Exception {
        richEnabled(false);
        AppPrefs.getInstance().setRichBackUrl("https://rich.example/?uid={0}");
        FragmentActivity activity = host(RichAnchorPlazaFragment.newInstance());
        await(() -> activity.findViewById(R.id.multi_view) != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // With isOpenRich false, con_click is shown, no rich rows are loaded, and tv_click opens
        // WebViewActivity.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.con_click).getVisibility());
        assertTrue(richAdapter(activity.findViewById(R.id.multi_view)).getData().isEmpty());
        activity.findViewById(R.id.tv_click).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pagesFollowEachOtherWithEachUserOnce() throws Exception {
        richEnabled(true);
        // 23 added accounts plus the two already present make 25 rich users.
        for (int i = 0; i < 23; i++) {
            server.state.createAccount("R" + i, 10 + i);
        }
        View root = host(RichAnchorPlazaFragment.newInstance()).findViewById(R.id.multi_view);
        // 25 rich users: a page of 20, then the load-more row asks for the last 5.
        await(() -> richAdapter(root).getData().size() == 25);
        // Counting distinct uids checks that the second page repeats no user from the first.
        long distinct = richAdapter(root).getData().stream().map(u -> u.getUid()).distinct().count();
        assertEquals(25, distinct);
        // Once both pages are in, the state view must show content.
        assertEquals(MultiStateView.VIEW_STATE_CONTENT, ((MultiStateView) root).getViewState());
    }

    @Test
    public void aHiFromTheOnlineListLeavesTheRichRowsAsTheyWere() throws Exception {
        richEnabled(true);
        View rich = host(RichAnchorPlazaFragment.newInstance()).findViewById(R.id.multi_view);
        await(() -> richAdapter(rich).getData().size() == 2);
        // Both fragments are hosted together. The online list is the refresh view inside the
        // plaza's view pager.
        View online = host(new AnchorPlazaFragment(true)).findViewById(R.id.view_pager).findViewById(R.id.refresh);
        await(() -> onlineAdapter(online).getData().size() == 2);
        online.<RecyclerView>findViewById(R.id.recycler).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.img_hi).performClick();
        // The online item takes hiState 1 while the first rich item keeps hiStatus 0, so a hi from
        // one list does not change the other list's rows.
        assertEquals(1, onlineAdapter(online).getData().get(0).getHiState());
        assertEquals(0, richAdapter(rich).getData().get(0).getHiStatus());
    }

    /**
     * Returns the online fragment's adapter, found under R.id.recycler the same way as the rich
     * one.
     */
    private static AnchorSquareAdapter onlineAdapter(View root) {
        return (AnchorSquareAdapter) root.<RecyclerView>findViewById(R.id.recycler).getAdapter();
    }

    @Test
    public void onlineAnchorsByNationWithHiVideoAndVoice() throws Exception {
        AnchorPlazaFragment plaza = new AnchorPlazaFragment(true);
        FragmentActivity activity = host(plaza);
        View root = activity.findViewById(R.id.view_pager).findViewById(R.id.refresh);
        await(() -> onlineAdapter(root).getData().size() == 2);
        RecyclerView nations = root.findViewById(R.id.recycler_nation);
        // Four nation entries are expected, and the one at adapter position 2 is clicked.
        await(() -> nations.getAdapter().getItemCount() == 4);

        // PH: only Bea.
        nations.findViewHolderForAdapterPosition(2).itemView.performClick();
        await(() -> onlineAdapter(root).getData().size() == 1);
        AnchorSquareItem2 bea = onlineAdapter(root).getData().get(0);
        assertEquals("Bea", bea.getName());

        View row = root.<RecyclerView>findViewById(R.id.recycler).findViewHolderForAdapterPosition(1).itemView;
        // The age text is expected to read as a space, a comma and then 27.
        assertEquals(" ,27", ((android.widget.TextView) row.findViewById(R.id.tv_age)).getText().toString());
        row.findViewById(R.id.img_hi).performClick();
        assertTrue(hiSentTo(bea.getUid()));
        assertEquals(1, bea.getHiState());
        // Video and then voice each open one call: call type 2 for the video button and 1 for the
        // voice button, both with the row's user. ChatOpenEvent.source then names the square as
        // the origin.
        row.findViewById(R.id.img_video).performClick();
        row.findViewById(R.id.img_voice).performClick();
        assertEquals(2, opened.size());
        assertEquals(2, opened.get(0).getCallType());
        assertEquals(1, opened.get(1).getCallType());
        assertEquals(bea.getUid(), opened.get(1).getUser().getUserId());
        assertEquals("user_anchor_square", ChatOpenEvent.source);

        // goPage(1) moves the plaza's view pager to its second page.
        plaza.goPage(1);
        assertEquals(1, activity.<androidx.viewpager.widget.ViewPager>findViewById(R.id.view_pager).getCurrentItem());
    }
}
