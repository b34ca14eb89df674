package com.cloud.im.storage.dao;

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

    public synchronized UserInfo getUser(long uid) {
        return users.get(uid);
    }

    public synchronized void saveUser(UserInfo user) {
        users.put(user.getUserId(), user);
    }
}
