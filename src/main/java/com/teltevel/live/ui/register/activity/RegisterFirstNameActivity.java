/*
 * start launches the activity with a type extra; onCreate shows only the first-name title, as a
 * single text view that forms the whole content.
 */
package com.teltevel.live.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * Enters the user's first name for the host authentication.
 */
public class RegisterFirstNameActivity extends AppCompatActivity {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, RegisterFirstNameActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.register_first_name_title);
        setContentView(text);
    }
}
