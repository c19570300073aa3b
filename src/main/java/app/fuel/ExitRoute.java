package app.fuel;

public final class ExitRoute extends PumpResult {
    public static final ExitRoute INSTANCE = new ExitRoute();

    /**
     * The private constructor keeps INSTANCE the only instance; it passes null to the superclass.
     */
    private ExitRoute() {
        super(null);
    }
}
