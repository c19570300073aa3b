package app.fuel;

public final class PaymentRoute extends PumpResult {
    public static final PaymentRoute INSTANCE = new PaymentRoute();

    /**
     * The private constructor keeps INSTANCE the only instance; it passes null to the superclass.
     */
    private PaymentRoute() {
        super(null);
    }
}
