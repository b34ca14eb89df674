/*
 * Converts a mentioned user between the PbLiveMessage.AtUserInfo protobuf and a Serializable
 * object. toProto sends a null name as empty, since protobuf setters reject null.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;

import java.io.Serializable;

/**
 * A user mentioned in an audio-room text.
 */
public class AtUserInfo implements Serializable {
    public long uid;
    public String name;

    public static AtUserInfo fromProto(PbLiveMessage.AtUserInfo proto) {
        AtUserInfo entity = new AtUserInfo();
        entity.uid = proto.getUid();
        entity.name = proto.getName();
        return entity;
    }

    public PbLiveMessage.AtUserInfo toProto() {
        return PbLiveMessage.AtUserInfo.newBuilder().setUid(uid).setName(name == null ? "" : name).build();
    }
}
