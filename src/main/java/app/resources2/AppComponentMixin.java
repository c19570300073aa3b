package app.resources2;

/**
 * Brings in ApplicationInjector, the type injectOnce casts its component to.
 */
public abstract class AppComponentMixin implements
        ApplicationInjector,
        bi.a_2.a_3,
        fi.b_2.b_3,
        hi.a_2 {
}
