/*
 * Two static factories, each returning a new argument-less NavDirections for a fixed action id
 * taken from ResourceIds. Nothing is cached between calls.
 */
package app.fuel;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class FuelStepActions {
    public static NavDirections toPaymentAction() {
        return new ActionOnlyNavDirections(ResourceIds.D);
    }

    public static NavDirections toConfirmAction() {
        return new ActionOnlyNavDirections(ResourceIds.E);
    }
}
