/*
 * Mirrors a PbAudioRoomCommon.AudioRoomInfo as a plain object with public fields and converts it
 * both ways. fromProto copies each proto field into a new model, and toProto builds a new proto
 * from the current field values. The nested user goes through UserInfo's own converters in each
 * direction.
 */
package com.cloud.im.model.live;

import com.cloud.im.proto.PbAudioRoomCommon;
import com.cloud.im.user.UserInfo;

public class AudioRoomInfoModel {
    public long roomId;
    public int roomType;
    public String name;
    public int gameType;
    public int topicType;
    public String coverFid;
    public int score;
    public String countryCode;
    public UserInfo userInfo;

    /**
     * Returns null for a null proto; otherwise returns a new model with every field copied across.
     */
    public static AudioRoomInfoModel fromProto(PbAudioRoomCommon.AudioRoomInfo proto) {
        if (proto == null) {
            return null;
        }

        AudioRoomInfoModel entity = new AudioRoomInfoModel();
        entity.roomId = proto.getRoomId();
        entity.roomType = proto.getRoomType();
        entity.name = proto.getName();
        entity.gameType = proto.getGameType();
        entity.topicType = proto.getTopicType();
        entity.coverFid = proto.getCoverFid();
        entity.score = proto.getScore();
        entity.countryCode = proto.getCountryCode();
        // userInfo keeps its null default unless this check passes.
        if (proto.getUserInfo() != null) {
            entity.userInfo = UserInfo.fromProto(proto.getUserInfo());
        }

        return entity;
    }

    public PbAudioRoomCommon.AudioRoomInfo toProto() {
        // Null strings are sent as "" because protobuf builder setters reject null; for example, a
        // model with name null builds a proto whose name is "".
        PbAudioRoomCommon.AudioRoomInfo.Builder builder = PbAudioRoomCommon.AudioRoomInfo.newBuilder()
                .setRoomId(roomId)
                .setRoomType(roomType)
                .setName(name == null ? "" : name)
                .setGameType(gameType)
                .setTopicType(topicType)
                .setCoverFid(coverFid == null ? "" : coverFid)
                .setScore(score)
                .setCountryCode(countryCode == null ? "" : countryCode);
        // When userInfo is null, the user field is left unset on the proto.
        if (userInfo != null) {
            builder.setUserInfo(userInfo.toProto());
        }
        return builder.build();

    }
}
