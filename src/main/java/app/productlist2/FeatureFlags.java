/*
 * Reports one feature flag whose value is fixed at true.
 */
package app.productlist2;

public abstract class FeatureFlags {

    /** Always enabled. */
    public static boolean isEnabled() {
        return true;
    }
}
