package com.teltevel.live.ui.audio.cache;

import com.teltevel.live.api.model.RoomInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Voice rooms kept while their float window is hidden, by room id.
 */
public class AudioFloatCache {
    private static final Map<String, RoomInfo> ROOMS = new ConcurrentHashMap<>();

    public static void put(String roomId, RoomInfo room) {
        ROOMS.put(roomId, room);
    }

    public static RoomInfo get(String roomId) {
        return ROOMS.get(roomId);
    }
}
