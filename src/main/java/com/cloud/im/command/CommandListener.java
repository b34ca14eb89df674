package com.cloud.im.command;

import com.cloud.im.model.message.CmdType;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;

/**
 * Server commands and received gifts, handed over on the main thread.
 */
public interface CommandListener {
    void onCommand(CmdType cmdType, Object object);

    void onGiftMessage(ChatMessage message, MsgGiftEntity data);
}
