/*
 * Holds the reward screen route as a mutable static string.
 */
package app.basket2;

public abstract class RewardRoutes {
    public static String rewardScreenRoute = "cd.b0";
}
