/*
 * Holds one plurals id read from R.plurals and two menu id literals, all as reassignable static
 * ints.
 */
package app.resources2;

public abstract class MenuIds {
    // dashboard home points label (views/dashboard/DashboardHomeFragment)
    public static int pointsTillNextReward = com.seltatix.apps.stock.R.plurals.points_till_next_reward;

    public static int menuIdA = 2131886080;

    public static int menuIdB = 2131886081;
}
