/*
 * Converts a PbLiveRoomMessage.Text both ways, holding content as a String and mentions as
 * AtUserInfoModel entries, while the proto carries the content as UTF-8 bytes.
 */
package com.cloud.im.model.liveroom;

import com.cloud.im.proto.PbLiveRoomMessage;
import com.cloud.im.util.CollectionUtils;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomTextMessage extends LiveRoomMessageBase<PbLiveRoomMessage.Text> {
    public String content;
    public List<AtUserInfoModel> atUinList;

    /**
     * Null input gives null; otherwise atUinList is always a new list, empty when there are no
     * mentions and filled in proto order.
     */
    public static LiveRoomTextMessage fromProto(PbLiveRoomMessage.Text proto) {
        if (proto == null) {
            return null;
        }

        LiveRoomTextMessage entity = new LiveRoomTextMessage();
        entity.content = proto.getContent().toStringUtf8();
        entity.atUinList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(proto.getAtUserListList())) {
            for (PbLiveRoomMessage.AtUserInfo atUserInfo : proto.getAtUserListList()) {
                entity.atUinList.add(AtUserInfoModel.fromProto(atUserInfo));
            }
        }
        return entity;
    }

    /**
     * Null content becomes a zero-length ByteString, and a null or empty atUinList adds no
     * mentions.
     */
    public PbLiveRoomMessage.Text toProto() {
        PbLiveRoomMessage.Text.Builder builder =
                PbLiveRoomMessage.Text.newBuilder().setContent(ByteString.copyFromUtf8(content == null ? "" : content));
        if (!CollectionUtils.isEmpty(atUinList)) {
            for (AtUserInfoModel atUserInfo : atUinList) {
                builder.addAtUserList(atUserInfo.toProto());
            }
        }
        return builder.build();
    }

}
