/*
 * Holds an image body. FrameFactory encodes its file id, md5, size and picType, so picType must be
 * non-null when the message is sent.
 */
package com.cloud.im.model.newmsg;

/**
 * Body of an image message.
 */
public class MsgPictureEntity extends ExtensionData {
    public String fileId;
    public String fileMd5;
    public String localPath;
    public int width;
    public int heigh;
    public PicType picType;
    public int size;

    /** Picture format. */
    public enum PicType {
        NORMAL(0), GIF(1);

        private final int code;

        PicType(int code) {
            this.code = code;
        }

        public int value() {
            return code;
        }

        public static PicType valueOf(int code) {
            // Only code 1 gives GIF; 0 or any other value, such as 7, gives NORMAL.
            return code == GIF.code ? GIF : NORMAL;
        }
    }
}
