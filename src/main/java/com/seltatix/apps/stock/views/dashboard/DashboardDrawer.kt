/*
 * Binds the dashboard's side drawer to its menu. The init block wires the menu listener and the
 * toolbar icon, and setUser switches the menu between signed-in and signed-out content.
 * onMenuItemClick closes the drawer, then routes the item: outside pages go through AppLinks or
 * SocialIntents, login, profile and referral start activities, and in-app pages go through the nav
 * controller found from the content view. Sign-out goes through a SignOutViewModel whose user
 * stream feeds back into setUser.
 */
package com.seltatix.apps.stock.views.dashboard

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.dashboard.SignOutViewModel
import androidx.core.view.GravityCompat
import androidx.navigation.Navigation
import app.dashboard.DrawerItem
import app.location2.UserProfile
import app.model.AnalyticsScreen
import app.ui.util.SocialIntents
import app.ui.binding2.DrawerBinding
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.utils.AppLinks
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.apps.stock.views.order.OrderPage
import com.seltatix.apps.stock.views.profile.InviteFriendsActivity
import com.seltatix.apps.stock.views.profile.MyProfileActivity
import com.seltatix.apps.stock.widgets.drawer.AppDrawerMenuView

/**
 * The dashboard's drawer on a [DrawerBinding]: the toolbar icon opens it, and each item the menu
 * reports closes it and opens the page the item stands for.
 */
class DashboardDrawer(
    private val activity: Activity,
    private val binding: DrawerBinding
) : AppDrawerMenuView.MenuListener {

    init {
        // Set before setUser, because the menu's cards keep the listener held when they are built.
        binding.menu.menuListener = this
        // Opens the drawer from the start edge: the left in left-to-right layouts and the right in
        // right-to-left ones.
        binding.headerBinding.iconView.setOnClickListener {
            binding.drawer.openDrawer(GravityCompat.START)
        }
    }

    /**
     * A null user shows the signed-out menu.
     */
    fun setUser(user: UserProfile?) = binding.menu.setUser(user)

    override fun onMenuItemClick(item: DrawerItem) {
        // Runs for every item, so even items that do nothing else still close the drawer.
        binding.drawer.closeDrawer(GravityCompat.START)
        when (item) {
            DrawerItem.Faq -> AppLinks.openHelpLink(activity)
            DrawerItem.Contact -> AppLinks.openContactLink(activity)
            DrawerItem.AboutUs -> AppLinks.openAboutLink(activity)
            DrawerItem.TermsAndConditions -> AppLinks.openTermsLink(activity)
            DrawerItem.Privacy -> AppLinks.openPrivacyLink(activity)
            // Starts OTPEntryActivity with the hamburger menu screen given as the analytics screen
            // it came from.
            DrawerItem.LogIn -> OTPEntryActivity.start(activity, AnalyticsScreen.HamburgerMenuScreen)
            DrawerItem.EditProfile -> activity.startActivity(Intent(activity, MyProfileActivity::class.java))
            // The nav controller is looked up from the content view, so in-app pages open inside
            // the dashboard's own host rather than as new activities.
            DrawerItem.Inbox -> Navigation.findNavController(binding.contentView).navigate(R.id.nav_inbox)
            // Both order items share the toOrders action; the OrderPage argument picks which list
            // it opens on, for example FavoriteOrders for the favorites item.
            DrawerItem.RecentOrders, DrawerItem.FavoriteOrders -> Navigation.findNavController(binding.contentView).navigate(
                resources.NavGraphDirections.toOrders().setPage(if (item == DrawerItem.RecentOrders) OrderPage.RecentOrders else OrderPage.FavoriteOrders))
            DrawerItem.AccountHistory -> Navigation.findNavController(binding.contentView).navigate(R.id.nav_account_history)
            DrawerItem.ReferAFriend -> activity.startActivity(Intent(activity, InviteFriendsActivity::class.java))
            DrawerItem.Offers -> Navigation.findNavController(binding.contentView).navigate(resources.NavGraphDirections.toOffersAction())
            DrawerItem.EarnRewards -> Navigation.findNavController(binding.contentView).navigate(R.id.nav_action_rewards_program)
            DrawerItem.Community -> AppLinks.openSocialLink(activity)
            // The careers address is read from string resources and handed to the generic openUrl.
            DrawerItem.Careers -> AppLinks.openUrl(activity, activity.getString(R.string.link_careers_url))
            DrawerItem.Facebook -> SocialIntents.openFacebookPage(activity,
                activity.getString(R.string.social_facebook_page_id), activity.getString(R.string.social_facebook_page_address))
            DrawerItem.Instagram -> SocialIntents.openInstagramProfile(activity, activity.getString(R.string.social_instagram_profile_id))
            // Signing out shows the guest menu once the stored user is gone.
            DrawerItem.SignOut -> (activity as ComponentActivity).let { owner ->
                ViewModelProvider(owner)[SignOutViewModel::class.java].apply { user.observe(owner, ::setUser) }.signOut()
            }
            // Closing the menu is all CloseMenu does; the drawer shows no other item.
            else -> Unit
        }
    }
}
