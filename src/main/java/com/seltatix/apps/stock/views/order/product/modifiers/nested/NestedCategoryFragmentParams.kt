/*
 * Parcelable arguments for a screen opened on a nested modifier category, identified by
 * categoryId, with empty, false and zero defaults.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NestedCategoryFragmentParams(
    val categoryId: Long,
    override val title: String,
    override val subTitle: String = "",
    override val isMIAM: Boolean = false,
    override val discount: Double = 0.0,
) : NestedFragmentParams(), Parcelable
