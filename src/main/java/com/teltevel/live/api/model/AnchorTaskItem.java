package com.teltevel.live.api.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A row of the anchor task list. Type 1 is a section title, 2 a finished task whose reward can be
 * claimed, 3 a claimed task; other types are tasks not yet done, whose message says how to do them.
 */
public class AnchorTaskItem implements Serializable, MultiItemEntity {
    private int taskId;
    private int type;
    private String title;
    private String message;
    private int rewardAmount;
    private String color;

    public int getTaskId() {
        return taskId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    /** A title row's background colour, "#rrggbb". */
    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
