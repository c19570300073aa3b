/*
 * A card that shows a fuel discount line for a loyalty status by inflating a shared action row
 * into itself. showFuelDiscount fills in and shows the value and label texts for Welcome and
 * Member, and hides both for any other status.
 */
package com.seltatix.apps.stock.views.fuel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.seltatix.apps.stock.utils.FuelDiscountText
import app.ui.binding2.ActionRowBinding2
import app.loyalty.UserStatus
import resources.R

open class ViewFuelMemberDiscountCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The row is attached to this layout at construction, so its views exist before the init block
     * runs and before any showFuelDiscount call.
     */
    val binding = ActionRowBinding2.inflate(LayoutInflater.from(context), this, true)

    // The row's layout is shared and starts its button hidden; the card's button opens the fuel programme.
    init { binding.actionButton.isVisible = true }

    fun showFuelDiscount(fuelDiscountState: UserStatus) {
        when (fuelDiscountState) {
            UserStatus.Welcome -> {
                binding.valueText.text = FuelDiscountText.buildMemberText(context).toString()
                binding.labelText.text = context.getString(R.string.fuel_discount_welcome_label)
                binding.valueText.isVisible = true
                binding.labelText.isVisible = true
            }

            UserStatus.Member -> {
                binding.valueText.text = FuelDiscountText.buildDiscountText(context).toString()
                binding.labelText.text = context.getString(R.string.fuel_discount_member_label)
                binding.valueText.isVisible = true
                binding.labelText.isVisible = true
            }

            else -> {
                binding.valueText.isVisible = false
                binding.labelText.isVisible = false
            }
        }
    }
}
