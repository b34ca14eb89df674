package com.cloud.im.model.notify;

import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.cloud.im.model.newmsg.ChatMessage;

import java.util.List;

/**
 * The content of a push payload: messages, calls and notices.
 */
public class NotifyBundle {
    public List<ChatMessage> messages;
    public List<IMMediaCallConnectInfo> mediaCalls;
    public List<SysNotify> sysNotifies;
    public List<SysNotify> otherNotifies;
}
