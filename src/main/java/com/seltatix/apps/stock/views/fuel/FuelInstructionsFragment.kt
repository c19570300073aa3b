/*
 * Shows fuelling instructions, asks the user to confirm payment, then reacts to the outcome of the
 * transaction. onCreate registers the dashboard setup, blocks the system back action and publishes
 * the transaction from the navigation arguments as in-progress on the activity-scoped
 * FuelViewModel2. onViewCreated attaches the LiveData observers and wires the views. The continue
 * button opens a confirm dialog whose primary action calls verifyPayment. The later completedEvent
 * is routed through handleActionResult, which navigates away or shows a dialog and sets the
 * in-progress state to Option.None.
 */
package com.seltatix.apps.stock.views.fuel

import analytics.EventTracker
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.applyImmersiveMode
import app.carwash.FuelStatus
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.dialog.ToolkitDialog
import app.event.ErrorResult
import app.fuel.FuelInstructionsFragmentArgs
import app.fuel.FuelStatusError
import app.fuel.FuelSuccessResult
import app.fuel.FuelingStatusViewModel
import app.fuel.NavigateToConfirmationResult
import app.functional.toOption
import app.option.Option
import app.res.StyleIds
import app.resources2.LayoutIds
import app.resources2.ResourceIds2
import app.ui.messages.MessageHelper
import app.ui.util.ErrorMessages
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.viewBinding
import databinding.FragmentFuelInstructionsBinding

class FuelInstructionsFragment : HiltFuelInstructionsFragment(LayoutIds.fragment_fuel_instructions) {

    /**
     * Scoped to this fragment, while fuelViewModel is shared with the activity, so the in-progress
     * data set here can be read beyond this screen.
     */
    private val transactionViewModel: FuelingStatusViewModel by viewModels()
    private val fuelViewModel: FuelViewModel2 by activityViewModels()

    private val binding: FragmentFuelInstructionsBinding by viewBinding(FragmentFuelInstructionsBinding::bind)

    private val navArgs: FuelInstructionsFragmentArgs by navArgs()

    /**
     * Shows a message only for a non-null value, which must be a Throwable or null for the cast to
     * succeed.
     */
    private fun showErrorIfAny(result: ErrorResult) {
        (result.value as Throwable?)?.let { error ->
            MessageHelper.showMessage(
                requireActivity(),
                ErrorMessages.getErrorMessage(context, error)
            )
        }
    }

    private fun showLoading(loading: Boolean) {
        requireActivity().applyImmersiveMode(loading)
    }

    /**
     * Each handled branch sets fuel in progress to Option.None after acting on the result. A value
     * of any other type is ignored and leaves the in-progress state as it was.
     */
    private fun handleActionResult(result: ErrorResult) {
        val value = result.value
        when (value) {
            is NavigateToConfirmationResult -> {
                // Passes on the transaction id carried by the result to the confirmation screen.
                findNavController().moveFocusIfPossible(
                    FuelInstructionsDirections.toFuelConfirmation(value.transactionId)
                )
                fuelViewModel.setFuelInProgress(Option.None)
            }
            is FuelStatusError -> {
                // Only TIMEOUT gets the timeout dialog, and every other status falls to the
                // generic error dialog. Both dialogs leave the screen with navigateUp from their
                // primary button.
                when (value.fuelStatus) {
                    FuelStatus.TIMEOUT -> showTimeoutDialog()
                    else -> showErrorDialog()
                }
                fuelViewModel.setFuelInProgress(Option.None)
            }
            is FuelSuccessResult -> {
                // Logs a cancel event with the result's message before going back.
                EventTracker.getInstance().logCancelFueling(value.message)
                findNavController().navigateUp()
                fuelViewModel.setFuelInProgress(Option.None)
            }
        }
    }

    /**
     * Receives the builder from createDashboardConfig in onCreate.
     */
    private fun configureDashboard(builder: DashboardConfigBuilder) {
        builder.withTitle(getString(ResourceIds2.fuel_instructions_title))
        builder.setHasBottomBar(true)
    }

    private fun onContinueClick(view: View) {
        showConfirmDialog()
    }

