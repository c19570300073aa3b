// Stand-in for Firebase Cloud Messaging (a push SDK, not used here): the service a push receiver
// extends. No push service delivers messages here; whoever holds the service calls
// onMessageReceived with a RemoteMessage, as the SDK does when a push arrives.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
