package fi

import app.attrs.ToolbarActivity

/**
 * Toolbar screen of the account flows (sign-in, sign-up, password): the title shown in the
 * toolbar's title bar and a spoken description for the navigation button.
 */
abstract class BaseConfirmationActivity : ToolbarActivity() {

    /** Spoken description of the toolbar's navigation (close) button; null keeps the toolbar's own. */
    open fun getCloseContentDescription(): String? = null

    /** Shows the screen's title in the toolbar's title bar and describes its navigation button. */
    open fun setupToolbar() {
        setTitleText(title?.toString())
        getCloseContentDescription()?.let { setNavigationDescription(it) }
    }

    fun setToolbarNavigationIcon(iconRes: Int) = setNavigationIconRes(iconRes)
}
