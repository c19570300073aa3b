package app.dashboard

import app.result.ErrorResult

sealed class SchedulerHost {
    /**
     * Each call wraps this host in a new ErrorResult.
     */
    fun createScope(): ErrorResult {
        return ErrorResult(this)
    }
}
