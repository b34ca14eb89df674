/*
 * Callback that hands one ChatMessage to onMessage.
 */
package com.cloud.im;

import com.cloud.im.model.newmsg.ChatMessage;

public interface MessageListener {
	void onMessage(ChatMessage message);
}
