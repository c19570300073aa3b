package com.seltatix.apps.stock.views.order.checkout

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import app.ordering.BasketManager
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.views.fuel.DashboardPages
import com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel
import com.seltatix.apps.stock.widgets.CollapsedOrderDetailsView

/** Steps the basket and checkout tests share, tapped as a user would. */
object CheckoutPages {
    /** On the menu: the store confirmation closed, Breakfast -> Hash Brown -> "Add to order", then the order bar -> basket. */
    fun hashBrownInBasket(activity: FragmentActivity, nav: NavController) {
        val root = activity.window.decorView
        at(nav, R.id.nav_menu)
        (activity.supportFragmentManager.findFragmentByTag("MenuConfirmationDialog") as? DialogFragment)?.dismiss()
        tap(root, "Breakfast")
        at(nav, R.id.nav_product_list)
        tap(root, "Hash Brown")
        at(nav, R.id.nav_add_product)
        productLoaded(activity)
        tap(root, "Add to order")
        DashboardPages.await { BasketManager.getInstance().currentBasket()?.products?.takeIf { it.isNotEmpty() } }
        DashboardPages.await { activity.findViewById<CollapsedOrderDetailsView>(R.id.collapsedOrderDetails) }.binding.innerLayout.performClick()
        at(nav, R.id.nav_basket)
    }

    /** On the product page: its options have loaded (the page's loading ended), as a user waits before "Add to order". */
    fun productLoaded(activity: FragmentActivity) =
        DashboardPages.await(30) { ViewModelProvider(activity)[ProductDetailsViewModel::class.java].loading.value?.takeIf { !it } }

    fun at(nav: NavController, destination: Int) =
        DashboardPages.await(30) { nav.currentDestination?.takeIf { it.id == destination } }

    /** Taps the nearest clickable view showing the text (or described by it), once it shows. */
    fun tap(root: View, text: String) {
        fun find(view: View): View? = when {
            view.isShown && (view.contentDescription?.toString() == text || view is TextView && view.text.toString() == text) -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var target = DashboardPages.await(30) { find(root) }
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }
}
