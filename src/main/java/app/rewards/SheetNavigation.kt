/*
 * Navigates to ResourceIds.scanInStore with expandSheet set to true. It first pops the back stack
 * up to and including an existing scanInStore or rewards-store entry, or else the given
 * destination.
 */
package app.rewards

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.resources2.ResourceIds
import com.seltatix.apps.stock.R

internal fun NavController.navigateToExpandSheet(destination: Int) {
    // scanInStore wins when both are on the stack; popping it inclusively replaces it instead of
    // stacking a second copy.
    val popUpToId = when {
        isValidDestination(this, ResourceIds.scanInStore) -> ResourceIds.scanInStore
        isValidDestination(this, R.id.nav_rewards_store) -> R.id.nav_rewards_store
        else -> destination
    }

    val navOptions = NavOptions.Builder()
        .setPopUpTo(popUpToId, inclusive = true)
        .build()

    this.navigate(
        ResourceIds.scanInStore,
        bundleOf("expandSheet" to true),
        navOptions
    )
}

// The lookup throws when the destination is not on the back stack
private fun isValidDestination(navController: NavController, destination: Int): Boolean {
    return try {
        navController.getBackStackEntry(destination)
        true
    } catch (exception: IllegalArgumentException) {
        false
    }
}
