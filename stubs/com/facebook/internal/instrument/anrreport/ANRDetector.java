// Stand-in for the Facebook SDK's ANRDetector: no ANR watch runs, so no ANR report is ever written.
package com.facebook.internal.instrument.anrreport;

public final class ANRDetector {
    private ANRDetector() {
    }

    public static void start() {
    }
}
