/*
 * Stand-in for the Kount device-data collector SDK, which Maven Central does not serve.
 * It collects no device data and talks to no server: a collection for a session completes once
 * the collector has been given a context, and fails otherwise.
 */
package com.kount.api;

import android.content.Context;

public class DataCollector {

    public enum Error {
        CONTEXT_NOT_SET,
        INVALID_SESSION_ID
    }

    public interface CompletionHandler {
        void failed(String sessionID, Error error);

        void completed(String sessionID);
    }

    private static DataCollector instance;

    private Context context;
    private int maxRetries;
    private int environment;

    public static synchronized DataCollector getInstance() {
        if (instance == null) {
            instance = new DataCollector();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }

    public void collectForSession(String sessionID, CompletionHandler handler) {
        if (context == null) {
            handler.failed(sessionID, Error.CONTEXT_NOT_SET);
        } else if (sessionID == null || sessionID.isEmpty()) {
            handler.failed(sessionID, Error.INVALID_SESSION_ID);
        } else {
            handler.completed(sessionID);
        }
    }
}
