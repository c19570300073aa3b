/*
 * Data-less singleton checkout step; equality is identity with INSTANCE.
 */
package app.basket2;

public final class RewardsHistoryState extends CheckoutStep {
    public static final RewardsHistoryState INSTANCE = new RewardsHistoryState();

    private RewardsHistoryState() {
        super(null);
    }
}
