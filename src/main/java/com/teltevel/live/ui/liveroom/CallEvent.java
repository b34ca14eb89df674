/*
 * Holds an incoming call's connection info together with the caller's room information, both set
 * once in the constructor and read through getters.
 */
package com.teltevel.live.ui.liveroom;

import com.cloud.im.model.mediacall.IMMediaCallConnectInfo;
import com.teltevel.live.api.model.RoomInfo2;

public class CallEvent {

    private IMMediaCallConnectInfo connectInfo;
    private RoomInfo2 userInfo;

    public CallEvent(IMMediaCallConnectInfo callInfo, RoomInfo2 userInfo) {
        this.connectInfo = callInfo;
        this.userInfo = userInfo;
    }

    public IMMediaCallConnectInfo getConnectInfo() {
        return connectInfo;
    }

    public RoomInfo2 getUserInfo() {
        return userInfo;
    }
}
