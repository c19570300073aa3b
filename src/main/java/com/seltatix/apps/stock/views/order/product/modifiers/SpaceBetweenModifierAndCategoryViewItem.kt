/*
 * A single stateless list entry, bound through PlaceholderViewHolder, with one instance serving
 * every position.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

object SpaceBetweenModifierAndCategoryViewItem : ProductDetailsViewItem()
