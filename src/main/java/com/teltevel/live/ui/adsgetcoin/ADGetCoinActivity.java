/*
 * Displays only a title string as its content; the static start builds the explicit intent and
 * opens the screen from the caller's context.
 */
package com.teltevel.live.ui.adsgetcoin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * Free gems for watching ads.
 */
public class ADGetCoinActivity extends AppCompatActivity {

    public static void start(Context context) {
        // No NEW_TASK flag is added, so callers should pass an Activity context.
        Intent intent = new Intent(context, ADGetCoinActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.ad_get_coin_title);
        setContentView(text);
    }
}
