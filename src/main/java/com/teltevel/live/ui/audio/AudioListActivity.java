/*
 * Displays only the audio list title string; start opens it in a new task, so any context works.
 */
package com.teltevel.live.ui.audio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * The list of audio rooms.
 */
public class AudioListActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AudioListActivity.class);
        // Android refuses to start an activity from a non-Activity context, such as the
        // application, without this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.audio_list_title);
        setContentView(text);
    }
}
