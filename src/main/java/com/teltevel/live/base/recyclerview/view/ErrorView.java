/*
 * A centred text view that shows the list error string; after setOnRetryListener, a tap calls the
 * listener's onRetry.
 */
package com.teltevel.live.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.teltevel.live.R;

/**
 * The "could not load" state of a list; a tap retries.
 */
public class ErrorView extends TextView {

    public interface OnRetryListener {
        void onRetry();
    }

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText(R.string.list_error_anchor);
    }

    public void setOnRetryListener(OnRetryListener listener) {
        // Each call replaces the view's click listener, and every tap calls onRetry again.
        setOnClickListener(v -> listener.onRetry());
    }
}
