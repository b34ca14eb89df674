/*
 * Drives a voice intro's playing look. start makes the icon's alpha pulse between full and 0.3,
 * and once a second it lowers the number in the time view by one until that number reaches 0. stop
 * clears both.
 */
package com.teltevel.live.utils;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The voice intro's playing state: the icon pulses and the seconds shown count down to 0.
 */
public class AnimHelper {
    private final TextView timeView;
    private final ImageView imageView;
    private final Runnable countDown = this::countDown;

    public AnimHelper(TextView timeView, ImageView imageView) {
        this.timeView = timeView;
        this.imageView = imageView;
    }

    public void start() {
        // Stopping first drops any countdown already queued, so calling start twice does not tick
        // twice a second.
        stop();
        AlphaAnimation pulse = new AlphaAnimation(1f, 0.3f);
        pulse.setDuration(500);
        pulse.setRepeatMode(Animation.REVERSE);
        pulse.setRepeatCount(Animation.INFINITE);
        imageView.startAnimation(pulse);
        timeView.postDelayed(countDown, 1000);
    }

    public void stop() {
        imageView.clearAnimation();
        timeView.removeCallbacks(countDown);
    }

    /** The text reads like 12''. */
    private void countDown() {
        // Every non-digit is stripped, so 12'' gives 12 and the view then shows 11''. Text with no
        // digits counts as 0, so the countdown ends without posting again.
        String digits = timeView.getText().toString().replaceAll("\\D", "");
        int seconds = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        if (seconds > 0) {
            timeView.setText(String.format("%s''", seconds - 1));
            timeView.postDelayed(countDown, 1000);
        }
    }
}
