package com.cloud.im.ui.widget.conversion;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** The list of conversations. */
public class IMConversationList extends RecyclerView {

    public IMConversationList(Context context) {
        super(context);
    }

    public IMConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
