package app.resources2

import data.AccountRepository
import identity.UserNameSource
import app.session.UserSession

class UserNameProvider(
    private val userRepository: AccountRepository
) : UserNameSource {

    /**
     * Returns an empty string when the current account is not a UserSession.
     */
    override fun getUserName(): String {
        return (userRepository.getCurrentAccount() as? UserSession)?.getUserName() ?: "";
    }
}
