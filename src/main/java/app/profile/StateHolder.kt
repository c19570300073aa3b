package app.profile

import app.result.ErrorResult

sealed class StateHolder {

    /**
     * The payload is this state itself, not a message.
     */
    fun wrap(): ErrorResult {
        return ErrorResult(this)
    }
}
