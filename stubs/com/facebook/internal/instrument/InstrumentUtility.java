// Stand-in for the Facebook SDK's InstrumentUtility: no report files are written here (the ANR
// detector stand-in never runs) and there is no Graph API to send reports to, so a send answers
// its callback with an error.
package com.facebook.internal.instrument;

import java.io.File;

import org.json.JSONArray;

import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

public final class InstrumentUtility {
    private InstrumentUtility() {
    }

    public static File[] listAnrReportFiles() {
        return new File[0];
    }

    public static void sendReports(String key, JSONArray reports, GraphRequest.Callback callback) {
        callback.onCompleted(new GraphResponse(null,
                new FacebookRequestError("No Graph API here: " + reports.length() + " " + key + " not sent")));
    }
}
