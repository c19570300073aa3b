/*
 * Holds the reward screen route key as a mutable static string.
 */
package app.basket2;

public abstract class RewardRouteKeys {
    public static String rewardScreenRouteKey = "cd.b0";
}
