package com.cloud.im.ui.widget.livevideo;

import android.view.View;

import com.cloud.im.model.newmsg.ChatMessage;

/**
 * A tap on an action of a row (e.g. "ACTION_CLICK_TRANSLATE") of the call's chat.
 */
public interface LiveVideoItemClickListener {
    void onItemClick(View view, String action, ChatMessage message, int position);
}
