/*
 * Displays only the announcement title string as its content; start opens it from the caller's
 * context.
 */
package com.teltevel.live.ui.announcement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * The system announcements.
 */
public class AnnouncementActivity extends AppCompatActivity {

    public static void start(Context context) {
        // No NEW_TASK flag is set, so the context passed should be an Activity.
        Intent intent = new Intent(context, AnnouncementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.announcement_title);
        setContentView(text);
    }
}
