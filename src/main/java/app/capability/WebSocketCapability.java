package app.capability;

import httpclient.ClientCapability;

/**
 * Single shared instance; the private constructor ensures no other exists.
 */
public final class WebSocketCapability implements ClientCapability {
    public static final WebSocketCapability instance = new WebSocketCapability();

    private WebSocketCapability() {
    }

    @Override
    public String toString() {
        return "WebSocketCapability";
    }
}
