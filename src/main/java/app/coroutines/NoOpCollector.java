package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import gk.f_2;

/**
 * Accepts every value and returns Unit at once, never suspending.
 */
public final class NoOpCollector implements f_2 {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    private NoOpCollector() {
    }

    @Override
    public Object a(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
