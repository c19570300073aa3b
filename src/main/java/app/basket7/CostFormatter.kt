/*
 * Turns a money amount into display text using format strings from resources, with the amount
 * formatted to two decimals. The Context overload passes allowAbsoluteValue true and gets one
 * format for any sign. formatCostWithSign uses the default false and picks a positive or negative
 * format.
 */
package app.basket7

import android.content.Context
import android.content.res.Resources

import app.resources2.ResourceIds2
import app.ui.util.NumberFormatting

import kotlin.math.abs

abstract class CostFormatter {
    companion object {
        @JvmStatic
        fun formatCost(cost: Double, context: Context): String {
            return formatCost(cost, context.resources, true)
        }

        @JvmStatic
        fun formatCostWithSign(cost: Double, context: Context): String {
            return formatCost(cost, context.resources)
        }

        @JvmStatic
        fun formatCost(cost: Double, resources: Resources, allowAbsoluteValue: Boolean = false): String {
            // Amounts within 0.001 of zero give an empty string.
            return if (abs(cost) < 0.001)
                ""
            else
                if (allowAbsoluteValue) {
                    String.format(
                        resources.getString(ResourceIds2.costFormat),
                        NumberFormatting.formatDecimal(cost, 2)
                    )
                } else if (cost >= 0.0) {
                    String.format(
                        resources.getString(ResourceIds2.positiveCostFormat),
                        NumberFormatting.formatDecimal(cost, 2)
                    )
                } else if (cost <= 0.0) {
                    String.format(
                        resources.getString(
                            ResourceIds2.negativeCostFormat
                        ), NumberFormatting.formatDecimal(cost, 2)
                    )
                } else {
                    error("Invalid cost.")
                }
        }
    }
}
