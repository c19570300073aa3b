/*
 * Runs a suspend block and passes any throwable to onError. The loading flag is cleared afterwards
 * only when showLoading is true.
 */
package app.basket2

suspend fun BasketViewModel.safeRun(block: suspend () -> Unit, onError: (Throwable) -> Unit, showLoading: Boolean = false) {
    try {
        block()
    } catch (ex: Throwable) {
        onError(ex)
    } finally {
        if (showLoading) {
            loadingLiveData.value = false
        }
    }
}
