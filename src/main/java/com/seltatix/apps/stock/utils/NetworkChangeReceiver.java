package com.seltatix.apps.stock.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ui.util.ConnectivityChecker;
import logging.Logger;
import app.support.SyncManager;

/**
 * A broadcast receiver class to listen to network state changed events
 */

public class NetworkChangeReceiver extends BroadcastReceiver {
    public NetworkChangeReceiver() {
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {

        boolean isConnected = ConnectivityChecker.isConnected(context);
        Logger.logMessage("NetworkChangeReceiver IsConnected: %s", isConnected);

        // Check online to make sure there is an app connectivity
        if (isConnected) {
            SyncManager.syncAll(false);
        }
    }
}
