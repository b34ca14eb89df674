/*
 * Shows the stored splash banner image cropped to fill the screen, and closes on a tap or when a
 * finish posted on the main-thread handler runs.
 */
package com.teltevel.live.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.teltevel.live.prefs.AppPrefs;

/**
 * The splash banner over the home screen: the server's banner image for three seconds, or until
 * tapped.
 */
public class SplashBannerActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        Glide.with(this).load(AppPrefs.getInstance().getSplashBannerInfo().getBanner()).into(image);
        // The delay is 3000 ms. A tap may finish sooner, so onDestroy clears this pending call.
        handler.postDelayed(this::finish, 3000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message of this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
