/*
 * Shows only the order-records title as a single text view; start opens it.
 */
package com.teltevel.live.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * The user's purchase orders.
 */
public class OrderRecordsActivity extends AppCompatActivity {

    public static void start(Context context) {
        // No FLAG_ACTIVITY_NEW_TASK is added, so start expects an Activity context.
        Intent intent = new Intent(context, OrderRecordsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.order_records_title);
        setContentView(text);
    }
}
