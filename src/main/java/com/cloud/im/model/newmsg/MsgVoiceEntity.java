/*
 * Holds a voice body. FrameFactory sends fId, type, duration and size, so type must be non-null
 * then.
 */
package com.cloud.im.model.newmsg;

/**
 * Body of a voice message.
 */
public class MsgVoiceEntity extends ExtensionData {
    public String fId;
    public String name;
    public String localPath;
    public VoiceType type;
    public int duration;
    public int size;

    /** Voice format. */
    public enum VoiceType {
        AMR(0);

        private final int code;

        VoiceType(int code) {
            this.code = code;
        }

        public int value() {
            return code;
        }

        public static VoiceType valueOf(int code) {
            // AMR is the only constant, so every code, including unknown ones, maps to AMR.
            return AMR;
        }
    }
}
