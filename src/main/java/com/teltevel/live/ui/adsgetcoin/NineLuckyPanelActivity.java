/*
 * Displays only the lucky-draw title string as its whole content; no start helper exists, so
 * callers build its intent themselves.
 */
package com.teltevel.live.ui.adsgetcoin;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * The lucky-draw panel.
 */
public class NineLuckyPanelActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.nine_lucky_title);
        setContentView(text);
    }
}
