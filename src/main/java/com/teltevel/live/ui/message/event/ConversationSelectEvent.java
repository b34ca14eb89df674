package com.teltevel.live.ui.message.event;

/**
 * A conversation was picked in one list; other lists select it too. Type 0 comes from the live
 * room's inbox.
 */
public class ConversationSelectEvent {
    public final int type;
    public final long convId;

    public ConversationSelectEvent(int type, long convId) {
        this.type = type;
        this.convId = convId;
    }
}
