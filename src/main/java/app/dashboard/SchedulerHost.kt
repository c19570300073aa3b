/*
 * Base for dashboard outcome states; `createScope` wraps an instance in `ErrorResult`.
 */
package app.dashboard

import events.ErrorResult

abstract class SchedulerHost {
    fun createScope(): ErrorResult<SchedulerHost> {
        return ErrorResult(this)
    }
}
