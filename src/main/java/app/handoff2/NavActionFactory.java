/*
 * Builds a navigation action that carries no arguments, from the single action id held in
 * ResourceIds.
 */
package app.handoff2;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

/** Creates the navigation action. */
public abstract class NavActionFactory {
  public static NavDirections createNavAction() {
    return new ActionOnlyNavDirections(ResourceIds.navigationActionId);
  }
}
