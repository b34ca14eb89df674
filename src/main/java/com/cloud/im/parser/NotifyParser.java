package com.cloud.im.parser;

import com.cloud.im.model.notify.NotifyBundle;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * Reads a push payload (JSON) into a NotifyBundle.
 */
public class NotifyParser {

    /** The payload's bundle, or null when it is not one. */
    public static NotifyBundle parse(String content) {
        try {
            return new Gson().fromJson(content, NotifyBundle.class);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
