/*
 * Screens a store change can start from, choosing its return route.
 */
package com.seltatix.apps.stock.views.change

enum class ChangeStoreFrom {
    MENU, BASKET, CHECKOUT, WASH, HOME, REWARDS
}
