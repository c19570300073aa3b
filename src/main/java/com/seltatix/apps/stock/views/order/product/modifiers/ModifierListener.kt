/*
 * Holds callbacks from modifier rows. Both default to doing nothing, so NoOpModifierListener
 * overrides neither.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import app.menu.modifiers.ModifierEvent
import app.menu.modifiers.ModifierRequest

interface ModifierListener {
    fun onOpenNestedRequest(openNestedRequest: ModifierRequest) = Unit
    fun onChanges(vararg changes: ModifierEvent) = Unit

    object NoOpModifierListener : ModifierListener
}
