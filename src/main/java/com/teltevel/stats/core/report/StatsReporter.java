/*
 * init fills a shared JSON object of common fields. Each reportEvent copies it, adds the event,
 * time, country and user id, and posts the body asynchronously with OkHttp. Access to the common
 * object is synchronized on this instance, so init and the copy never overlap.
 */
package com.teltevel.stats.core.report;

import android.util.Log;

import com.teltevel.live.prefs.AppPrefs;
import com.teltevel.stats.StatsClient;
import com.teltevel.stats.StatsConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends events to the stats server (the AppPrefs event host, path "report") as JSON: the event,
 * its parameters, the device and app fields given to init, and the user from StatsConfig. A
 * failed send goes to StatsClient's error listener.
 */
public class StatsReporter {

    private static final StatsReporter INSTANCE = new StatsReporter();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One OkHttpClient serves all reports, so the calls share its connection pool and threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final JSONObject common = new JSONObject();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void init(String deviceId, String afUid, String lang, String app, int versionCode,
                                  String sdkVersion, String packageName, String channel, String afUserType,
                                  String mediaSource) {
        try {
            common.put("device_id", deviceId).put("af_uid", afUid).put("lang", lang).put("app", app)
                    .put("version_code", versionCode).put("sdk_version", sdkVersion)
                    .put("package", packageName).put("channel", channel).put("af_user_type", afUserType)
                    .put("media_source", mediaSource);
        } catch (JSONException e) {
            StatsClient.getInstance().onError(e.getMessage());
        }
    }

    public void report(String event) {
        reportEvent(event, null);
    }

    public void reportEvent(String event, Map<String, String> params) {
        JSONObject body;
        try {
            synchronized (this) {
                // Copying through toString gives each report its own object, so adding event
                // fields never changes the shared common fields.
                body = new JSONObject(common.toString());
            }
            body.put("event", event).put("ts", System.currentTimeMillis())
                    .put("country", StatsConfig.getInstance().getCountry())
                    .put("user_id", StatsConfig.getInstance().getUserId());
            if (params != null) {
                // The params map becomes a nested object under the params key. Without a map the
                // key is left out, which is what report relies on.
                body.put("params", new JSONObject(params));
            }
        } catch (JSONException e) {
            StatsClient.getInstance().onError(e.getMessage());
            return;
        }
        if (StatsClient.getInstance().isDebug()) {
            Log.d("StatsReporter", body.toString());
        }
        // The event host from AppPrefs is joined directly with report. For example, a host ending
        // in /api/ gives /api/report.
        Request request = new Request.Builder().url(AppPrefs.getInstance().getUrlEvent() + "report")
                .post(RequestBody.create(JSON, body.toString())).build();
        // enqueue returns at once; the outcome arrives on OkHttp's own threads, not the caller's.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                StatsClient.getInstance().onError(event + ": " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status is reported with its code. For example, event login failing
                // with 500 gives "login: HTTP 500".
                if (!response.isSuccessful()) {
                    StatsClient.getInstance().onError(event + ": HTTP " + response.code());
                }
                // The response is closed in both cases so its connection goes back to the pool.
                response.close();
            }
        });
    }
}
