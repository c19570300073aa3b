// Stand-in for the Facebook SDK's GraphRequest: here only its completion callback type.
package com.facebook;

public final class GraphRequest {
    private GraphRequest() {
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
