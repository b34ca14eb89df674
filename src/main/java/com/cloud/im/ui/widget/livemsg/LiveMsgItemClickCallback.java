package com.cloud.im.ui.widget.livemsg;

import android.view.View;

import com.cloud.im.model.live.LiveMessage;

/**
 * A tap on an audio-room message row.
 */
public interface LiveMsgItemClickCallback {
    void onItemClick(View view, String action, LiveMessage msg, int position);
}
