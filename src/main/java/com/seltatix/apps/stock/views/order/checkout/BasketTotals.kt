/*
 * Turns a basket's tip choice into a TipBasketModel that carries a tip percent, a tip amount and
 * the basket subtotal. getTotals hands off to computeTotals, which picks a case from the runtime
 * type of tipData.
 */
package com.seltatix.apps.stock.views.order.checkout

import app.basket2.BasketData
import app.basket3.AbsoluteTipData
import app.basket3.PercentTipData
import app.basket3.TipBasketModel

fun getTotals(basketData: BasketData) : TipBasketModel {
    return computeTotals(basketData)
}

private fun computeTotals(basketData: BasketData) : TipBasketModel {
    return when(basketData.tipData) {

        // With no tip chosen, the percent and the amount are both 0.0 and the subtotal passes
        // through unchanged.
        null ->
            TipBasketModel(
                0.0,
                0.0,
                basketData.basket.subtotal
            )

        is AbsoluteTipData -> {
            val tipData = basketData.tipData as AbsoluteTipData

            // A fixed tip has no percent, so 0.0 is stored and the amount is used as given.
            TipBasketModel(
                0.0,
                tipData.amount,
                basketData.basket.subtotal
            )
        }

        is PercentTipData -> {
            val tipData = basketData.tipData as PercentTipData
            // The percent is widened to Double for both the stored percent and calculateTip, so a
            // percent of 15 gives 15.0 in both places.
            TipBasketModel(
                tipData.percent.toDouble(),
                basketData.basket.calculateTip(tipData.percent.toDouble()),
                basketData.basket.subtotal
            )
        }

        else ->
            TipBasketModel(
                0.0,
                0.0,
                basketData.basket.subtotal
            )
    }
}
