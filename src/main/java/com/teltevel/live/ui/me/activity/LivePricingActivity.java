/*
 * Shows a bare text view with the pricing title and, on the next line, the call price from the
 * user info kept in AppPrefs. The value is read once in onCreate, so it does not change while the
 * screen stays open.
 */
package com.teltevel.live.ui.me.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;
import com.teltevel.live.prefs.AppPrefs;

/**
 * An anchor's call price.
 */
public class LivePricingActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LivePricingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.live_pricing_title);
        // The price is appended as a raw integer, with no unit or formatting.
        text.append("\n" + AppPrefs.getInstance().getUserInfo().getCallPrice());
        setContentView(text);
    }
}
