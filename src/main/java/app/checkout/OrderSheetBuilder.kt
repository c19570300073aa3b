/*
 * Abstract base whose toResult wraps the instance itself in an ErrorResult.
 */
package app.checkout

import events.ErrorResult

abstract class OrderSheetBuilder() {
    protected constructor(@Suppress("UNUSED_PARAMETER") marker: Any?) : this()

    fun toResult(): ErrorResult<OrderSheetBuilder> {
        return ErrorResult(this)
    }
}
