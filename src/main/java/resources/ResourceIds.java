package resources;

public abstract class ResourceIds {
    /**
     * These fields are static but not final, so any code can reassign them.
     */
    public static int firstResId = 2131099858;
    public static int secondResId = 2131099859;
}
