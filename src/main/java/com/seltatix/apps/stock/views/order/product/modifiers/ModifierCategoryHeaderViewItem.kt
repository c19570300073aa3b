/*
 * A list entry holding a modifier category, which the adapter binds through
 * ModifierCategoryHeaderViewHolder.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class ModifierCategoryHeaderViewItem(val category: ProductModifierCategory) : ProductDetailsViewItem()
