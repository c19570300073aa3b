package com.perimeterx.msdk;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the PerimeterX (HUMAN) mobile SDK manager (the SDK is not served). start() records
 * the app id and reports the manager ready; with no bot-defence service behind it there are no
 * headers to add, so httpHeaders() is empty.
 */
public final class PXManager {
    public interface NewHeadersCallback {
        void onNewHeaders();
    }

    public interface ManagerReadyCallback {
        void onManagerReady();
    }

    private static PXManager instance;

    private final Map<String, String> headers = new HashMap<>();
    private NewHeadersCallback newHeadersCallback;
    private ManagerReadyCallback managerReadyCallback;
    private String appId;

    private PXManager() {
    }

    public static synchronized PXManager getInstance() {
        if (instance == null) {
            instance = new PXManager();
        }
        return instance;
    }

    public PXManager setNewHeadersCallback(NewHeadersCallback callback) {
        this.newHeadersCallback = callback;
        return this;
    }

    public PXManager setManagerReadyCallback(ManagerReadyCallback callback) {
        this.managerReadyCallback = callback;
        return this;
    }

    public void start(Context context, String appId) {
        this.appId = appId;
        if (managerReadyCallback != null) {
            managerReadyCallback.onManagerReady();
        }
    }

    public static Map<String, String> httpHeaders() {
        return Collections.unmodifiableMap(getInstance().headers);
    }
}
