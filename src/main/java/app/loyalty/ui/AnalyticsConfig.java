/*
 * Holds a public, mutable class name built by concatenating two string literals.
 */
package app.loyalty.ui;

public abstract class AnalyticsConfig {
    public static String targetClassName = "ng"+".c";
}
