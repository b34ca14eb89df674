package com.cloud.im.command;

import com.cloud.im.CommandHandler;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.model.newmsg.MsgGiftEntity;
import com.cloud.im.model.newmsg.VideoPreloadEntity;

/**
 * A CommandHandler that also gets the global gifts and video preloads that messages carry.
 */
public abstract class CommandCallback implements CommandHandler {
    public abstract void onGlobalGift(ChatMessage chat, MsgGiftEntity entity);

    public abstract void onVideoPreload(VideoPreloadEntity preloadEntity);
}
