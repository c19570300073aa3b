/*
 * Holds string resource identifiers as reassignable ints; AccessibilityUtils reads labelHeading to
 * mark headings on platforms before API 28.
 */
package app.attrs;

public abstract class StringIds {
    public static int labelConfirm = 2132017561;
    public static int labelRetry = 2132017562;
    public static int labelDismiss = 2132017578;
    public static int labelClose = 2132017579;
    public static int labelHeading = 2132017589;

}
