/*
 * Started through start(Context), which adds no extras. onCreate sets a single TextView showing
 * the video_record_title string as the whole content view.
 */
package com.teltevel.live.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * Records an anchor's intro video.
 */
public class FUVideoRecordActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, FUVideoRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen is built in code, with no layout resource.
        TextView text = new TextView(this);
        text.setText(R.string.video_record_title);
        setContentView(text);
    }
}
