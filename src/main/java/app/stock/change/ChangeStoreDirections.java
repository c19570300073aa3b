/*
 * Factory methods for the three navigation actions that leave the change-store screen. Each wraps
 * a ResourceIds action id in an ActionOnlyNavDirections, which carries no arguments.
 */
package app.stock.change;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import app.resources2.ResourceIds;

public abstract class ChangeStoreDirections
{
  public static NavDirections actionNavChangeStoreToNavMenu()
  {
    return new ActionOnlyNavDirections(ResourceIds.firstStep);
  }

  public static NavDirections actionNavChangeStoreToNavBasket()
  {
    return new ActionOnlyNavDirections(ResourceIds.secondStep);
  }

  public static NavDirections actionNavChangeStoreToNavCheckout()
  {
    return new ActionOnlyNavDirections(ResourceIds.thirdStep);
  }

}
