/*
 * Data-less singleton checkout step; compare by reference to INSTANCE.
 */
package app.basket2;

public final class RedeemRewardState extends CheckoutStep {
    public static final RedeemRewardState INSTANCE = new RedeemRewardState();

    private RedeemRewardState() {
        super(null);
    }
}
