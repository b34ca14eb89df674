/*
 * Opened through start, it shows a single text view with the settings title. No setting is read or
 * changed in this code.
 */
package com.teltevel.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * The app's settings.
 */
public class SettingActivity extends AppCompatActivity {

    /**
     * Takes any Context and passes nothing to the screen: the intent has no extras and no flags.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.setting_title);
        setContentView(text);
    }
}
