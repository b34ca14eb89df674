package com.teltevel.live.ui.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * A user's public profile.
 */
public class DetailsActivity extends AppCompatActivity {

    public static void startDetailsActivity(Context context, long userId, int from) {
        context.startActivity(new Intent(context, DetailsActivity.class).putExtra("userId", userId)
                .putExtra("from", from));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.details_title);
        text.append("\n" + getIntent().getLongExtra("userId", 0));
        setContentView(text);
    }
}
