package com.seltatix.DrabeLioCoreSDK.Utils;

import java.util.HashSet;
import java.util.Set;

/**
 * Endpoints of the core JSON client (app.ordering.ApiClient): each one is a path pattern appended
 * to the client's base URL, with %s where the call arguments go.
 */
public final class Endpoints {
    private Endpoints() {
    }

    public interface Endpoint {
        String getValue();
    }

    /**
     * Endpoints whose calls go through the interceptor handed to ApiClient.configure; none by
     * default.
     */
    public static final Set<Endpoint> interceptedEndpoints = new HashSet<>();
}
