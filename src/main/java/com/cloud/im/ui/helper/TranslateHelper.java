package com.cloud.im.ui.helper;

/**
 * On-device translation of a live room message. This build has no on-device translation
 * engine, so every request ends in onFailure and the row shows no translation.
 */
public class TranslateHelper {

    public interface TranslateCallback {
        void onSuccess(String text);

        void onFailure(String error);
    }

    public static void translate(String targetLanguage, String text, TranslateCallback callback) {
        if (callback != null) {
            callback.onFailure("no translation engine");
        }
    }
}
