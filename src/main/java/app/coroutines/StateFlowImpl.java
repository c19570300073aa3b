package app.coroutines;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

final class StateFlowImpl extends SharedFlowImpl implements StateFlow {
    public StateFlowImpl(int initialValue) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        tryEmit(initialValue);
    }

    @Override
    public Integer getValue() {
        Integer intValue;
        synchronized (this) {
            // Read under the same lock that tryAddValue uses.
            intValue = ((Number) getLastReplayedLocked()).intValue();
        }
        return intValue;
    }

    // Adds delta to the current value and emits the result
    public final boolean tryAddValue(int delta) {
        boolean offerValue;
        synchronized (this) {
            // The read and write share one lock, so concurrent adds are not lost. For example, 3
            // with delta = 2 gives 5; sums past Integer.MAX_VALUE wrap to negative.
            offerValue = tryEmit(Integer.valueOf(((Number) getLastReplayedLocked()).intValue() + delta));
        }
        return offerValue;
    }
}
