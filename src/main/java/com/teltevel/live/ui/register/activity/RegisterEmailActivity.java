/*
 * Builds its form in code: an email field and a confirm button. Confirm ignores blank input;
 * otherwise it stores the trimmed text in the MeInfo singleton, posts a string event on the
 * default EventBus and closes.
 */
package com.teltevel.live.ui.register.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;
import com.teltevel.live.ui.me.bean.MeInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks for the user's email. Opened from the Me tab (type 2), it keeps the email in MeInfo and
 * asks the Me tab to bind it.
 */
public class RegisterEmailActivity extends AppCompatActivity {

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context passed in should be an Activity.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, RegisterEmailActivity.class).putExtra("type", type));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.register_email_title);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText email = new EditText(this);
        // Giving the field an id lets Android save and restore its text when the activity is
        // re-created.
        email.setId(R.id.et_email);
        email.setHint(R.string.register_email_title);
        Button ok = new Button(this);
        ok.setId(R.id.tv_confirm);
        ok.setText(R.string.sure);
        ok.setOnClickListener(v -> {
            String text = email.getText().toString().trim();
            // Whitespace-only input is empty after trimming, so nothing is saved and the screen
            // stays open.
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // MeInfo is written before the post, so subscribers can read the email while handling
            // the event.
            MeInfo.getInstance().setEmail(text);
            // Subscribers compare against this exact string.
            EventBus.getDefault().post("EVENT_ME_USERNAME_ADD_EAMIL");
            finish();
        });
        root.addView(email);
        root.addView(ok);
        setContentView(root);
    }
}
