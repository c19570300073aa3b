/*
 * Lets the user save a recent order as a favorite under a name they type. Typing in the input
 * field enables or disables the action button, and a click passes the text and the unwrapped
 * RecentOrder to AddFavoritePresenter. The presenter is created in onCreate, attached in onStart
 * and detached in onStop, so it only reaches the view callbacks (progress, error, dismiss) while
 * the fragment is started. On success, dismiss navigates to the favorite-orders page.
 */
package com.seltatix.apps.stock.views.order.favorites

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.viewBinding
import com.seltatix.apps.stock.views.order.OrderPage
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import databinding.FragmentChooseFavoriteOrderBinding
import app.dialog.ProgressDialog
import app.dialog.ToolkitDialog
import app.favorites.AddFavoriteOrderFragmentArgs
import app.favorites.AddFavoritePresenter
import app.favorites.AddFavoriteView
import org.parceler.Parcels as RecentOrderArgsMapper
import app.resources2.LayoutIds
import app.resources2.ResourceIds2
import app.ui.util.AutoCapitalizeWatcher
import app.ui.util.ErrorMessages

class AddFavoriteOrderFragment : AddFavoriteOrderFragmentBase(LayoutIds.fragmentChooseFavoriteOrder), AddFavoriteView {
    private val binding by viewBinding(FragmentChooseFavoriteOrderBinding::bind)
    private val args: AddFavoriteOrderFragmentArgs by navArgs()

    private var presenter: AddFavoritePresenter? = null
    /**
     * Unwrapped from the navigation argument with Parceler only on first access, which is the
     * first button click.
     */
    private val recentOrder: RecentOrder by lazy { RecentOrderArgsMapper.unwrap<RecentOrder>(args.recentOrder) }

    private fun setupListeners() {
        with(binding) {
            // Two watchers share the field: one changes capitalization, the other keeps the button
            // state in sync with the text.
            inputField.addTextChangedListener(AutoCapitalizeWatcher(inputField))
            inputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(string: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(string: CharSequence?, start: Int, before: Int, count: Int) {
                    // The button is enabled only while the field holds at least one character;
                    // clearing the field disables it again, so an empty name cannot be submitted
                    // from here.
                    binding.actionButton.isEnabled = !binding.inputField.text.isNullOrEmpty()
                }

                override fun afterTextChanged(string: Editable?) = Unit
            })

            actionButton.setOnClickListener {
                // presenter is non-null here because onCreate assigns it before any view or
                // listener exists.
                presenter!!.addFavorite(binding.inputField.text.toString(), recentOrder)
            }
        }
    }

    // region View
    override fun dismiss() {
        // Leaves this screen and opens the order screen on its FavoriteOrders page.
        findNavController().moveFocusIfPossible(
            AddFavoriteOrderDirections.actionNavAddFavorite(OrderPage.FavoriteOrders)
        )
    }

    override fun showError(exception: Exception) {
        // Shown through childFragmentManager, so the dialog belongs to this fragment; the only
        // button closes the dialog and leaves the user on this screen.
        ToolkitDialog.show(
            fragmentManager = childFragmentManager,
            arguments = ToolkitDialog.Arguments(
                headerText = getString(ResourceIds2.errorDialogHeader),
                titleText = "",
                messageText = ErrorMessages.getErrorMessage(activity, exception),
                primaryCtaText = getString(ResourceIds2.errorDialogCta),
                showCloseButton = false
            ),
            actions = ToolkitDialog.Actions(
                onPrimaryCtaClick = { it.dismiss() }
            )
        )
    }

    override fun showProgress() {
        ProgressDialog.show(requireActivity())
    }

    override fun hideProgress() {
        ProgressDialog.dismiss()
    }
    // endregion

    // region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance and reused across stop/start cycles.
        presenter = AddFavoritePresenter()

        // The observer applies this toolbar setup, with a title, a back icon and no bottom bar, as
        // the lifecycle advances.
        lifecycle.addObserver(DashboardLifecycleObserver(this, createDashboardConfig {
            withTitle(getString(ResourceIds2.addFavoriteTitle))
            withBackIcon(getString(ResourceIds2.backIconLabel))
            setHasBottomBar(false)
        }))
    }

    override fun onStart() {
        super.onStart()
        // Paired with detach in onStop, so presenter callbacks are only received while the
        // fragment is visible.
        presenter!!.attach(this)
    }

    override fun onStop() {
        super.onStop()
        presenter!!.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are installed again for each new view, because the binding and its widgets are
        // replaced whenever the view is recreated.
        setupListeners()
    }
    // endregion
}
