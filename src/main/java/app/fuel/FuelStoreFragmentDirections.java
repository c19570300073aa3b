package app.fuel;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import navigation.R;

/**
 * Actions that leave the fuel station screen: to the pump screen once a station is chosen, and to
 * the fuel rewards programme.
 */
public class FuelStoreFragmentDirections {
  private FuelStoreFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavFuelStoreToNavFuel() {
    return new ActionOnlyNavDirections(R.id.action_nav_fuel_store_to_nav_fuel);
  }

  @NonNull
  public static NavDirections actionNavFuelStoreToNavFuelProgram() {
    return new ActionOnlyNavDirections(R.id.action_nav_fuel_store_to_nav_fuel_program);
  }
}
