package app.fuel;

public final class WashRoute extends PumpResult {
    public static final WashRoute INSTANCE = new WashRoute();

    /**
     * The private constructor keeps INSTANCE the only instance; it passes null to the superclass.
     */
    private WashRoute() {
        super(null);
    }
}
