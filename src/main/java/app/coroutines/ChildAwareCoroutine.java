/*
 * A scope coroutine that treats a ChildCancelledException from a child as handled and does not
 * cancel itself. Any other throwable cancels this coroutine through cancelCoroutine, and that
 * call's result is returned.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlinx.coroutines.internal.ScopeCoroutine;

final class ChildAwareCoroutine extends ScopeCoroutine {
    public ChildAwareCoroutine(CoroutineContext coroutineContext, Continuation continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public boolean childCancelled(Throwable th) {
        if (th instanceof ChildCancelledException) {
            return true;
        }
        return cancelCoroutine(th);
    }
}
