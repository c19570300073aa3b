/*
 * Checkout step that carries the order total, with value equality: two steps with the same total
 * compare equal and hash alike.
 */
package app.basket2;

public final class OpenGooglePay extends CheckoutStep {
    private final double orderTotal;

    public OpenGooglePay(double orderTotal) {
        super(null);
        this.orderTotal = orderTotal;
    }

    public final double getOrderTotal() {
        return this.orderTotal;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OpenGooglePay)) {
            return false;
        } else {
            OpenGooglePay that = (OpenGooglePay)other;
            // Double.compare is used instead of == so NaN equals NaN and 0.0 differs from -0.0,
            // which keeps equals consistent with Double.hashCode.
            return Double.compare(this.orderTotal, that.orderTotal) == 0;
        }
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.orderTotal);
    }

    @Override
    public String toString() {
        return "OpenGooglePay(orderTotal=" + this.orderTotal + ")";
    }
}
