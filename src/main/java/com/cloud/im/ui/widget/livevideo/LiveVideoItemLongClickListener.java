package com.cloud.im.ui.widget.livevideo;

import android.view.View;

import com.cloud.im.model.newmsg.ChatMessage;

/**
 * A long press on a row of the call's chat.
 */
public interface LiveVideoItemLongClickListener {
    void onItemLongClick(View view, String action, ChatMessage message, int position);
}
