package app.navigation

import android.app.Activity
import androidx.navigation.NavController
import resources.NavGraphDirections
import app.resources2.ResourceIds

class NavigationMenuHandler(
    private val activity: Activity,
    private val navController: NavController
) : Gate {

    /**
     * Ready only on either menu destination id; with no current destination the id is null and
     * matches neither, so not ready.
     */
    override fun isReady(): Boolean =
        navController.currentDestination?.id.let {
            it == ResourceIds.menuDestinationId || it == ResourceIds.menuAlternateDestinationId
        }

    override fun open() {
        // pop back to the start destination, then open the menu
        navController.popBackStack(navController.graph.startDestinationId, false)
        navController.navigate(NavGraphDirections.toMenuAction())
    }
}
