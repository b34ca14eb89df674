/*
 * Converts a seat emoji between its protobuf and a LiveExtData body, keeping the local path, the
 * seat id and the format. toProto sends a null local path as empty. An unknown format read in
 * becomes UNKNOWN and goes back out as 0.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbLiveMessage;

/**
 * An emoji shown on a seat.
 */
public class LiveEmojiEntity extends LiveExtData<PbLiveMessage.Emoji> {
    public String localPath;
    public int seatId;
    public IMLiveEmojiType emojiType;

    public static LiveEmojiEntity fromProto(PbLiveMessage.Emoji proto) {
        LiveEmojiEntity entity = new LiveEmojiEntity();
        entity.localPath = proto.getLocalPath();
        entity.seatId = proto.getSeatId();
        entity.emojiType = IMLiveEmojiType.valueOf(proto.getEmojiType());
        return entity;
    }

    public PbLiveMessage.Emoji toProto() {
        return PbLiveMessage.Emoji.newBuilder().setLocalPath(localPath == null ? "" : localPath)
                .setSeatId(seatId).setEmojiType(emojiType.value()).build();
    }
}
