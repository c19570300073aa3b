/*
 * Java view of three Kotlin suspend functions. Each takes a trailing Continuation and returns
 * Object, which is either the result or the coroutine suspension marker.
 */
package app.payment.p97;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SuspendingOperations {

    Object updateLocation(Object obj, double latitude, double longitude, String str, Continuation continuation);
    Object submit(Object obj, Continuation continuation);
    Object execute(Function1 block, Continuation continuation);

}
