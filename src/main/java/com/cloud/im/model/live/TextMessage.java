/*
 * Converts a PbLiveMessage.Text both ways. The content travels as UTF-8 bytes in the proto and as
 * a String in the model, and mentioned users travel as a list of AtUserInfo.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;
import com.cloud.im.util.CollectionUtils;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

public class TextMessage extends LiveExtData<PbLiveMessage.Text> {
    public String content;
    public List<AtUserInfo> atUinList;

    /**
     * Returns null for null input; otherwise atUinList is always a fresh list, empty when the
     * proto has no mentions, so callers can iterate it without a null check.
     */
    public static TextMessage fromProto(PbLiveMessage.Text proto) {
        if (proto == null) {
            return null;
        }

        TextMessage entity = new TextMessage();
        entity.content = proto.getContent().toStringUtf8();
        entity.atUinList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(proto.getAtUserListList())) {
            for (PbLiveMessage.AtUserInfo atUserInfo : proto.getAtUserListList()) {
                entity.atUinList.add(AtUserInfo.fromProto(atUserInfo));
            }
        }
        return entity;
    }

    /**
     * A null content is sent as empty bytes and a null or empty atUinList adds no mentions;
     * mentions are appended in list order.
     */
    public PbLiveMessage.Text toProto() {
        PbLiveMessage.Text.Builder builder =
                PbLiveMessage.Text.newBuilder().setContent(ByteString.copyFromUtf8(content == null ? "" : content));
        if (!CollectionUtils.isEmpty(atUinList)) {
            for (AtUserInfo atUserInfo : atUinList) {
                builder.addAtUserList(atUserInfo.toProto());
            }
        }
        return builder.build();
    }
}
