/*
 * Two abstract hooks: test an object, and get its Continuation array.
 */
package app.coroutines;

import kotlin.coroutines.Continuation;

public abstract class ArrayAccessor {
    public abstract boolean test(Object obj);

    public abstract Continuation[] continuationsOf(Object obj);
}
