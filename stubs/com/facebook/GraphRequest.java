// Stand-in for the Facebook SDK's GraphRequest: its completion callback types and the "me" profile request.
package com.facebook;

public final class GraphRequest {
    private GraphRequest() {
    }

    private GraphJSONObjectCallback meCallback;

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(org.json.JSONObject object, GraphResponse response);
    }

    /** A request for the signed-in user's own profile. */
    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        GraphRequest request = new GraphRequest();
        request.meCallback = callback;
        return request;
    }

    /** The requested fields matter only to a Graph server, which this stand-in has none of. */
    public void setParameters(android.os.Bundle parameters) {
    }

    /**
     * No Graph API server is reachable from this stand-in: the request completes at once with no
     * profile and a connection error, so callers go on with the token alone.
     */
    public GraphRequestAsyncTask executeAsync() {
        GraphRequestAsyncTask task = new GraphRequestAsyncTask();
        if (meCallback != null) {
            meCallback.onCompleted(null, new GraphResponse(null, new FacebookRequestError("Graph API not reachable")));
        }
        return task;
    }
}
