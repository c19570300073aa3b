/*
 * Builds a navigation drawer whose fixed buttons and two-column card grid both report taps as
 * DrawerItem values through one MenuListener. Construction tags each fixed view with its
 * DrawerItem and wires one shared click listener to all of them. setUser later switches between
 * the guest and signed-in layouts and rebuilds the grid adapter. The fixed views read menuListener
 * at tap time, but the grid adapter captures the listener when setUser runs, so menuListener must
 * be assigned before setUser for card taps to arrive.
 */
package com.seltatix.apps.stock.widgets.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import app.attrs.ViewAnimUtils
import app.dashboard.DrawerItem
import app.location2.UserProfile
import app.resources2.DrawableIds
import app.resources2.ResourceIds2
import app.ui.binding2.ScreenDetailBinding
import ui.decoration.GridSpacingItemDecoration
import com.google.android.material.navigation.NavigationView
import com.seltatix.apps.stock.utils.DateUtils

class AppDrawerMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NavigationView(context, attrs, defStyleAttr) {

    /**
     * Receives every tap from this drawer as a single DrawerItem, whether it comes from a tagged
     * fixed view or a grid card.
     */
    interface MenuListener {
        fun onMenuItemClick(item: DrawerItem)
    }

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * NavigationView during construction.
     */
    private val binding = ScreenDetailBinding.inflate(LayoutInflater.from(context), this, true)
    
    /**
     * Fixed views look this up on each tap, so for them it can change at any time; grid cards keep
     * the value that was set when setUser last ran.
     */
    var menuListener: MenuListener? = null

    init {
        setupClicks()
    }

    private fun setupClicks() {
        // Each clickable view carries its DrawerItem as tag; the shared listener forwards it.
        binding.imageView.tag = DrawerItem.CloseMenu
        binding.fourthButton.tag = DrawerItem.LogIn
        binding.submitButton.tag = DrawerItem.SignOut
        binding.photoImage.tag = DrawerItem.Inbox
        binding.button.tag = DrawerItem.AboutUs
        binding.thirdButton.tag = DrawerItem.Community
        binding.secondButton.tag = DrawerItem.Careers
        binding.footerButton.tag = DrawerItem.Privacy
        binding.cartButton.tag = DrawerItem.TermsAndConditions
        binding.iconImage.tag = DrawerItem.Facebook
        binding.badgeImage.tag = DrawerItem.Instagram
        binding.headerLayout.tag = DrawerItem.ReferAFriend

        binding.statusText.text = resources.getString(ResourceIds2.appVersionFormat, "3.1.0")

        // A view whose tag is missing or is not a DrawerItem is ignored, and so is any tap that
        // arrives while menuListener is null.
        val clickListener = View.OnClickListener { view ->
            val item = view.tag as? DrawerItem
            item?.let { menuListener?.onMenuItemClick(it) }
        }

        // This list must hold every view tagged above, because a tagged view left out here never
        // reports its tap.
        listOf(
            binding.imageView,
            binding.photoImage,
            binding.cartButton,
            binding.fourthButton,
            binding.submitButton,
            binding.iconImage,
            binding.badgeImage,
            binding.button,
            binding.thirdButton,
            binding.secondButton,
            binding.footerButton,
            binding.headerLayout
        ).forEach { it.setOnClickListener(clickListener) }
    }

    /**
     * A count of 0 or less hides the label through the animated helper, but its text is still set,
     * for example to "0". A count such as 3 shows the label with "3".
     */
    fun setBadgeCount(badgeCount: Int) {
        ViewAnimUtils.animateVisibility(binding.labelText, badgeCount > 0)
        binding.labelText.text = badgeCount.toString()
    }

