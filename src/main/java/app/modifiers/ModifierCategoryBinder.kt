/*
 * Fills a two-label header for a modifier category: the second label gets the category name and is
 * marked as an accessibility heading. The first label gets a hint about how many options may be
 * picked, and it is shown only when that hint is non-empty.
 */
package app.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.utils.isMaxSelected
import com.seltatix.apps.stock.utils.isSingleChoice
import app.R
import app.ui.binding2.DualLabelBinding
import app.attrs.AccessibilityUtils
import app.attrs.ViewAnimUtils

/**
 * Passing hideSelectionInfo as true leaves the hint empty, so the first label is hidden.
 */
fun DualLabelBinding.bindHeader(
    category: ProductModifierCategory,
    hideSelectionInfo: Boolean = false
) {
    val context = root.context
    secondText.text = category.name
    AccessibilityUtils.setAccessibilityHeading(context, secondText, category.name)

    var selectionInfoText = ""
    // Rules are checked in order and the first match wins, so a category that is already at its
    // maximum shows that message before any count-based hint.
    if (!hideSelectionInfo) {
        if (category.isMaxSelected()) {
            selectionInfoText = context.getString(R.string.modifier_category_max_selected_info)
        } else if (category.isSingleChoice()) {
            selectionInfoText = context.getString(R.string.modifier_category_single_choice_info)
        } else {
            // For example, minSelects 0 and maxSelects 3 reaches the last branch and formats the
            // up-to message with 3. A combination that matches no branch, such as maxSelects 1,
            // leaves the text empty.
            val minSelects = category.minSelects
            val maxSelects = category.maxSelects
            if (minSelects == 1 && maxSelects > 1) {
                selectionInfoText = context.getString(R.string.modifier_category_min_one_info)
            } else if (minSelects > 1 && maxSelects > 1) {
                selectionInfoText = context.getString(R.string.modifier_category_up_to_info, maxSelects)
            } else if (minSelects == 0 && category.maxSelects > 1) {
                selectionInfoText = context.getString(R.string.modifier_category_up_to_info, category.maxSelects)
            }
        }
    }
    firstText.text = selectionInfoText
    // Visibility follows the text just set, so rebinding a reused view clears a hint left by an
    // earlier category.
    ViewAnimUtils.animateVisibility(firstText, !firstText.text.isNullOrEmpty())
}
