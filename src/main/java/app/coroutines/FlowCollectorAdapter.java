/*
 * Adapts a SendChannel to a FlowCollector: each emitted value is sent to the channel, and emit
 * returns the suspension marker when the send suspends.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter implements FlowCollector {
    private final SendChannel flow;

    public FlowCollectorAdapter(SendChannel sendChannel) {
        this.flow = sendChannel;
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        Object send = this.flow.send(obj, continuation);
        // Any other result of send is replaced by Unit, emit's completed value.
        return send == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? send : Unit.INSTANCE;
    }
}
