/*
 * Data-less singleton checkout step; use INSTANCE, never new objects.
 */
package app.basket2;

public final class ViewRewardsState extends CheckoutStep {
    public static final ViewRewardsState INSTANCE = new ViewRewardsState();

    private ViewRewardsState() {
        super(null);
    }
}
