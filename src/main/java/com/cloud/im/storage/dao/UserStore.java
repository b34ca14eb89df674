/*
 * Looks up chat peers by user id. A user saved through saveUser wins. Otherwise a profile is built
 * from the received messages of the conversation stored under that same id.
 */
package com.cloud.im.storage.dao;

import com.cloud.im.model.message.ChatDirection;
import com.cloud.im.model.newmsg.ChatMessage;
import com.cloud.im.storage.conversation.ConversationRepository;
import com.cloud.im.user.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat peers met in this process, by user id.
 */
public class UserStore {

    private static final UserStore INSTANCE = new UserStore();
    private final Map<Long, UserInfo> users = new HashMap<>();

    public static UserStore getInstance() {
        return INSTANCE;
    }

    /** A saved user, else the sender of a message received from uid, else null. */
    public synchronized UserInfo getUser(long uid) {
        UserInfo user = users.get(uid);
        if (user == null) {
            // Every matching message rebuilds the user, so the last received one in stored order
            // supplies the name, avatar and profile. The built user is not put into the map, so it
            // is built again on each call.
            for (ChatMessage message : ConversationRepository.getInstance().getMessages(uid)) {
                if (message.direction == ChatDirection.RECV && message.fromId == uid) {
                    user = new UserInfo();
                    user.setUserId(uid);
                    user.setUserName(message.fromNick);
                    user.setAvatar(message.avater);
                    if (message.senderInfo != null) {
                        user.setAge(message.senderInfo.age);
                        user.setCountryCode(message.senderInfo.country);
                        user.setCountryIcon(message.senderInfo.countryIcon);
                    }
                }
            }
        }
        return user;
    }

    public synchronized void saveUser(UserInfo user) {
        users.put(user.getUserId(), user);
    }
}
