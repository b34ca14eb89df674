package com.teltevel.live.base.helper.utils;

import android.os.SystemClock;
import android.util.SparseArray;

import com.teltevel.live.api.model.ApiResponse;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Null and emptiness checks, the API's success check and a double-tap guard.
 */
public final class EmptyUtils {

    private static long sLastClickTime;

    private EmptyUtils() {
    }

    /** Null, an empty string, collection, map, sparse array or array. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        if (obj instanceof SparseArray) {
            return ((SparseArray<?>) obj).size() == 0;
        }
        return obj.getClass().isArray() && Array.getLength(obj) == 0;
    }

    public static boolean isNotEmpty(Object obj) {
        return !isEmpty(obj);
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** A response the server answered with code 200. */
    public static boolean isSuccess(ApiResponse<?> response) {
        return response != null && response.getCode() == 200;
    }

    /** True when called again within interval milliseconds of the last call that was let through. */
    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (sLastClickTime != 0 && now - sLastClickTime < interval) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }
}
