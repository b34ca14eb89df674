/*
 * Opens a screen that shows a title string and, on the next line, the url it was started with, as
 * plain text.
 */
package com.teltevel.live.base.common.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * An H5 game page.
 */
public class H5GameActivity extends AppCompatActivity {

    public static void start(Context context, String url, String title) {
        // The new-task flag is always added, which lets callers start this screen from a context
        // that is not an activity.
        context.startActivity(new Intent(context, H5GameActivity.class).putExtra("url", url)
                .putExtra("title", title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.h5_game_title);
        // A start without a url extra shows the word null here, because a null string is appended
        // as "null".
        text.append("\n" + getIntent().getStringExtra("url"));
        setContentView(text);
    }
}
