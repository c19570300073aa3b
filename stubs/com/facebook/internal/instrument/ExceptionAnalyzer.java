// Stand-in for the Facebook SDK's ExceptionAnalyzer: there are no SDK features to switch off for a
// crash, so an analysed throwable changes nothing.
package com.facebook.internal.instrument;

public final class ExceptionAnalyzer {
    private ExceptionAnalyzer() {
    }

    public static void execute(Throwable t) {
    }
}
