package storage

import app.location2.UserProfile
import app.option.Option
import com.seltatix.libs.drabelio.api.models.UserResponse
import rx.Observable

/**
 * Keeps the signed-in user (UserSessionManager) and the JWT of the session.
 */
interface UserStorage {
    val jwtToken: String

    fun observeUserState(): Observable<Option>

    fun getCurrentUser(): UserProfile?

    fun logout()

    fun clearJwtToken()

    fun setJwtToken(jwtToken: String)

    fun saveUserResponse(userResponse: UserResponse): UserProfile
}
