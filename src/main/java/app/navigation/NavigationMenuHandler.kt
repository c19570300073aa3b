package app.navigation

import android.app.Activity
import app.resources2.MainGraphDirections
import app.resources2.ResourceIds
import o1.j0_2

class NavigationMenuHandler(
    private val activity: Activity,
    private val navController: j0_2
) : Gate {

    /**
     * Ready only on either menu destination id; if q() returns null, the id is null and matches
     * neither, so not ready.
     */
    override val isReady: Boolean
        get() = navController.q()?.n().let {
            it == ResourceIds.menuDestinationId || it == ResourceIds.menuAlternateDestinationId
        }

    override fun open() {
        // pop back to the start destination, then open the menu
        navController.K(navController.s().L(), false)
        navController.H(MainGraphDirections.navActionGlobalOpenMenu())
    }
}
