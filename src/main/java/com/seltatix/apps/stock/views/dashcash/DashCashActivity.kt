/*
 * Shows the user's redeemable loyalty points and their dollar value, with the leading dollar sign
 * drawn as a styled superscript. onCreate inflates the binding, asks the view model to refresh
 * loyalty, binds the view model and then observes two LiveData streams. Each loyalty result goes
 * to showLoyalty, which fills the text views and also seeds the view model's point balance. Each
 * later balance change from the view model redraws the amount through showDollarAmount.
 */
package com.seltatix.apps.stock.views.dashcash

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.SuperscriptSpan
import android.text.style.TextAppearanceSpan
import androidx.activity.viewModels
import com.dashin.ordering.R
import common.Resource
import databinding.ActivityDashCashBinding
import app.loyalty.AppLoyaltyState
import app.ui.util.NumberFormatting.formatDecimal

class DashCashActivity : HiltDashCashActivity() {
    lateinit var binding: ActivityDashCashBinding

    private val viewModel: DashCashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDashCashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backButton.setOnClickListener {
            onBackClicked()
        }
        binding.setLifecycleOwner(this)
        overridePendingTransition(R.anim.slide_from_right, 0)
        loadLoyalty()
        binding.setViewModel(viewModel)
        observeLiveData()
    }

    private fun observeLiveData() {
        viewModel.result.observe(this, ::handleLoyaltyState)
        viewModel.pointsLiveData.observe(this, ::updatePointsDisplay)
    }

    private fun updatePointsDisplay(points: Int) {
        showDollarAmount(points)
    }

    private fun onBackClicked() {
        onBackPressed()

    }

    /**
     * Success shows the delivered state.
     */
    private fun handleLoyaltyState(state: Resource<AppLoyaltyState>) {
        when (state) {
            is Resource.Success -> {
                showLoyalty(state.data)
            }

            is Resource.Error -> {
                // An error renders a default-constructed AppLoyaltyState, so the screen shows its
                // default values instead of keeping older ones. Any other Resource case leaves the
                // screen unchanged.
                showLoyalty(AppLoyaltyState())
            }

            else -> {}
        }

    }

    private fun showLoyalty(data: AppLoyaltyState) {
        // Sets pointsLiveData, so the observer also reruns showDollarAmount. It also resets the
        // view model's redeem counter to 0.
        viewModel.setPoints(data.redeemablePoints.toDouble())
        binding.pointsText.text = data.redeemablePoints.toString()
        showDollarAmount(data.redeemablePoints)
        binding.yourPointsText.text = String.format(
            resources.getString(R.string.dashcash_your_points),
            data.redeemablePoints,
        )

    }

    private fun showDollarAmount(points: Int) {
        binding.pointsText.text = points.toString()
        // Converts points to dollars by dividing by 100, e.g. 1250 points gives 12.5 before
        // formatDecimal formats it with 2 as its digits argument.
        val dollarsAmount = "$" + formatDecimal(points.toFloat() / 100.0, 2)
        val totalAmountSpan = SpannableStringBuilder(dollarsAmount)
        // The range 0 to 1 covers only the "$" character, so only the sign is superscripted and
        // styled.
        totalAmountSpan.setSpan(SuperscriptSpan(), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        totalAmountSpan.setSpan(
            TextAppearanceSpan(this, R.style.DollarSign), 0, 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.dollarAmountText.text = totalAmountSpan
    }

    private fun loadLoyalty() {
        // refresh launches asynchronously, so deductPoint runs before any loyalty result arrives.
        viewModel.refresh()
        viewModel.deductPoint()
    }

    companion object
}
