package app.rewards

import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.resources2.ResourceIds

internal fun NavController.navigateToExpandSheet(destination: Int) {
    // Pops back to favorites if it is on the back stack, else stores, else the given destination,
    // inclusively.
    val popUpToId = when {
        isValidDestination(this, ResourceIds.favorites) -> ResourceIds.favorites
        isValidDestination(this, ResourceIds.nav_stores) -> ResourceIds.nav_stores
        else -> destination
    }

    val navOptions = NavOptions.Builder()
        .setPopUpTo(popUpToId, inclusive = true)
        .build()

    // Always opens favorites with expandSheet set, whatever destination is passed.
    this.navigate(
        ResourceIds.favorites,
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
