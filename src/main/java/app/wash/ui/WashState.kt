package app.wash.ui

import events.ErrorResult

/**
 * The wash store picker's state, handed on once (WashViewModel.state): [create] is the state posted
 * once a user is signed in, which takes the picker back to the car-wash page.
 */
class WashState private constructor(state: WashStateBase) : ErrorResult<WashStateBase>(state) {
    companion object {
        fun create() = WashState(WashStateNavigateBack)
    }
}

/** Back to the car-wash page. */
object WashStateNavigateBack : WashStateBase()
