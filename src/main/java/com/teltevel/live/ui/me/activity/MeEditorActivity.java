/*
 * Shows only a text view with the editor title. No profile field is read or written here, and
 * there is no start helper, so callers build their own intent.
 */
package com.teltevel.live.ui.me.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;

/**
 * Edits the signed-in user's profile.
 */
public class MeEditorActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.me_editor_title);
        setContentView(text);
    }
}
