package app.coroutines;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface FusibleFlow extends Flow {
     abstract class DefaultArgs {

        // Bits of defaultsMask mark which arguments take their default value
        public static Flow fuseWithDefaults(FusibleFlow fusibleFlow, CoroutineContext coroutineContext, int capacity, BufferOverflow overflow, int defaultsMask, Object obj) {
            // Any non-null obj throws before any default is applied.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Mask 7 applies all three defaults: empty context, capacity = -3 and SUSPEND. Mask 0 passes
            // the arguments through unchanged.
            if ((defaultsMask & 1) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            if ((defaultsMask & 2) != 0) {
                capacity = -3;
            }
            if ((defaultsMask & 4) != 0) {
                overflow = BufferOverflow.SUSPEND;
            }
            return fusibleFlow.fuseChannel(coroutineContext, capacity, overflow);
        }
    }

    Flow fuseChannel(CoroutineContext coroutineContext, int capacity, BufferOverflow overflow);
}
