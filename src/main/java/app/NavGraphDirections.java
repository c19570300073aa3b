/*
 * Each factory returns a new ActionOnlyNavDirections that carries only a global action id, so a
 * NavController can take it from any destination of the graph.
 */
package app;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.seltatix.apps.stock.R;

/**
 * Global actions of the profile hub's graph (res/xml/my_profile_graph.xml); none takes
 * arguments.
 */
public class NavGraphDirections {
  /**
   * Only the static factories are used, so no instance is needed.
   */
  private NavGraphDirections() {
  }

  /**
   * The action id alone picks the destination, and the arguments bundle stays empty.
   */
  @NonNull
  public static NavDirections navActionUserProfile() {
    return new ActionOnlyNavDirections(R.id.nav_action_user_profile);
  }

  @NonNull
  public static NavDirections navActionPaymentMethods() {
    return new ActionOnlyNavDirections(R.id.nav_action_payment_methods);
  }

  @NonNull
  public static NavDirections navActionProfileSettings() {
    return new ActionOnlyNavDirections(R.id.nav_action_profile_settings);
  }

  @NonNull
  public static NavDirections navActionManageAddresses() {
    return new ActionOnlyNavDirections(R.id.nav_action_manage_addresses);
  }
}
