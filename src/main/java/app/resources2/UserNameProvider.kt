/*
 * Returns the current account's favourite store number, or an empty string when the account is
 * missing, is not a UserSession, or lacks the number.
 */
package app.resources2

import app.repository.AccountService
import app.store2.FavoriteStoreNumberRepository
import app.session.UserSession

class UserNameProvider(
    private val userRepository: AccountService
) : FavoriteStoreNumberRepository {

    override fun getFavoriteStoreNumber(): String {
        return (userRepository.getCurrentAccount() as? UserSession)?.userProfileExtra()?.favoriteStoreNumber ?: "";
    }
}
