/*
 * Holds one dimension resource identifier, toolbarElevation, as a reassignable static int.
 */
package app.attrs;

public abstract class DimenRes {
    public static int toolbarElevation = 2131165313;


}
