/*
 * Fills an option row from a GenericProductModifierData and computes the quantity-scaled cost and
 * calories that GenericModifierViewHolder puts into that data. The text and image steps each hide
 * their view when they have nothing to show, so a reused row keeps no text or image from an
 * earlier item.
 */
package app.modifiers

import android.graphics.Paint
import android.view.View
import app.attrs.setContentDescriptionRes
import app.attrs.setVisible
import app.basket7.CostFormatter
import app.basket7.DeltaFormatter
import app.res.ColorIds
import app.resources2.ResourceIds2
import app.ui.binding2.OptionRowBinding
import com.squareup.picasso.Picasso
import com.seltatix.apps.stock.utils.sumSelectedCalories
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import kotlin.math.max

/* Maps generic modifier state into the option row views (text, costs, checkbox). */
fun OptionRowBinding.bindModifier(data: GenericProductModifierData) {
    bindTitles(data)
    bindCostAndCalories(data)
    bindCheckboxes(data)
    bindOriginalCost(data)
    bindImage(data)
}

private fun OptionRowBinding.bindTitles(data: GenericProductModifierData) {
    val context = root.context
    titleText.text = data.title
    subtitleText.text = data.subTitle
    titleText.setTextColor(
        if (data.enabled) context.getColor(ColorIds.enabledText)
        else context.getColor(ColorIds.disabledText)
    )
    setVisible(subtitleText, subtitleText.text.isNotEmpty())
}

private fun OptionRowBinding.bindCostAndCalories(data: GenericProductModifierData) {
    // Empty strings are dropped before joining with the default ", " separator, so cost or
    // calories alone shows with no stray comma.
    labelText.text =
        listOf(
            CostFormatter.formatCostWithSign(data.cost, labelText.context),
            DeltaFormatter.formatDelta(data.calories, labelText.context),
        ).filter { it.isNotEmpty() }.joinToString()
    setVisible(labelText, labelText.text.isNotEmpty())
}

private fun OptionRowBinding.bindOriginalCost(data: GenericProductModifierData) {
    hintText.paintFlags = hintText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    val orig = data.discount
    // Shows the cost before discount, struck through, only when both the discount and the cost are
    // positive; for example, cost 2.0 with discount 0.5 shows the formatted 2.5.
    hintText.text =
        if (orig != null && orig > 0.0 && data.cost > 0) {
            CostFormatter.formatCost(data.cost + orig, hintText.context)
        } else {
            ""
        }
    setVisible(hintText, hintText.text.isNotEmpty())
}

private fun OptionRowBinding.bindCheckboxes(data: GenericProductModifierData) {
    setVisible(checkBox, data.showCheckbox)
    setVisible(radioButton, !data.showCheckbox)
    // The nested marker appears only on a selected row that is allowed to have nested options.
    setVisible(checkBoxText, (data.hasNested && data.isSelected))
    checkBox.isEnabled = data.enabled
    checkBox.isChecked = data.isSelected
    radioButton.isEnabled = data.enabled
    radioButton.isChecked = data.isSelected
    root.context.setContentDescriptionRes(
        null,
        if (data.isSelected) ResourceIds2.selectedState else ResourceIds2.notSelectedState
    )
}

private fun OptionRowBinding.bindImage(data: GenericProductModifierData) {
    if (!data.thumbnailUrl.isNullOrEmpty()) {
        iconView.visibility = View.VISIBLE
        Picasso.get().load(data.thumbnailUrl).into(iconView)
    } else {
        iconView.visibility = View.GONE
    }
}

fun getCalories(item: GenericModifierViewItem): Int {
    val base = item.modifier.baseCalories?.toIntOrNull() ?: 0
    val extras =
        item.modifier.modifierCategories?.let { it.sumSelectedCalories() }
            ?: 0
    // Example: base 50, selected nested extras 20 and quantity 2 give 140; a missing or
    // non-numeric base counts as 0.
    return (base + extras) * item.getQuantity()
}

fun getCost(item: GenericModifierViewItem): Double {
    // An unselected modifier counts as quantity 1, so its unit cost is shown.
    return item.getQuantity().toDouble() * item.modifier.cost
}

/* Selected quantity of this modifier in its category, never below [minimum]. */
private fun GenericModifierViewItem.getQuantity(minimum: Int = 1): Int {
    val selectedModifier = category.getSelectedModifierWithId(modifier.modifierId)
    // Example: a selected quantity of 3 returns 3, and a modifier that is not selected returns the
    // minimum of 1.
    return max(selectedModifier?.quantity ?: 0, minimum)
}
