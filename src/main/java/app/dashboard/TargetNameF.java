/*
 * Public mutable static string field holding a class name, reassignable by callers.
 */
package app.dashboard;

public abstract class TargetNameF {
    public static String targetClassName = "lc.l1";
}
