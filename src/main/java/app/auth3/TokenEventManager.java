package app.auth3;

import gk.a0_2;
import gk.c0_2;
import gk.g_2;
import gk.v_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import tm.a_2;

public final class TokenEventManager {
    private final v_2 eventChannel = c0_2.b(
        0, 0, null, 7, null
    );
    // Read-only view of eventChannel handed out to collectors.
    private final a0_2 events;

    public TokenEventManager() {
        this.events = g_2.b(eventChannel);
    }

    public final Object emit(TokenState tokenState, Continuation<? super Unit> continuation) {
        // Logs every event before the send, including one that then suspends.
        a_2.a.a("TokenEventManager: Emitting event: " + tokenState);
        Object result = eventChannel.a(tokenState, continuation);
        // Passes the suspension marker through so the caller resumes once the send completes.
        // Otherwise it reports Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final a0_2 getEvents() {
        return events;
    }
}
