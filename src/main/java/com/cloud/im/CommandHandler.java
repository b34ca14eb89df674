package com.cloud.im;

import com.cloud.im.model.message.CmdType;

/**
 * Receives the commands that chat messages carry.
 */
public interface CommandHandler {
    void onCommand(CmdType type, Object info);
}
