package com.teltevel.live.base.recyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.teltevel.live.R;

/**
 * The "nothing here" state of a list; a tap asks for the list again.
 */
public class EmptyView extends TextView {

    public interface OnEmptyListener {
        void onEmpty();
    }

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setEmptyType(0);
    }

    /** The kind of list that is empty; the user lists (type 0) are the only kind shown here. */
    public void setEmptyType(int type) {
        setText(R.string.list_empty_anchor);
    }

    public void setOnEmptyListener(OnEmptyListener listener) {
        setOnClickListener(v -> listener.onEmpty());
    }
}
