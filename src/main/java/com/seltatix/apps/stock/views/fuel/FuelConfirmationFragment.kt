/*
 * Drives a confirmation screen fed entirely by PaymentViewModel LiveData. The user state either
 * fills a greeting or pops the screen, errors become messages, loading toggles immersive mode, and
 * a loaded fuel wash fills a footer with its code and expiration. The submit button leaves the
 * whole fuel navigation graph before moving toward starting an order.
 */
package com.seltatix.apps.stock.views.fuel

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.attrs.ViewAnimUtils.animateVisibility
import app.base.applyImmersiveMode
import resources.NavGraphDirections
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.databinding.FragmentFuelConfirmationBinding
import com.seltatix.apps.stock.utils.buildPlanOptions
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.utils.viewBinding
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.fuel.FuelWashWithStore
import app.fuel.PaymentViewModel
import app.location2.UserProfile
import app.ui.messages.MessageHelper
import app.option.Option
import events.ErrorResult
import user.UserState
import app.review.AppReviewManager
import app.ui.util.ErrorMessages
import java.time.format.DateTimeFormatter

class FuelConfirmationFragment : HiltFuelConfirmationFragment(R.layout.fragment_fuel_confirmation) {

    companion object {
        /**
         * Month/day/two-digit-year pattern, used only for the wash expiration shown in the footer.
         */
        val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yy")
    }

    private val binding by viewBinding(FragmentFuelConfirmationBinding::bind)
    private val viewModel by viewModels<PaymentViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer gets a title, a close icon and no bottom bar for this screen.
        lifecycle.addObserver(
            DashboardLifecycleObserver(this, createDashboardConfig {
                withTitle(getString(R.string.fuel_confirmation_title))
                withCloseIcon(getString(R.string.fuel_confirmation_close))
                setHasBottomBar(false)
            })
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        setupViews()
    }

    /**
     * Observers are tied to viewLifecycleOwner, so a recreated view registers fresh ones and the
     * old ones stop with the destroyed view.
     */
    fun observeViewModel() {
        viewModel.userInfo.observe(viewLifecycleOwner, ::handleUserState)
        viewModel.error.observe(viewLifecycleOwner, ::showError)
        viewModel.loading.observe(viewLifecycleOwner, ::showProgress)
        viewModel.result.observe(viewLifecycleOwner, ::onFuelWashLoaded)
    }

    fun setupViews() {
        binding.submitButton.setOnClickListener(::onStartOrderClick)
        setupToolbar()
    }

    private fun setupToolbar() {
        AppReviewManager.scheduleShow(
            this,
        )
    }

    private fun onStartOrderClick(v: View) {
        // Popping fuel_navigation inclusively removes this screen and the rest of the fuel flow,
        // so Back from the order start cannot return here.
        findNavController().popBackStack(R.id.fuel_navigation, true)
        findNavController().moveFocusIfPossible(NavGraphDirections.toStartOrder())
    }

    private fun handleUserState(option: UserState) {
        // Any user value that is not a UserProfile, null included, closes this screen by popping
        // one entry.
        when (val user = option.user) {
            is UserProfile ->
                binding.subtitleText.text = getString(R.string.fuel_confirmation_greeting, user.firstName)

            else -> findNavController().popBackStack()
        }
    }

    private fun showError(error: ErrorResult<Throwable>) {
        // When the error holds no value, no message is shown.
        error.value?.let {
            MessageHelper.showMessage(
                requireActivity(),
                ErrorMessages.getErrorMessage(context, it)
            )
        }
    }

    private fun showProgress(loading: Boolean) {
        requireActivity().applyImmersiveMode(loading)
    }

    private fun onFuelWashLoaded(fuelWashWithStore: FuelWashWithStore) {
        bindFuelWash(fuelWashWithStore)
    }

    private fun bindFuelWash(fuelWashWithStore: FuelWashWithStore) {
        // The footer is visible only when a wash exists; a null wash hides it and skips all
        // binding below.
        animateVisibility(binding.footerRow.root, fuelWashWithStore.wash != null)
        fuelWashWithStore.wash?.run {
            val footerRow = binding.footerRow
            // The matching plan's code prefix is the format, else the default one
            val codeFormat = fuelWashWithStore.store?.buildPlanOptions(requireContext())
                ?.find { it.price == unitPrice }?.codePrefix
                ?: getString(R.string.fuel_wash_code_format)
            // codeFormat must contain a placeholder for code, and String.format here uses the
            // default locale.
            footerRow.subtitle.text = String.format(codeFormat, code)
            // Without an expiration, the title keeps whatever text it already had.
            expiration?.run { footerRow.title.text = getString(R.string.fuel_wash_expiration, format(dateFormatter)) }
        }
    }
}
