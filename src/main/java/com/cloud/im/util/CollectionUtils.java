package com.cloud.im.util;

import com.cloud.im.proto.PbFrame;
import com.google.protobuf.ByteString;

import java.util.Collection;

/**
 * Null and emptiness checks used across the IM library.
 */
public class CollectionUtils {

    public static boolean isNull(Object obj) {
        return obj == null;
    }

    public static boolean isNotNull(Object obj) {
        return obj != null;
    }

    /** Null, an empty string or an empty collection. */
    public static boolean isEmpty(Object obj) {
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        return obj == null;
    }

    public static boolean isNotEmpty(Object obj) {
        if (obj instanceof ByteString) {
            return !((ByteString) obj).isEmpty();
        }
        return !isEmpty(obj);
    }

    public static boolean hasElements(Collection<?> list) {
        return list != null && !list.isEmpty();
    }

    /** True when obj is a frame with the given command. */
    public static boolean isFrameOfCmd(Object obj, int cmd) {
        return obj instanceof PbFrame.Frame && ((PbFrame.Frame) obj).getCmd() == cmd;
    }

    /** A guest has no signed-in profile. */
    public static boolean isGuestUser(Object user) {
        return user == null;
    }
}
