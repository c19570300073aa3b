/*
 * Data-less singleton checkout step; compare by reference to INSTANCE.
 */
package app.basket2;

public final class ChooseRewardState extends CheckoutStep {
    public static final ChooseRewardState INSTANCE = new ChooseRewardState();

    private ChooseRewardState() {
        super(null);
    }
}
