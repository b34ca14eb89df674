package com.cloud.im.ui.widget.livemsg;

import android.view.View;

import com.cloud.im.model.live.LiveMessage;

/**
 * A long press on an audio-room message row.
 */
public interface LiveMsgItemLongClickCallback {
    void onItemLongClick(View view, String action, LiveMessage msg, int position);
}
