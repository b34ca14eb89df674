/*
 * start(Context, String, int) launches the activity with the video URL and status as extras named
 * url and status. onCreate shows the video_preview_title string and the URL on a new line; the
 * status extra is never read.
 */
package com.teltevel.live.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * Plays an anchor's intro video with its review status.
 */
public class VideoPreviewActivity extends AppCompatActivity {

    public static void start(Context context, String url, int status) {
        context.startActivity(new Intent(context, VideoPreviewActivity.class).putExtra("url", url)
                .putExtra("status", status));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.video_preview_title);
        // A missing url extra yields null, and the string concatenation shows it as the text null.
        text.append("\n" + getIntent().getStringExtra("url"));
        setContentView(text);
    }
}