    /**
     * The primary action starts payment verification without dismissing the dialog, while the
     * secondary action only dismisses it.
     */
    private fun showConfirmDialog() {
        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.Arguments(
                headerText = getString(ResourceIds2.fuel_confirm_dialog_title),
                primaryCtaText = getString(ResourceIds2.fuel_confirm_dialog_confirm),
                secondaryCtaText = getString(ResourceIds2.fuel_confirm_dialog_cancel),
                showCloseButton = true,
            ),
            ToolkitDialog.Actions(
                onPrimaryCtaClick = { dialog -> onConfirmDialogConfirmed(dialog) },
                onSecondaryCtaClick = { dialog -> onConfirmDialogDismissed(dialog) },
            )
        )
    }

    /**
     * The dialog stays open here, and the outcome arrives later through completedEvent.
     */
    private fun onConfirmDialogConfirmed(dialog: ToolkitDialog) {
        transactionViewModel.verifyPayment()
    }

    private fun onConfirmDialogDismissed(dialog: ToolkitDialog) {
        dialog.dismiss()
    }

    /**
     * The dialog cannot be cancelled and has no close button, so its primary button is the wired
     * way out.
     */
    private fun showErrorDialog() {
        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.Arguments(
                headerText = getString(ResourceIds2.fuel_error_dialog_title),
                primaryCtaText = getString(ResourceIds2.fuel_error_dialog_button),
                secondaryCtaText = getString(ResourceIds2.fuel_error_dialog_secondary_button),
                showCloseButton = false,
                isCancelable = false,
            ),
            ToolkitDialog.Actions(
                onPrimaryCtaClick = { dialog -> onErrorDialogConfirmed(dialog) }
            )
        )
    }

    private fun onErrorDialogConfirmed(dialog: ToolkitDialog) {
        dialog.dismiss()
        findNavController().navigateUp()
    }

    private fun showTimeoutDialog() {
        ToolkitDialog.show(
            childFragmentManager,
            ToolkitDialog.Arguments(
                headerText = getString(ResourceIds2.fuel_timeout_dialog_title),
                primaryCtaText = getString(ResourceIds2.fuel_timeout_dialog_button),
                secondaryCtaText = getString(ResourceIds2.fuel_timeout_dialog_secondary_button),
                showCloseButton = false,
                isCancelable = false,
            ),
            ToolkitDialog.Actions(
                onPrimaryCtaClick = { dialog -> onTimeoutDialogConfirmed(dialog) }
            )
        )
    }

    private fun onTimeoutDialogConfirmed(dialog: ToolkitDialog) {
        dialog.dismiss()
        findNavController().navigateUp()
    }

    /**
     * Bound to viewLifecycleOwner, so it must run after the view exists, and the observers stop
     * when the view is destroyed.
     */
    fun observeViewModel() {
        with(transactionViewModel) {
            error.observe(viewLifecycleOwner) { showErrorIfAny(it) }
            loading.observe(viewLifecycleOwner) { showLoading(it) }
            completedEvent.observe(viewLifecycleOwner) { handleActionResult(it) }
        }
    }

    fun setupViews() {
        with(binding) {
            val fuelingStationImageStr = requireContext().getString(ResourceIds2.fuel_instructions_station_text)
            val fuelingStationTextStr = requireContext().getString(ResourceIds2.fuel_instructions_station_highlight)

            // The bold span runs from the match to the end of the whole string, not just over the
            // highlight. For "Go to pump 4" with highlight "pump", indexOf gives 6 and the span
            // covers 6 until 12, so "pump 4" is styled.
            val subtitleStartIndex = fuelingStationImageStr.indexOf(fuelingStationTextStr)
            // indexOf gives -1 when the highlight text is missing, so the layout's own title is
            // kept. A match at index 0 is highlighted as well.
            if (subtitleStartIndex >= 0) {
                val style = StyleIds.Body_Bold
                val spannableString = SpannableString(fuelingStationImageStr)
                val appearanceSpan =
                    TextAppearanceSpan(this@FuelInstructionsFragment.context, style)
                spannableString.setSpan(
                    appearanceSpan,
                    subtitleStartIndex,
                    fuelingStationImageStr.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                titleText.text = spannableString
            }

            actionButton.setOnClickListener { onContinueClick(it) }

            // The wash card is visible only when the transaction view model reports isTunnel.
            washInstructionsCard.isVisible = transactionViewModel.isTunnel
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The lifecycle observer receives the config built by configureDashboard.
        val dashboardConfig = createDashboardConfig { configureDashboard(this) }
        lifecycle.addObserver(DashboardLifecycleObserver(this, dashboardConfig))

        // The callback is enabled from the start, tied to this fragment's lifecycle and does
        // nothing, so the system back action is swallowed. The user leaves only through the
        // dialogs or the result handling.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // no op
                }
            }
        )

        // Marks the transaction from the navigation arguments as in progress on every creation.
        // handleActionResult sets it back to Option.None.
        fuelViewModel.setFuelInProgress(
            FuelViewModel2.FuelInProgressData(
                transactionId = navArgs.transactionId,
                hasWash = navArgs.hasWash
            ).toOption()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Observers are attached before the views are configured.
        observeViewModel()
        setupViews()
    }

}
