// Stand-in for Firebase Crashlytics (a crash-reporting SDK, not used here): the members the app
// calls. Keys and exceptions are logged through Timber and sent nowhere; exceptions at warning
// level, since the app's own Timber tree hands error-level logs back to recordException.
package com.google.firebase.crashlytics;

import timber.log.Timber;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {
        Timber.d("crash key %s = %s", key, value);
    }

    public void recordException(Throwable throwable) {
        Timber.w(throwable, "recorded exception");
    }
}
