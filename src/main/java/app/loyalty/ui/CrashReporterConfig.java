/*
 * Keeps a public, mutable static class name, built by concatenating two literals.
 */
package app.loyalty.ui;

public abstract class CrashReporterConfig {
    public static String targetClassName = "ng"+".c";
}
