package app.resources2;

/**
 * Abstract and empty; every method of these four interfaces falls to a concrete subclass.
 */
public abstract class FeatureMixinComponent implements
        ai.b_2,
        fi.a_2.a_3,
        fi.b_2.d_2,
        hi.a_2 {
}
