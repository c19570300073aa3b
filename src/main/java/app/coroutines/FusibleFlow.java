package app.coroutines;

import fk.d_2;
import gk.e_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public interface FusibleFlow extends e_2 {
     abstract class DefaultArgs {

        // Bits of defaultsMask mark which arguments take their default value
        public static e_2 fuseWithDefaults(FusibleFlow fusibleFlow, CoroutineContext coroutineContext, int i, d_2 overflow, int defaultsMask, Object obj) {
            // Any non-null obj throws before any default is applied.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            // Mask 7 applies all three defaults: empty context, i = -3 and SUSPEND. Mask 0 passes
            // the arguments through unchanged.
            if ((defaultsMask & 1) != 0) {
                coroutineContext = EmptyCoroutineContext.INSTANCE;
            }
            if ((defaultsMask & 2) != 0) {
                i = -3;
            }
            if ((defaultsMask & 4) != 0) {
                overflow = d_2.SUSPEND;
            }
            return fusibleFlow.fuseChannel(coroutineContext, i, overflow);
        }
    }

    e_2 fuseChannel(CoroutineContext coroutineContext, int i, d_2 overflow);
}
