/*
 * A CoroutineContext that carries a Throwable next to a wrapped context. fold, get, minusKey and
 * plus all forward to the wrapped context, so cause is seen only through this class's field.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    public final Throwable cause;
    private final CoroutineContext delegate;

    @Override
    public Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    public Element get(Key key) {
        return delegate.get(key);
    }

    /**
     * minusKey and plus return the delegate's results unwrapped, so cause is not carried into
     * them.
     */
    public CoroutineContext minusKey(Key key) {
        return delegate.minusKey(key);
    }

    public CoroutineContext plus(CoroutineContext coroutineContext) {
        return delegate.plus(coroutineContext);
    }

    public ExceptionContext(Throwable th, CoroutineContext coroutineContext) {
        this.delegate = coroutineContext;
        this.cause = th;
    }
}
