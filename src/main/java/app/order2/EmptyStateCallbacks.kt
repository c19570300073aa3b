package app.order2

/**
 * The recent-orders list's placeholder rows: start a new order (signed in, no orders) and the
 * sign-in prompt (signed out), whose primary action signs in and secondary action signs up.
 */
interface EmptyStateCallbacks {
    fun onStartOrder()
    fun onSignUp()
    fun onLogin()

    fun onStartNewOrderClicked() = onStartOrder()
    fun onSignInPromptPrimaryAction() = onLogin()
    fun onSignInPromptSecondaryAction() = onSignUp()

    object EmptyStateCallbacksDefault : EmptyStateCallbacks {
        override fun onStartOrder() = Unit
        override fun onSignUp() = Unit
        override fun onLogin() = Unit
    }
}
