package com.teltevel.live.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teltevel.live.net.sign.RequestParams;
import com.teltevel.live.net.sign.RequestSigner;
import com.teltevel.live.network.interception.ServerService;
import com.teltevel.live.prefs.AppPrefs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one client of the app's HTTP API. Its base URL is AppPrefs key_url_api (key_upload for
 * signed uploads); a service is rebuilt when that setting changes. Every request carries the
 * user's token in the "token" header.
 */
public class ApiClient {
    private static ServerService service;
    private static String serviceUrl;

    /** The API service on AppPrefs' API URL. */
    public static synchronized ServerService getService() {
        String url = AppPrefs.getInstance().getUrlApi();
        if (service == null || !url.equals(serviceUrl)) {
            service = create(url, null);
            serviceUrl = url;
        }
        return service;
    }

    /**
     * A service on AppPrefs' upload URL whose requests also carry the params' userId, timestamp
     * and nonce and their signature, made by RequestSigner with the token as secret.
     */
    public static ServerService getSignedApi(RequestParams params) {
        return create(AppPrefs.getInstance().getUploadUrl(), params);
    }

    /** True when the device has a connected network. */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static ServerService create(String baseUrl, RequestParams params) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    String token = AppPrefs.getInstance().getToken();
                    Request.Builder builder = chain.request().newBuilder().header("token", token);
                    if (params != null) {
                        Map<String, String> signed = new LinkedHashMap<>();
                        signed.put("userId", String.valueOf(params.userId));
                        signed.put("timestamp", params.timestamp);
                        signed.put("nonce", params.nonce);
                        for (Map.Entry<String, String> e : signed.entrySet()) {
                            builder.header(e.getKey(), e.getValue());
                        }
                        try {
                            builder.header("sign", RequestSigner.sign(
                                    chain.request().method(), signed, token));
                        } catch (Exception e) {
                            throw new java.io.IOException(e);
                        }
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ServerService.class);
    }
}
