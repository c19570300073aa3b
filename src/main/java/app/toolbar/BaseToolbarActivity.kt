package app.toolbar

import android.os.Bundle
import app.attrs.ToolbarActivity
import app.attrs.ViewAnimUtils

/**
 * Toolbar screen with the hooks its subclasses override: loading state, enter/exit animation,
 * back navigation and the navigation button's spoken description.
 */
abstract class BaseToolbarActivity : ToolbarActivity() {

    /** False plays no transition when the screen opens or closes. */
    open fun isAnimated(): Boolean = true

    /** True when the screen is meant to rise from the bottom rather than slide in. */
    open fun isSlideUp(): Boolean = false

    /** True makes sure the toolbar's Up button is on once the screen is set up. */
    open fun isBackNavigationEnabled(): Boolean = false

    /** Spoken description of the navigation button; null keeps the toolbar's own. */
    open fun getNavigationContentDescription(): String? = null

    open fun showLoading() {
        setLoadingState(true)
    }

    open fun hideLoading() {
        setLoadingState(false)
    }

    /** Shows the screen's title in the toolbar's title bar. */
    protected open fun setupToolbar() {
        setTitleText(title?.toString())
    }

    open fun adjustForKeyboard() {
        ViewAnimUtils.adjustForKeyboard(this)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (!isAnimated()) {
            overridePendingTransition(0, 0)
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (isBackNavigationEnabled()) {
            setHomeButtonEnabled(true)
        }
        getNavigationContentDescription()?.let { setNavigationDescription(it) }
    }

    override fun finish() {
        super.finish()
        if (!isAnimated()) {
            overridePendingTransition(0, 0)
        }
    }
}
