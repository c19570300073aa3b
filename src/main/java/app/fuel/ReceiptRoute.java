package app.fuel;

public final class ReceiptRoute extends PumpResult {
    public static final ReceiptRoute INSTANCE = new ReceiptRoute();

    /**
     * The private constructor keeps INSTANCE the only instance; it passes null to the superclass.
     */
    private ReceiptRoute() {
        super(null);
    }
}
