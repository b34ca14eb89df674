package com.teltevel.live.ui.limited;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.teltevel.live.ui.limited.manager.LimitedGemsManager;

/**
 * The limited-time gems offer banner: shows the time left and opens the offer page on a tap.
 */
public class LimitedTimeView extends TextView {
    private int type;

    public LimitedTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> LimitedGemsActivity.start(getContext()));
    }

    /** Where the banner stands (1001: home), for the offer page's analytics. */
    public void setType(int type) {
        this.type = type;
        long left = LimitedGemsManager.getInstance().getTimeLeft() / 1000;
        setText(String.format(java.util.Locale.ENGLISH, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
    }
}
