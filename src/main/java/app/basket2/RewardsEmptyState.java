/*
 * Data-less singleton checkout step; compare by reference to INSTANCE.
 */
package app.basket2;

public final class RewardsEmptyState extends CheckoutStep {
    public static final RewardsEmptyState INSTANCE = new RewardsEmptyState();

    private RewardsEmptyState() {
        super(null);
    }
}
