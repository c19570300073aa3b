/*
 * A list entry for one modifier within its category, plus its extra info. The adapter binds it
 * through GenericModifierViewHolder.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import app.menu.modifiers.ModifiersExtraInfo

class GenericModifierViewItem(
    val category: ProductModifierCategory,
    val modifier: ProductModifier,
    val extraInfo: ModifiersExtraInfo
) : ProductDetailsViewItem()
