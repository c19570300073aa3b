/*
 * Sealed base for the Parcelable arguments used to open a nested modifier or nested category
 * screen. The shared title, subtitle, flag and discount let callers read either kind the same way,
 * and create builds the right subclass from a ModifierRequest.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.content.Context
import android.os.Parcelable

import androidx.annotation.Keep

import app.menu.modifiers.ModifierRequest
import app.menu.modifiers.OpenNestedCategoryRequest
import app.menu.modifiers.OpenNestedModifierRequest

@Keep
sealed class NestedFragmentParams : Parcelable {
    abstract val isMIAM: Boolean
    abstract val title: String
    abstract val subTitle: String
    abstract val discount: Double

    companion object {
        /**
         * Each title is titleOverride if set, else the item's name, and the !! throws
         * NullPointerException when both are null. Only the category branch computes a subtitle,
         * through describe, and passes a discount. Modifier params keep an empty subtitle and zero
         * discount.
         */
        fun create(context: Context, openNestedRequest: ModifierRequest): NestedFragmentParams {
            return when (openNestedRequest) {
                is OpenNestedModifierRequest -> NestedModifierFragmentParams(
                    modifierId = openNestedRequest.modifier.modifierId,
                    title = openNestedRequest.titleOverride ?: openNestedRequest.modifier.name!!,
                    isMIAM = openNestedRequest.isMIAM
                )

                is OpenNestedCategoryRequest -> NestedCategoryFragmentParams(
                    categoryId = openNestedRequest.category.modifierCategoryId,
                    title = openNestedRequest.titleOverride ?: openNestedRequest.category.name!!,
                    subTitle = describe(context, openNestedRequest),
                    isMIAM = openNestedRequest.isMIAM,
                    discount = openNestedRequest.discount
                )
            }
        }
    }
}
