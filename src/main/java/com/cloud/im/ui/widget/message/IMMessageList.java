package com.cloud.im.ui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** The chat's message list. */
public class IMMessageList extends RecyclerView {

    public IMMessageList(Context context) {
        super(context);
    }

    public IMMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
