package app.checkout;

import androidx.navigation.NavDirections;

import app.resources2.GraphDirections;

public abstract class CheckoutNavDirections {

    /**
     * Returns GraphDirections' cart action unchanged.
     */
    public static NavDirections toDirections() {
        return GraphDirections.toCartAction();
    }
}
