/*
 * Data-less singleton checkout step; equality is identity with INSTANCE.
 */
package app.basket2;

public final class ClaimRewardState extends CheckoutStep {
    public static final ClaimRewardState INSTANCE = new ClaimRewardState();

    private ClaimRewardState() {
        super(null);
    }
}
