/*
 * Shows the offer layout and closes on a tap anywhere in the content area; start opens it from any
 * Context.
 */
package com.teltevel.live.ui.limited;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * The limited-time gems offer page.
 */
public class LimitedGemsActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LimitedGemsActivity.class);
        // An activity started from a Context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK,
        // or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_limited_gems);
        findViewById(android.R.id.content).setOnClickListener(v -> finish());
    }
}
