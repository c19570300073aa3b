package app.coroutines;

import fk.d_2;
import gk.b0_2;
import gk.l0_2;

final class StateFlowImpl extends b0_2 implements l0_2 {
    public StateFlowImpl(int i) {
        super(1, Integer.MAX_VALUE, d_2.DROP_OLDEST);
        e(i);
    }

    @Override
    public Integer getValue() {
        Integer intValue;
        synchronized (this) {
            // Read under the same lock that tryAddValue uses.
            intValue = ((Number) N()).intValue();
        }
        return intValue;
    }

    // Adds i to the current value and emits the result
    public final boolean tryAddValue(int i) {
        boolean offerValue;
        synchronized (this) {
            // The read and write share one lock, so concurrent adds are not lost. For example, 3
            // with i = 2 gives 5; sums past Integer.MAX_VALUE wrap to negative.
            offerValue = e(Integer.valueOf(((Number) N()).intValue() + i));
        }
        return offerValue;
    }
}
