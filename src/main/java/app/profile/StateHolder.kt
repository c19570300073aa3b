package app.profile

import app.result.ErrorResult

/**
 * Base for state objects that can wrap themselves in an ErrorResult.
 */
abstract class StateHolder {

    fun wrap(): ErrorResult {
        return ErrorResult(this)
    }
}
