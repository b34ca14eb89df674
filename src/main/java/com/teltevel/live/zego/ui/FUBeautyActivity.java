/*
 * Builds its screen in code: a single TextView holding the beauty title string is the whole
 * content view.
 */
package com.teltevel.live.zego.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * The camera beauty settings.
 */
public class FUBeautyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.beauty_title);
        setContentView(text);
    }
}
