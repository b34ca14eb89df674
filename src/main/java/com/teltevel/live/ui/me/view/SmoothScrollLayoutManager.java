/*
 * A LinearLayoutManager with nothing overridden: its one constructor hands the context,
 * orientation and reverse-layout flag to the parent unchanged.
 */
package com.teltevel.live.ui.me.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The level timeline's layout manager.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public SmoothScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
