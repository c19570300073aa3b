/*
 * Parcelable arguments for a screen opened on a single nested modifier, identified by modifierId.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class NestedModifierFragmentParams(
    val modifierId: Long,
    override val title: String,
    override val isMIAM: Boolean = false,
) : NestedFragmentParams(), Parcelable {
    /**
     * Declared in the body rather than the constructor, so Parcelize leaves discount and subTitle
     * out of the parcel. They return to these initial values after restoring, and the data class
     * equals and hashCode ignore them.
     */
    override var discount: Double = 0.0
    override val subTitle: String = ""
}
