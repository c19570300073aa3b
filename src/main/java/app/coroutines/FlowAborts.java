package app.coroutines;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public abstract class FlowAborts {
     /**
      * Rethrows th unless its owner field is the very same instance as obj, compared by reference.
      */
     public static void checkAbortOwner(AbortFlowException th, Object obj) {
        if (th.owner != obj) {
            throw th;
        }
    }
}
