/*
 * Implements StoreSelectionListener by routing store events to the constructor's callbacks or to
 * dialogs. Selection and order start both open store details, and a delivery-mode pick goes to
 * onStoreSelectedListener. Opening store details launches directions to the store's coordinates
 * through MapIntents. Favorite and menu events go through promptFavorite, which asks a logged-out
 * user to log in. For a logged-in user it may show a confirmation whose primary button runs
 * toggleFavorite, which calls onMakeFavorite off the main thread behind a progress dialog. Context
 * and activity come from provider lambdas typed Any and are cast at each use.
 */
package app.store

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ProgressDialog
import app.dialog.ToolkitDialog
import app.ui.util.MapIntents
import app.map.StoreSelectionListener
import app.model.AnalyticsScreen
import app.resources2.ResourceIds2
import app.ui.messages.MessageHelper
import app.ui.util.ErrorMessages
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.drabelio.core.api.DeliveryMode
import logging.Logger
import rx.Completable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Handles store selection, favorites, and related actions.
 */
open class StoreListActions(
    private val requireContext: () -> Any,
    private val requireNavController: () -> Any,
    private val requireActivity: () -> Any,
    private val onStoreSelectedListener: (Store, DeliveryMode) -> Unit,
    private val onMakeFavorite: (Store, Boolean) -> Unit,
    private val onOpenStoreDetails: (Store) -> Unit
) : StoreSelectionListener {
    /**
     * Uses the same onOpenStoreDetails callback as onStoreOrderStarted, so both events behave the
     * same.
     */
    override fun onStoreSelected(store: Store) {
        onOpenStoreDetails.invoke(store)
    }

    override fun onDeliveryModeSelected(store: Store, deliveryMode: DeliveryMode) {
        onStoreSelectedListener.invoke(store, deliveryMode)
    }

    override fun onStoreFavorited(store: Store) {
        promptFavorite(store, true)
    }

    override fun onStoreOrderStarted(store: Store) {
        onOpenStoreDetails.invoke(store)
    }


    /**
     * Passes false, so for a logged-in user promptFavorite returns without showing anything; only
     * a logged-out user sees the login dialog.
     */
    override fun onStoreMenuOpened(store: Store) {
        promptFavorite(store, false)
    }

    override fun onStoreDetailsOpened(store: Store) {
        // The cast throws ClassCastException if requireActivity returns anything but an Activity;
        // the label argument is empty.
        MapIntents.openMapDirections(
            requireActivity() as Activity,
            store.latitude,
            store.longitude,
            ""
        )
    }
    /**
     * ProgressDialog.show runs on the calling thread before subscribing. onMakeFavorite runs on
     * the io scheduler, and doAfterTerminate dismisses the dialog on the main thread after success
     * or error. Errors are logged and shown as a message only while the activity is not finishing.
     */
    private fun toggleFavorite(store: Store, isFavorite: Boolean) {
        val activity = requireActivity() as Activity
        val context = requireContext() as Context
        ProgressDialog.show(activity)
        // Run the toggle asynchronously
        Completable.fromAction { onMakeFavorite.invoke(store, isFavorite) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterTerminate { ProgressDialog.dismiss() }
            .subscribe(
                { },
                { err ->
                    Logger.log("toggleFav($store)", err)
                    // Activity and context are captured when the toggle starts, not fetched again
                    // when the error arrives.
                    if (!activity.isFinishing) {
                        MessageHelper.showMessage(
                            activity,
                            ErrorMessages.getErrorMessage(context, err)
                        )
                    }
                }
            )
    }

    private fun promptFavorite(store: Store, isFavorite: Boolean) {
        // The login check comes first, so a logged-out user gets the login dialog whatever
        // isFavorite is and never reaches toggleFavorite.
        if (!DrabeLioApplication.isUserLoggedIn()) {
            val dialogFragmentManager =
                ((requireActivity() as AppCompatActivity)).supportFragmentManager
            val header = (requireContext() as Context).getString(
                ResourceIds2.login_to_favorite_title
            )
            val message = (requireContext() as Context).getString(
                ResourceIds2.login_to_favorite_desc
            )
            val primaryCta = (requireContext() as Context).getString(
                ResourceIds2.error_details_cta_login
            )

            // The primary button calls requireActivity when tapped, not when the dialog is built.
            ToolkitDialog.show(
                fragmentManager = dialogFragmentManager,
                arguments = ToolkitDialog.Arguments(
                    headerText = header,
                    messageText = message,
                    primaryCtaText = primaryCta,
                    showCloseButton = true
                ),
                actions = ToolkitDialog.Actions(
                    onPrimaryCtaClick = {
                        OTPEntryActivity.start(
                            (requireActivity() as Activity), AnalyticsScreen.LocationSelectScreen
                        )
                    }
                )
            )
            return
        }
        if (!isFavorite) {
            return
        }
        val dialogFragmentManager =
            ((requireActivity() as AppCompatActivity)).supportFragmentManager
        val header = (requireContext() as Context).getString(
            ResourceIds2.remove_favorite_title
        )
        val message = (requireContext() as Context).getString(
            ResourceIds2.remove_favorite_desc
        )
        val primaryCta = (requireContext() as Context).getString(
            ResourceIds2.remove_favorite_cta
        )
        val secondaryCta = (requireContext() as Context).getString(
            ResourceIds2.error_details_cta_cancel
        )

        // Confirming calls toggleFavorite with the same true flag, while the secondary button only
        // dismisses. Example: onStoreFavorited for a logged-in user shows this dialog, and
        // confirming invokes onMakeFavorite(store, true) on the io scheduler.
        ToolkitDialog.show(
            fragmentManager = dialogFragmentManager,
            arguments = ToolkitDialog.Arguments(
                headerText = header,
                messageText = message,
                primaryCtaText = primaryCta,
                secondaryCtaText = secondaryCta,
                showCloseButton = true
            ),
            actions = ToolkitDialog.Actions(
                onPrimaryCtaClick = {
                    toggleFavorite(store, isFavorite)
                },
                onSecondaryCtaClick = { dialog ->
                    dialog.dismiss()
                }
            )
        )
    }


}
