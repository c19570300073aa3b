package app.resources2;

/**
 * Abstract and empty; a concrete subclass supplies every method of these three interfaces.
 */
public abstract class CoreComponentMixin implements
        ai.d_2,
        ei.c_2.c_3,
        hi.a_2 {
}