    fun setUser(user: UserProfile?) {
        // A null user means a guest. The guest group and subtitle show, the signed-in group hides,
        // and the grid gets only FAQ and Contact, which fill one row of two.
        val menuItems = if (user == null) {
            binding.group.visibility = VISIBLE
            binding.subtitleText.visibility = VISIBLE
            binding.extraGroup.visibility = GONE
            listOf(
                DrawerMenuAdapter.DrawerCardItem(
                    DrawerItem.Faq,
                    DrawableIds.icFaq,
                    context.getString(ResourceIds2.drawerFaqTitle),
                    context.getString(ResourceIds2.drawerFaqContentDescription)
                ),
                DrawerMenuAdapter.DrawerCardItem(
                    DrawerItem.Contact,
                    DrawableIds.icContact,
                    context.getString(ResourceIds2.drawerContactTitle),
                    context.getString(ResourceIds2.drawerContactContentDescription)
                )
            )
        } else {
            // A signed-in user gets their first name, a time-of-day greeting and eight cards
            // ending with the same FAQ and Contact cards, which fill four rows of two.
            binding.group.visibility = GONE
            binding.subtitleText.visibility = GONE
            binding.extraGroup.visibility = VISIBLE
            binding.noteText.text = user.firstName
            // The checks run in order and the first true one wins; if none holds, the default
            // greeting is used.
            binding.dateText.text = if (DateUtils.isMorning()) {
                context.getString(ResourceIds2.greetingMorning)
            } else if (DateUtils.isAfternoon()) {
                context.getString(ResourceIds2.greetingAfternoon)
            } else if (DateUtils.isEvening()) {
                context.getString(ResourceIds2.greetingEvening)
            } else {
                context.getString(ResourceIds2.greetingDefault)
            }
            listOf(
                DrawerMenuAdapter.DrawerCardItem(
                    DrawerItem.Offers,
                    DrawableIds.icOffers,
                    context.getString(ResourceIds2.drawerOffersTitle)
                ),
                DrawerMenuAdapter.DrawerCardItem(
                    DrawerItem.EditProfile,
                    DrawableIds.icEditProfile,
                    context.getString(ResourceIds2.drawerEditProfileTitle)
                ),
                DrawerMenuAdapter.DrawerCardItem(
                    DrawerItem.RecentOrders,
                    DrawableIds.icRecentOrders,
                    context.getString(ResourceIds2.drawerRecentOrdersTitle)
                ),
                DrawerMenuAdapter.DrawerCardItem(
                    DrawerItem.FavoriteOrders,
                    DrawableIds.icFavoriteOrders,
                    context.getString(ResourceIds2.drawerFavoriteOrdersTitle)
                ),
                DrawerMenuAdapter.DrawerCardItem(
                    DrawerItem.AccountHistory,
                    DrawableIds.icAccountHistory,
                    context.getString(ResourceIds2.drawerAccountHistoryTitle)
                ),
                DrawerMenuAdapter.DrawerCardItem(
                    DrawerItem.EarnRewards,
                    DrawableIds.icEarnRewards,
                    context.getString(ResourceIds2.drawerEarnRewardsTitle)
                ),
                DrawerMenuAdapter.DrawerCardItem(
                    DrawerItem.Faq,
                    DrawableIds.icFaq,
                    context.getString(ResourceIds2.drawerFaqTitle),
                    context.getString(ResourceIds2.drawerFaqContentDescription)
                ),
                DrawerMenuAdapter.DrawerCardItem(
                    DrawerItem.Contact,
                    DrawableIds.icContact,
                    context.getString(ResourceIds2.drawerContactTitle),
                    context.getString(ResourceIds2.drawerContactContentDescription)
                )
            )
        }

        binding.recyclerView.apply {
            // Every call creates a new adapter that captures menuListener as it is at that moment.
            adapter = DrawerMenuAdapter(menuListener).also { it.setItems(menuItems) }
            layoutManager = GridLayoutManager(context, 2)
            // The count check stops repeated setUser calls from stacking another spacing
            // decoration each time. The single decoration uses two columns to match the span
            // count, with 4 dp converted to pixels.
            if (itemDecorationCount == 0) addItemDecoration(GridSpacingItemDecoration(2, ViewAnimUtils.dpToPx(context, 4f), false))
        }
    }

    /**
     * Only the top and bottom insets are applied, as margins on the spacer; left and right insets
     * are not used.
     */
    fun setWindowInsets(viewInsets: Insets) {
        binding.spacer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = viewInsets.top
            bottomMargin = viewInsets.bottom
        }
    }
}
