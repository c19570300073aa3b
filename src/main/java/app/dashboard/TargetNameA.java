/*
 * Holds a public, mutable static class-name string that any caller can reassign.
 */
package app.dashboard;

public abstract class TargetNameA {
    public static String targetClassName = "lc.e2";
}
