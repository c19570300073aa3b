/*
 * Two Kotlin suspend-style calls, start and submit. Each takes its request plus a Continuation and
 * returns either the result or the coroutine suspension marker.
 */
package age.verification;

import com.seltatix.libs.drabelio.api.models.EaivStartRequest;
import com.seltatix.libs.drabelio.api.models.EaivSubmitRequest;

import kotlin.coroutines.Continuation;

public interface EaivService {
    Object startEaiv(EaivStartRequest eaivStartRequest, Continuation continuation);

    Object submitEaiv(EaivSubmitRequest eaivSubmitRequest, Continuation continuation);
}
