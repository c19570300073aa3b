/*
 * Runs a suspend block and hands any thrown error to onError instead of rethrowing it. When
 * showLoading is true, the loading flag is cleared afterwards, whether the block succeeded or
 * failed.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

internal suspend fun BasketViewModel.runWithLoading(
    block: suspend () -> Unit,
    onError: (Throwable) -> Unit,
    showLoading: Boolean
) {
    try {
        block()
    } catch (error: Throwable) {
        onError(error)
    } finally {
        if (showLoading) {
            loadingFlow.value = false
        }
    }
}
