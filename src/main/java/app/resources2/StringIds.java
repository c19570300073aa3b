package app.resources2;

/**
 * Static but not final, so callers read the current value rather than a compiled-in copy.
 */
public abstract class StringIds {

    public static int stringIdA = 2131099736;

    public static int stringIdB = 2131101315;
}
