/*
 * Shows the signed-in user's wallet as one plain text view: a title line, then the gem, coin and
 * diamond counts from the stored user info, separated by slashes.
 */
package com.teltevel.live.ui.wallets;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.teltevel.live.R;
import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.live.ui.me.bean.UserInfo;

/**
 * The wallet: the user's gem, coin and diamond balances.
 */
public class WalletsActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, WalletsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(R.string.wallets_title);
        // The counts are read once from AppPrefs when the activity is created, and nothing here
        // updates the text afterwards.
        UserInfo user = AppPrefs.getInstance().getUserInfo();
        text.append("\n" + user.getGems() + " / " + user.getCoins() + " / " + user.getDiamonds());
        setContentView(text);
    }
}
