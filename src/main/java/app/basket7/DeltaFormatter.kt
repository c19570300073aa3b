/*
 * Turns a signed whole-number change into text: zero gives an empty string, and a positive value
 * fills the positive format with the number. A negative value fills the negative format with its
 * magnitude, e.g. -3 puts "3" into the negative format.
 */
package app.basket7

import android.content.Context
import android.content.res.Resources

import app.resources2.ResourceIds2

import kotlin.math.abs

abstract class DeltaFormatter {
    companion object {
        @JvmStatic
        fun formatDelta(delta: Int, context: Context): String {
            return formatDelta(delta, context.resources)
        }

        @JvmStatic
        fun formatDelta(delta: Int, resources: Resources): String {
            return if (delta == 0) {
                ""
            } else if (delta > 0) {
                String.format(
                    resources.getString(ResourceIds2.positiveDeltaFormat),
                    delta.toString()
                )
            } else {
                String.format(
                    resources.getString(
                        ResourceIds2.negativeDeltaFormat
                    ), abs(delta).toString()
                )
            }
        }
    }
}
