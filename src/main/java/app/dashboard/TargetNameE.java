/*
 * Holds a public, mutable static class-name string that any caller can reassign.
 */
package app.dashboard;

public abstract class TargetNameE {
    public static String targetClassName = "lc.l1";
}
