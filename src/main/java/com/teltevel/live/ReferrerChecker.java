/*
 * Connects to the Play install referrer service when start is called and, if setup reports OK,
 * reads the referrer string, parses it as a query into a name-to-value map, hands the map to the
 * listener and ends the connection. A non-OK setup response returns before reading, so the
 * listener is not called.
 */
package com.teltevel.live;

import android.content.Context;
import android.net.Uri;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the install referrer from the store once and hands its parameters on.
 */
public class ReferrerChecker {

    /** Gets the referrer's parameters, such as utm_source, after a successful read. */
    public interface Listener {
        void onReferrer(Map<String, String> params);
    }

    private final InstallReferrerClient client;
    private final Listener listener;

    public ReferrerChecker(Context context, Listener listener) {
        this.client = InstallReferrerClient.newBuilder(context).build();
        this.listener = listener;
    }

    public void start() {
        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
                    return;
                }
                try {
                    // The leading "?" makes Uri parse the raw referrer as a query:
                    // "utm_source=a&utm_medium=b" gives {utm_source=a, utm_medium=b}.
                    Uri uri = Uri.parse("?" + client.getInstallReferrer().getInstallReferrer());
                    Map<String, String> params = new HashMap<>();
                    for (String name : uri.getQueryParameterNames()) {
                        // For a name that appears more than once, getQueryParameter gives its
                        // first value.
                        params.put(name, uri.getQueryParameter(name));
                    }
                    listener.onReferrer(params);
                } catch (Exception e) {
                    // An exception thrown while reading the referrer or inside the listener is
                    // printed and goes no further.
                    e.printStackTrace();
                } finally {
                    // Runs after success or failure alike, so the connection is ended once the
                    // read has been tried.
                    client.endConnection();
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
