/*
 * rewardsAction returns a new, argument-less NavDirections for the action id
 * ResourceIds.actionNavFuelGuestToNavFuelProgram on each call.
 */
package app.fuel;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class FuelNavigationActions {
    public static NavDirections rewardsAction() {
        return new ActionOnlyNavDirections(ResourceIds.actionNavFuelGuestToNavFuelProgram);
    }
}
