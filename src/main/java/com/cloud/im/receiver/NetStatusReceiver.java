package com.cloud.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cloud.im.IMClient;

/**
 * Logs the user in again when the network comes back and the IM connection is down.
 */
public class NetStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        IMClient client = IMClient.getInstance();
        if (info != null && info.isConnected() && client.getUser() != null && !client.isConnected()) {
            client.login(client.getUser(), null, null);
        }
    }
}
