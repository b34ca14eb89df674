package com.teltevel.live.ui.message.gift;

import com.cloud.im.model.newmsg.ChatMessage;
import com.teltevel.live.utils.ToastUtils;

/**
 * The banner of a gift sent to all users: the sender and the gift text over the top screen.
 */
public class GlobalGiftView {

    public static void show(ChatMessage chat) {
        ToastUtils.showMessage(true, chat.fromNick, chat.content, chat.avater, null);
    }
}
