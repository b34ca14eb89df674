/*
 * Reports one boolean: whether the user is currently in a room.
 */
package com.teltevel.live.api.model;

import java.io.Serializable;

public class InRoomStatus implements Serializable {

    private boolean ifInRoom;

    public boolean getIfInRoom() {
        return ifInRoom;
    }
}
