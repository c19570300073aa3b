// Stand-in for the Facebook SDK's FacebookSdk (sign-in SDK, not used for real here): holds the
// application context once initialized, logs no app events and names a fixed Graph API version.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        Context context = applicationContext;
        if (context == null) {
            throw new IllegalStateException("The Facebook SDK has not been initialized, call sdkInitialize first");
        }
        return context;
    }

    /** Automatic app-event logging is off: this stand-in sends nothing to Facebook. */
    public static boolean getAutoLogAppEventsEnabled() {
        return false;
    }

    public static String getGraphApiVersion() {
        return "v17.0";
    }

    public static String getFacebookDomain() {
        return "facebook.com";
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }
}
