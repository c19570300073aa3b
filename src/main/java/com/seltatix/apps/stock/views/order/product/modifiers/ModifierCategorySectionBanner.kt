/*
 * Shows a banner with a modifier category's name and a selection hint, and switches to a
 * highlighted style once the category reports its maximum as selected. bindProductModifierCategory
 * defers its work with post. It redraws only when isCategoryChanged finds a different category or
 * selection count compared with the cached productModifierCategory and selectedCount fields. The
 * hint text is chosen from the category's minSelects and maxSelects bounds.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.utils.isMaxSelected
import com.seltatix.apps.stock.utils.isSingleChoice
import app.ui.binding2.IconDetailsItemBinding
import app.attrs.ViewAnimUtils
import app.resources2.ResourceIds2
import app.res.ColorIds

open class ModifierCategorySectionBanner @JvmOverloads constructor(
    context: Context,
    set: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, set, defStyleAttr) {

    val binding = IconDetailsItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * A value of -1 means no count has been recorded yet. It is updated only when a non-null
     * category is bound, so a null bind compares 0 against whatever was last stored.
     */
    var selectedCount = -1
    var productModifierCategory: ProductModifierCategory? = null


    /**
     * Reports a change when the category differs by equality, or when its selectedModifierCount
     * differs from the cached count, with null counted as 0. Re-binding an equal category after
     * its selection count has moved therefore still redraws.
     */
    private fun isCategoryChanged(category: ProductModifierCategory?): Boolean {
        return when {
            productModifierCategory != category -> true
            (category?.selectedModifierCount ?: 0) != selectedCount -> true
            else -> false
        }
    }

    fun bindProductModifierCategory(category: ProductModifierCategory?) {
        // The check and the update run later on the UI thread, so the cached fields reflect the
        // state when the posted block runs, not when this method was called.
        post {
            if (isCategoryChanged(category)) {

                this.productModifierCategory = category

                // The banner is only shown for categories with more than three modifiers
                ViewAnimUtils.animateVisibility(binding.detailsLayout, category != null && category.modifiers.size > 3)
                if (category != null) {
                    selectedCount = category.selectedModifierCount
                    binding.valueText.text = category.name

                    // The order of the checks matters: max-selected is tested before
                    // single-choice. For example, min 1 and max 3 gives choose-at-least-one, while
                    // min 2 and max 4, or min 0 and max 3, give choose-up-to with the max. A max
                    // of 1 or less that the first two checks miss gives an empty string.
                    binding.titleText.text = when {
                        category.isMaxSelected() -> context.getString(ResourceIds2.modifier_max_selected)
                        category.isSingleChoice() -> context.getString(ResourceIds2.modifier_choose_one)
                        category.minSelects == 1 && category.maxSelects > 1 -> context.getString(ResourceIds2.modifier_choose_at_least_one)
                        category.minSelects > 1 && category.maxSelects > 1 -> context.getString(ResourceIds2.modifier_choose_up_to, category.maxSelects)
                        category.minSelects == 0 && category.maxSelects > 1 -> context.getString(ResourceIds2.modifier_choose_up_to, category.maxSelects)
                        else -> ""
                    }

                    // Every bind sets both text colours and the background explicitly, so a banner
                    // leaving the max-selected state returns to the default style.
                    ViewAnimUtils.animateVisibility(binding.iconImage, category.isMaxSelected())
                    if (category.isMaxSelected()) {
                        binding.valueText.setTextColor(ContextCompat.getColor(context, ColorIds.banner_selected_text))
                        binding.titleText.setTextColor(ContextCompat.getColor(context, ColorIds.banner_selected_text))
                        binding.detailsLayout.background = ContextCompat.getDrawable(context, ColorIds.banner_selected_background)
                    } else {
                        binding.valueText.setTextColor(ContextCompat.getColor(context, ColorIds.banner_default_text))
                        binding.titleText.setTextColor(ContextCompat.getColor(context, ColorIds.banner_default_text))
                        binding.detailsLayout.background = ContextCompat.getDrawable(context, ColorIds.banner_default_background)
                    }
                }
            }
        }
    }
}
