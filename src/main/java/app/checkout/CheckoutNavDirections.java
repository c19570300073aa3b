/*
 * Exposes the navigation graph's cart action through one static helper on an abstract holder
 * class.
 */
package app.checkout;

import androidx.navigation.NavDirections;

import resources.NavGraphDirections;

public abstract class CheckoutNavDirections {

    /**
     * Returns NavGraphDirections' cart action unchanged.
     */
    public static NavDirections toDirections() {
        return NavGraphDirections.toCartAction();
    }
}
