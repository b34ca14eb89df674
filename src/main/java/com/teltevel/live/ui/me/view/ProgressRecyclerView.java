/*
 * A RecyclerView with no added behavior: both constructors pass their arguments straight to
 * RecyclerView's matching constructors.
 */
package com.teltevel.live.ui.me.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** A list of records. */
public class ProgressRecyclerView extends RecyclerView {

    public ProgressRecyclerView(Context context) {
        super(context);
    }

    public ProgressRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
