/*
 * A singleton Continuation with the empty coroutine context, whose resumeWith discards every value
 * or failure it gets, so resuming it does nothing.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

final class EmptyContinuation implements Continuation {
    public static final EmptyContinuation INSTANCE = new EmptyContinuation();
    private static final CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;

    private EmptyContinuation() {
    }

    public CoroutineContext getContext() {
        return emptyContext;
    }

    public void resumeWith(Object obj) {
    }
}
