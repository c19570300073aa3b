/*
 * A list entry holding a modifier category, which the adapter shows through
 * CustomGroupingViewHolder.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

class CustomGroupingCategoryViewItem(val category: ProductModifierCategory) : ProductDetailsViewItem()
