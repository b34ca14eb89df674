/*
 * start opens the screen; onCreate shows only the sign-in title, as a single text view that forms
 * the whole content.
 */
package com.teltevel.live.ui.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * The daily sign-in rewards.
 */
public class DailySignInActivity extends AppCompatActivity {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, DailySignInActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.daily_sign_in_title);
        setContentView(text);
    }
}
