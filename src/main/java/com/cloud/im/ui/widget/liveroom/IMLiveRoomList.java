package com.cloud.im.ui.widget.liveroom;

import android.content.Context;
import android.util.AttributeSet;
import androidx.recyclerview.widget.RecyclerView;

/** The live room's message list. */
public class IMLiveRoomList extends RecyclerView {

    public IMLiveRoomList(Context context) {
        super(context);
    }

    public IMLiveRoomList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
