/*
 * Receives a day label and start and end timestamps as intent extras, and shows the records title
 * followed by the range formatted with DateFormatUtil.formatTimestamp. Nothing is loaded; the
 * screen shows only what the intent carried.
 */
package com.teltevel.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;
import com.teltevel.live.ui.me.dialog.DateFormatUtil;

/**
 * An anchor's coin records for a date range.
 */
public class RecordsActivity extends AppCompatActivity {

    /**
     * The keys "startTime" and "endTime" must match the ones onCreate reads, and both times are
     * passed as longs.
     */
    public static void start(Context context, String day, long startTime, long endTime) {
        context.startActivity(new Intent(context, RecordsActivity.class).putExtra("day", day)
                .putExtra("startTime", startTime).putExtra("endTime", endTime));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.records_title);
        // A missing time extra falls back to 0, which is then formatted like any other timestamp.
        text.append("\n" + DateFormatUtil.formatTimestamp(getIntent().getLongExtra("startTime", 0)) + " - "
                + DateFormatUtil.formatTimestamp(getIntent().getLongExtra("endTime", 0)));
        setContentView(text);
    }
}
