/*
 * Checks that SlideBar maps touch positions to letters and reports each one through its listener.
 */
package com.teltevel.live.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SlideBarTest {

    @Test
    public void touchReportsTheLetterUnderIt() {
        SlideBar bar = new SlideBar(RuntimeEnvironment.getApplication(), null);
        List<String> letters = new ArrayList<>();
        bar.setOnTouchingLetterChangedListener(letters::add);
        bar.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(580, View.MeasureSpec.EXACTLY));
        // A height of 580 fits 27 rows of 20 px with 20 px above and below: 20 + 27 × 20 + 20 =
        // 580.
        bar.layout(0, 0, bar.getMeasuredWidth(), 580);

        // 27 rows of 20 px below half the 40 px thumb: y = 20 + 20 * 2.5 is the middle of "C".
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 70, 0));
        // The move to y = 550 gives (550 − 20) / 20 = 26.5, inside the 27th and last row, reported
        // as "#"; the listener sees the two letters in touch order.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 550, 0));

        assertEquals(List.of("C", "#"), letters);
    }
}
