/*
 * A singleton FlowCollector that drops every emitted value and returns Unit at once, with no
 * suspension.
 */
package app.coroutines;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class NoOpCollector implements FlowCollector {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    private NoOpCollector() {
    }

    @Override
    public Object emit(Object obj, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
