/*
 * Holds a gift message body. FrameFactory copies every field but isDynamicShowed into
 * PbMessage.GiftInfo. giftType and scene must be non-null there, and a null userInfo is sent as
 * the empty default user.
 */
package com.cloud.im.model.newmsg;

import com.cloud.im.model.message.GiftScene;
import com.cloud.im.user.UserInfo;

/**
 * Body of a gift message.
 */
public class MsgGiftEntity extends ExtensionData {
    public int diamond;
    public String giftId;
    public GiftType giftType;
    public String name;
    public String image;
    public String effect;
    public GiftScene scene;
    public boolean isGlobal;
    public boolean isLuck;
    public int num;
    public int hasMusic;
    public UserInfo userInfo;
    /** Set once the gift's dynamic effect played here. */
    public boolean isDynamicShowed;

    /** Gift art kind. */
    public enum GiftType {
        /**
         * Encoding uses the code each constant carries, not its ordinal.
         */
        UNKNOWN(0), NORMAL(1), ANIM(2);

        private final int code;

        GiftType(int code) {
            this.code = code;
        }

        public int value() {
            return code;
        }

        public static GiftType valueOf(int code) {
            // The first constant with a matching code wins, so valueOf(2) gives ANIM and
            // valueOf(5) gives UNKNOWN.
            for (GiftType type : values()) {
                if (type.code == code) {
                    return type;
                }
            }
            return UNKNOWN;
        }
    }
}
