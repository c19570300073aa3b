package auth.google

/**
 * Reports a sign-in failure with only a message and no cause.
 */
class SignInException(message: String) : Throwable(message)
