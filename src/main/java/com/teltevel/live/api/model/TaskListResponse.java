/*
 * Carries a task list and an overall award from a reply. Each TaskItem has an id, title, type,
 * status, award and position; position is parsed but has no getter.
 */
package com.teltevel.live.api.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TaskListResponse implements Serializable {

    /**
     * This top-level award is separate from each TaskItem's own award, and nothing here sums them.
     */
    @SerializedName("award")
    private int award;

    @SerializedName("tasks")
    private ArrayList<TaskItem> tasks;

    public int getAward() {
        return award;
    }

    public ArrayList<TaskItem> getTasks() {
        return tasks;
    }


    /**
     * A non-static inner class, so each instance is tied to an enclosing TaskListResponse
     * instance.
     */
    public class TaskItem implements Serializable {
        @SerializedName("id")
        private int id;

        @SerializedName("title")
        private String title;

        @SerializedName("type")
        private int type;

        @SerializedName("status")
        private int status;

        @SerializedName("award")
        private int award;

        @SerializedName("position")
        private int position;

        public int getAward() {
            return award;
        }

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

    }
}
