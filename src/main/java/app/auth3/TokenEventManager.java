/*
 * Broadcasts token states to collectors: emit logs each state with Timber and sends it into a
 * shared flow, and getEvents hands out a read-only view of that same flow.
 */
package app.auth3;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import timber.log.Timber;

public final class TokenEventManager {
    /**
     * No replay, no extra buffer and SUSPEND: each emit waits until every current collector takes
     * the value, late collectors miss earlier states, and a state sent with no collectors is lost.
     */
    private final MutableSharedFlow eventChannel = SharedFlowKt.MutableSharedFlow(
        0, 0, BufferOverflow.SUSPEND
    );
    // Read-only view of eventChannel handed out to collectors.
    private final SharedFlow events;

    public TokenEventManager() {
        this.events = FlowKt.asSharedFlow(eventChannel);
    }

    public final Object emit(TokenState tokenState, Continuation<? super Unit> continuation) {
        Timber.d("TokenEventManager: Emitting event: " + tokenState);
        Object result = eventChannel.emit(tokenState, continuation);
        // Suspend-function convention: return the marker so the caller's coroutine resumes after
        // delivery; otherwise emission finished at once.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final SharedFlow getEvents() {
        return events;
    }
}
