/*
 * Public mutable static string field holding a class name, reassignable by callers.
 */
package app.dashboard;

public abstract class TargetNameH {
    public static String targetClassName = "lc.v3";
}
