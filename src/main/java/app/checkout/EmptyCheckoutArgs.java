/*
 * Singleton subclass of OrderSheetBuilder, created once by calling super with null.
 */
package app.checkout;

public final class EmptyCheckoutArgs extends OrderSheetBuilder {

    public static final EmptyCheckoutArgs INSTANCE = new EmptyCheckoutArgs();

    private EmptyCheckoutArgs() {
        super(null);
    }
}
