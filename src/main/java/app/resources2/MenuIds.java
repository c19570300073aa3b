package app.resources2;

/**
 * Static, not final: reads return the most recent assignment.
 */
public abstract class MenuIds {

    public static int menuIdA = 2131886080;

    public static int menuIdB = 2131886081;
}
