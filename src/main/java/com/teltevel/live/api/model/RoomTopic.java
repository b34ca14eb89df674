/*
 * Describes one topic a room can be tagged with, parsed by Gson, plus a selection flag that a
 * picker can toggle.
 */
package com.teltevel.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoomTopic implements Serializable {

    /**
     * id is parsed but has no getter; topicType and name are the exposed identifiers.
     */
    @SerializedName("id")
    private int id;

    @SerializedName("topicType")
    private int topicType;

    @SerializedName("name")
    private String name;

    @SerializedName("isHot")
    private int isHot;

    @SerializedName("status")
    private int status;

    @SerializedName("ctime")
    private long ctime;

    /**
     * Mapped from the select key, so the reply can arrive with a topic preselected; setIsSelected
     * later overwrites it in place.
     */
    @SerializedName("select")
    private boolean isSelected;

    public int getIsHot() {
        return isHot;
    }

    public String getName() {
        return name;
    }

    public int getTopicType() {
        return topicType;
    }

    public boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Prints under the label RoomTopicResponse and includes the selection flag.
     */
    @Override
    public String toString() {
        return "RoomTopicResponse{" +
                "id=" + id +
                ", topicType=" + topicType +
                ", name='" + name + '\'' +
                ", isHot=" + isHot +
                ", status=" + status +
                ", ctime=" + ctime +
                ", isSelected=" + isSelected +
                '}';
    }
}
