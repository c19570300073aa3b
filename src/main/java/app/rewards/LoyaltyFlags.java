/*
 * isEnabled unconditionally returns true; the class has no other members.
 */
package app.rewards;

public abstract class LoyaltyFlags {
    public static boolean isEnabled() {
        return true;
    }
}
