package com.zego.zegoliveroom.entity;

/**
 * Stand-in for the Zego video SDK (a device and renderer, not rebuilt): a stream in a room.
 */
public class ZegoStreamInfo {
    public String userID;
    public String streamID;
}
