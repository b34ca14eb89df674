package com.cloud.im.ui.helper;

import com.cloud.im.AppSettings;
import com.cloud.im.IMClient;
import com.cloud.im.socket.api.ClientApi;

/**
 * Translation of a chat message. On the device: this build has no on-device translation engine,
 * so every such request ends in onFailure and the row shows no translation. On the server: the
 * host app's translation, through AppSettings.MsgContentFormatter.
 */
public class TranslateHelper {

    public interface TranslateCallback {
        void onSuccess(String text);

        void onFailure(String error);
    }

    /** A server translation: the text, or an error code, the gem price when translation is not bought. */
    public interface Callback {
        void onSuccess(String text);

        void onError(int code, String msg);
    }

    public static void translate(String targetLanguage, String text, TranslateCallback callback) {
        if (callback != null) {
            callback.onFailure("no translation engine");
        }
    }

    /** Translates on the server for the signed-in user's type. */
    public static void translate(String targetLanguage, String text, Callback callback) {
        AppSettings.MsgContentFormatter.translate(text, IMClient.getInstance().getUser().getUserType(),
                new ClientApi.StatusCallback() {
                    @Override
                    public void onCode(int statusCode) {
                        callback.onError(statusCode, null);
                    }

                    @Override
                    public void onText(String statusText) {
                        callback.onSuccess(statusText);
                    }
                });
    }
}
