package com.teltevel.live.api.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A row of the anchor task list. A task's type is 1 while not yet done (its message says how to
 * do it), 2 when finished and its reward can be claimed, 3 once claimed. A section title is a row
 * the list builds itself: type 1 with no task id.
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

    /** The adapter's view type: 1 for a section title, 0 for a task. */
    @Override
    public int getItemType() {
        return taskId == 0 && type == 1 ? 1 : 0;
    }
}
