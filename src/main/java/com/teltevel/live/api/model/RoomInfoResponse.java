/*
 * Wraps a single RoomInfo under the roomInfo key. toString delegates to RoomInfo.toString and
 * prints null when the room is absent.
 */
package com.teltevel.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomInfoResponse implements Serializable {

    @SerializedName("roomInfo")
    private RoomInfo roomInfo;

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public String toString() {
        return "RoomInfoResponse{" +
                "roomInfo=" + roomInfo +
                '}';
    }

}
