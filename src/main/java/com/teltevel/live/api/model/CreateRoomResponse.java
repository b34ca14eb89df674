/*
 * Carries the id and type of a newly created room, read from JSON by Gson. roomId is a long and
 * roomType an int code.
 */
package com.teltevel.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateRoomResponse implements Serializable{

    @SerializedName("roomId")
    private long roomId;

    @SerializedName("roomType")
    private int roomType;

    public long getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    @Override
    public String toString() {
        return "CreateRoomResponse{" +
                "roomId=" + roomId +
                ", roomType=" + roomType +
                '}';
    }
}
