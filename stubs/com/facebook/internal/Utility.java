// Stand-in for the Facebook SDK's internal Utility: no data processing options are ever set here.
package com.facebook.internal;

public final class Utility {
    private Utility() {
    }

    public static boolean isDataProcessingRestricted() {
        return false;
    }
}
