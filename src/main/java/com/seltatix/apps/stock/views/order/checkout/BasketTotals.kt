package com.seltatix.apps.stock.views.order.checkout

import app.basket2.BasketData
import app.basket3.AbsoluteTipData
import app.basket3.PercentTipData
import app.basket3.TipBasketModel

fun getTotals(basketData: BasketData) : TipBasketModel {
    return computeTotals(basketData)
}

private fun computeTotals(basketData: BasketData) : TipBasketModel {
    // Subtotal always comes from the basket. No tip, or an unrecognised tip type, yields a percent
    // and amount of 0.0.
    return when(basketData.tipData) {

        null ->
            TipBasketModel(
                tipPercent = 0.0,
                tipAmount = 0.0,
                subTotal = basketData.basket.subtotal
            )

        is AbsoluteTipData -> {
            val tipData = basketData.tipData as AbsoluteTipData

            // A fixed tip amount reports tipPercent as 0.0.
            TipBasketModel(
                tipPercent = 0.0,
                tipAmount = tipData.amount,
                subTotal = basketData.basket.subtotal
            )
        }

        is PercentTipData -> {
            val tipData = basketData.tipData as PercentTipData
            // The basket computes the amount from the percent.
            TipBasketModel(
                tipPercent = tipData.percent,
                tipAmount = basketData.basket.calculateTip(tipData.percent),
                subTotal = basketData.basket.subtotal
            )
        }

        else ->
            TipBasketModel(
                tipPercent = 0.0,
                tipAmount = 0.0,
                subTotal = basketData.basket.subtotal
            )
    }
}
