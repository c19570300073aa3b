/*
 * Reward feature switch whose isEnabled returns true in every case.
 */
package app.basket2;

public abstract class RewardFeatureFlags {
    public static boolean isEnabled() {
        return true;
    }
}
