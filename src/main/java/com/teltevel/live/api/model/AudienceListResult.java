package com.teltevel.live.api.model;

import java.io.Serializable;

/**
 * One page of a live room's audience and its total.
 */
public class AudienceListResult implements Serializable {
    private int total;
    private java.util.List<LiveRoomUser> list;

    public int getTotal() {
        return total;
    }

    public java.util.List<LiveRoomUser> getList() {
        return list;
    }
}
