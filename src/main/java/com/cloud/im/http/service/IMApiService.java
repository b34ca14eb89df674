/*
 * Posts form-encoded requests to the host in AppSettings.apiUrl and reports each outcome through
 * an IMHttpCallback. The call and live syncs go through post, which builds uin, token and id
 * fields; the question report builds its own form. Both reach send, which enqueues the request and
 * parses a successful body with Gson. Only an entity code of 200 counts as success.
 */
package com.cloud.im.http.service;

import com.cloud.im.AppSettings;
import com.cloud.im.http.IMHttpCallback;
import com.cloud.im.http.IMHttpEntity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP side channel of the IM library: the call syncs sent with each permission poll, posted to
 * the API host given in AppSettings.
 */
public class IMApiService {

    private static final IMApiService INSTANCE = new IMApiService();

    /**
     * One client serves every request, so all calls share its connection pool and dispatcher.
     */
    private final OkHttpClient client = new OkHttpClient();

    public static IMApiService getInstance() {
        return INSTANCE;
    }

    public void requestMediaCallSync(long uin, String token, String callId, IMHttpCallback<String> callback) {
        post("api/v1/im/call/sync", uin, token, callId, callback);
    }

    public void requestLiveCallSync(long uin, String token, String roomId, IMHttpCallback<Object> callback) {
        post("api/v1/im/live/sync", uin, token, roomId, callback);
    }

    /** Reports the answer picked for a question message of conversation convId. */
    public void requestQuestionReport(long convId, String inputMsg, long answerId, String scriptMessageId,
                                      IMHttpCallback<Object> callback) {
        // A null content or scriptMessageId is sent as an empty field rather than dropped.
        send("api/v1/im/question/report", new FormBody.Builder().add("convId", String.valueOf(convId))
                .add("content", inputMsg == null ? "" : inputMsg).add("answerId", String.valueOf(answerId))
                .add("scriptMessageId", scriptMessageId == null ? "" : scriptMessageId).build(), callback);
    }

    /**
     * A null token or id becomes an empty field, so the form always carries uin, token and id.
     */
    private <T> void post(String path, long uin, String token, String id, IMHttpCallback<T> callback) {
        send(path, new FormBody.Builder().add("uin", String.valueOf(uin))
                .add("token", token == null ? "" : token).add("id", id == null ? "" : id).build(), callback);
    }

    private <T> void send(String path, FormBody body, IMHttpCallback<T> callback) {
        // With no API host, the callback fails at once with -1 on the calling thread and no
        // request is made.
        if (AppSettings.apiUrl == null) {
            callback.onFailed(-1, "no api host", null);
            return;
        }
        Request request = new Request.Builder().url(AppSettings.apiUrl + path).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(-1, e.getMessage(), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for both parsing and
                // onFailed.
                String body = response.body() == null ? null : response.body().string();
                if (response.isSuccessful()) {
                    IMHttpEntity<T> entity = new Gson().fromJson(body, IMHttpEntity.class);
                    if (entity != null && entity.code == 200) {
                        callback.onSuccess(entity);
                    } else {
                        // For example, HTTP 200 with a body code of 401 reports 401 and the body's
                        // msg. A body that Gson parses to null falls back to the HTTP code and
                        // message.
                        callback.onFailed(entity == null ? response.code() : entity.code,
                                entity == null ? response.message() : entity.msg, body);
                    }
                } else {
                    callback.onFailed(response.code(), response.message(), body);
                }
                response.close();
            }
        });
    }
}
