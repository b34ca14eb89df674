/*
 * Tests the coin and live report screen of a signed-in type-5 account against an in-process server
 * that holds one finished stream and 25 gifts of 50 coins each, so every total the tests expect is
 * 25 × 50 = 1250. The tests find the screen's two report pages by fragment class. They set date
 * ranges through the fragment's own picker dialog by turning its number wheels, then search and
 * wait on the main looper until the rows change. The activity is torn down after each test and
 * before the base class stops the server.
 */
package com.teltevel.live.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.teltevel.live.R;
import com.teltevel.live.ui.me.activity.CoinDateActivity;
import com.teltevel.live.ui.me.dialog.DatePickerDialog;
import com.teltevel.live.ui.me.fragment.CoinDetailFragment;
import com.teltevel.live.ui.me.fragment.LiveDetailFragment;
import com.teltevel.standin.StandInState;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveReportTest extends MeTestBase {
    private org.robolectric.android.controller.ActivityController<CoinDateActivity> controller;
    private CoinDateActivity screen;

    @Before
    public void openReport() {
        // The server's data is built before the activity is built, so the screen's first requests
        // already see the stream and the gifts.
        signIn("Ana", 5);
        // The 10,000 balance covers the 1250 coins given below.
        StandInState.Account fan = server.state.createAccount("Fan", 10_000);
        StandInState.Stream stream = new StandInState.Stream();
        stream.streamId = server.state.nextId();
        stream.uid = me.uid;
        // The stream lasts 3,725,000 ms, which is 3725 s or 1 h 2 min 5 s, the "01:02:05" the live
        // page must show.
        stream.start = System.currentTimeMillis() - 3_725_000;
        stream.end = System.currentTimeMillis();
        server.state.streams.put(stream.streamId, stream);
        for (int i = 0; i < 25; i++) {
            server.state.sendGift(fan.uid, me.uid, "1", 50, stream.streamId);
        }
        // setup() takes the activity through create, start and resume, so its pages are attached
        // when the tests look them up.
        controller = Robolectric.buildActivity(CoinDateActivity.class).setup();
        screen = controller.get();
    }

    /** Closes the screen before the server stops, so its lists stop loading. */
    @org.junit.After
    public void closeReport() {
        // JUnit runs a subclass's @After before its superclass's, so this teardown finishes before
        // stopServer. The calls follow the lifecycle order from resumed to destroyed.
        controller.pause().stop().destroy();
    }

    /**
     * Returns the view of the first attached fragment of the given class. If none is attached it
     * fails with that class as the message.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type);
    }

    /** Opens the range field's DatePickerDialog, turns its wheels to the day, confirms. */
    private void pick(View fragmentView, int fieldId, Calendar day) {
        // The field must be laid out with a non-zero height before the click can reach it.
        layout(screen.getWindow().getDecorView());
        assertTrue(fragmentView.findViewById(fieldId).getHeight() > 0);
        fragmentView.findViewById(fieldId).performClick();
        // Idling lets the click add the dialog fragment before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog is a child of the page's own fragment, found by matching its view with the
        // view that was passed in.
        Fragment owner = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && f.getView() == fragmentView).findFirst().get();
        DatePickerDialog dialog = (DatePickerDialog) owner.getChildFragmentManager().getFragments().get(0);
        // The three wheels sit in the second child of the grandparent of the cancel-id view. They
        // are taken in order as year, month and day.
        ViewGroup wheels = (ViewGroup) ((ViewGroup) dialog.getView().findViewById(R.id.fragmen_fragment)
                .findViewById(R.id.cancel).getParent().getParent()).getChildAt(1);
        ((NumberPicker) wheels.getChildAt(0)).setValue(day.get(Calendar.YEAR));
        ((NumberPicker) wheels.getChildAt(1)).setValue(day.get(Calendar.MONTH) + 1);
        ((NumberPicker) wheels.getChildAt(2)).setValue(day.get(Calendar.DAY_OF_MONTH));
        // The cancel-id view is the one that applies the date. After the idle, the field shows the
        // chosen day.
        dialog.getView().findViewById(R.id.cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calendar.add rolls over month and year edges, so 20 days back from the 5th lands in the
     * month before.
     */
    private static Calendar daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return c;
    }

    @Test
    public void showsTheLevelTimeline() {
        RecyclerView levels = screen.findViewById(R.id.report_task_rv);
        waitFor(() -> levels.getAdapter() != null);
        assertEquals(4, levels.getAdapter().getItemCount());
        assertEquals("1250", ((TextView) screen.findViewById(R.id.total_coins_tv)).getText().toString());
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) screen.findViewById(R.id.card_view_pager)).getCurrentItem());
    }

    @Test
    public void drawsIncomeForThePickedRangeAsAPie() {
        View coin = page(CoinDetailFragment.class);
        TextView total = coin.findViewById(R.id.tv_coin);
        // The default range contains today's gifts, so the page shows 1250 in one line row and in
        // the pie.
        waitFor(() -> "1250".equals(total.getText().toString()));
        assertEquals(1, childCount(coin.findViewById(R.id.line_item)));
        assertEquals(1250f, ((PieChart) coin.findViewById(R.id.m_pie_chart)).getData().getDataSet().getYValueSum(), 0f);

        // The range from 20 to 10 days ago excludes gifts sent just now, so after the search the
        // total drops to 0 and a single row is still shown.
        pick(coin, R.id.time_start, daysAgo(20));
        pick(coin, R.id.time_end, daysAgo(10));
        coin.findViewById(R.id.tv_search).performClick();
        waitFor(() -> "0".equals(total.getText().toString()));
        assertEquals(1, childCount(coin.findViewById(R.id.line_item)));
    }

    @Test
    public void endBeforeStartIsHeldAtTheStart() {
        View coin = page(CoinDetailFragment.class);
        pick(coin, R.id.time_start, daysAgo(3));
        // The end date comes before the start date, and the page keeps it at the start date.
        pick(coin, R.id.time_end, daysAgo(5));
        assertEquals(((TextView) coin.findViewById(R.id.time_start)).getText().toString(),
                ((TextView) coin.findViewById(R.id.time_end)).getText().toString());
    }

    @Test
    public void showsLiveTimeGiftTotalAndPagedGifts() {
        View live = page(LiveDetailFragment.class);
        TextView time = live.findViewById(R.id.time);
        RecyclerView gifts = live.findViewById(R.id.recycle_view);
        waitFor(() -> "01:02:05".equals(time.getText().toString()));
        assertEquals("1250", ((TextView) live.findViewById(R.id.gift)).getText().toString());
        // Each layout binds more rows, and the list keeps loading pages until all 25 gifts are in
        // the adapter.
        waitFor(() -> {
            layout(gifts);
            return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) gifts.getAdapter()).getData().size() == 25;
        });
        // The empty third page ends paging: the last row shows the end.
        waitFor(() -> {
            layout(gifts);
            View end = gifts.getChildAt(gifts.getChildCount() - 1).findViewById(R.id.load_more_end);
            return end != null && end.getVisibility() == View.VISIBLE;
        });
    }

    @Test
    public void searchingOfflineHidesTheLoadingOverlay() {
        View live = page(LiveDetailFragment.class);
        TextView time = live.findViewById(R.id.time);
        waitFor(() -> "01:02:05".equals(time.getText().toString()));
        ConnectivityManager network = screen.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        live.findViewById(R.id.tv_search).performClick();
        // The overlay is read at once after the click, before the looper runs, so it shows what
        // the offline path sets at the same moment.
        int overlay = screen.findViewById(R.id.fl_loading).getVisibility();
        // Online again before the looper idles: offline, the list's load-more row asks again forever.
        shadowOf(network).setActiveNetworkInfo(online);
        assertEquals(View.GONE, overlay);
    }
}
