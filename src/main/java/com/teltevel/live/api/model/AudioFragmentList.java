/*
 * @SerializedName binds the field to the JSON key "list", so renaming the field keeps parsing.
 */
package com.teltevel.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the voice-room feed.
 */
public class AudioFragmentList implements Serializable {

    @SerializedName("list")
    private ArrayList<RoomInfo> list;

    public ArrayList<RoomInfo> getList() {
        return list;
    }
}
