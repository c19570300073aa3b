// Stand-in for the Facebook SDK's GraphRequestAsyncTask (sign-in SDK, not used for real here): a
// Graph request that has been started and may still be cancelled.
package com.facebook;

public final class GraphRequestAsyncTask {
    private boolean cancelled;

    GraphRequestAsyncTask() {
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        boolean wasRunning = !cancelled;
        cancelled = true;
        return wasRunning;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
