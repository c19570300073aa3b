/*
 * Builds NavDirections that carry only the checkout action id from ResourceIds, with no arguments
 * attached.
 */
package app.basket3;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class CheckoutNavigation {
    public static NavDirections createCheckoutAction() {
        return new ActionOnlyNavDirections(ResourceIds.checkoutAction);
    }
}
