/*
 * Data-less singleton checkout step; use INSTANCE, never new objects.
 */
package app.basket2;

public final class EarnPointsState extends CheckoutStep {
    public static final EarnPointsState INSTANCE = new EarnPointsState();

    private EarnPointsState() {
        super(null);
    }
}
