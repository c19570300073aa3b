/*
 * Implements the AccountService operations for sign-up, log-in, profile update, password reset and
 * sign-out against DrabeLioApi, and keeps the results in TokenManager and UserStorage. Each call
 * reads typed values out of a TypeRegistry, builds a request model, and passes each returned
 * UserResponse through persistUserResponse, which saves the tokens first and then the profile that
 * is returned. The AccountService overrides run through runAuthCall, which blocks the caller on
 * the suspend work and maps every error except an HTTP 401. The public suspend methods outside it
 * leave their errors unmapped, except verifyOtp. Signed-in state means UserStorage holds a current
 * user, so signOut clears both stores.
 */
package app.dashin

import app.auth3.TokenManager
import app.device.PunchhConfig
import app.location2.TypeRegistry
import app.location2.UserProfile
import app.drabelio.service.DrabeLioApi
import app.ordering.BasketManager
import app.repository.AccountService
import app.userproperties.CodeUserProperty
import app.userproperties.DateTimeUserProperty
import profile.GenderProperty
import app.userproperties.IdUserProperty
import app.userproperties.LabelUserProperty
import app.userproperties.MarketingOptInProperty
import app.userproperties.NameUserProperty
import app.userproperties.PasswordProperty
import app.userproperties.PushOptInProperty
import app.userproperties.SmsOptInProperty
import app.userproperties.TextUserProperty
import app.userproperties.getUserPropertyValueByKClass
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.libs.drabelio.api.models.LogInRequest
import com.seltatix.libs.drabelio.api.models.OTPRequest
import com.seltatix.libs.drabelio.api.models.OTPResponse
import com.seltatix.libs.drabelio.api.models.RefreshTokenRequest
import com.seltatix.libs.drabelio.api.models.SignUpRequest
import com.seltatix.libs.drabelio.api.models.UpdateUserRequest
import com.seltatix.libs.drabelio.api.models.UserResponse
import com.seltatix.libs.drabelio.api.models.VerifyOTPRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import net.quavotia.NetworkErrorMapper
import org.joda.time.LocalDate
import com.seltatix.drabelio.sdk.punchh.networking.models.request.ForgotPasswordRequest
import properties.CurrentPasswordProperty
import retrofit2.HttpException
import storage.UserStorage

/**
 * Holds no account state of its own: the user lives in userStorage, the tokens in tokenManager,
 * and the basket is read from BasketManager on demand.
 */
class UserAccountRepository(
    private val config: PunchhConfig,
    private val drabeLioApi: DrabeLioApi,
    private val userStorage: UserStorage,
    private val errorHandler: NetworkErrorMapper,
    private val tokenManager: TokenManager
) : AccountService {

    /**
     * Reads storage on every call, so the result follows each write made by persistUserResponse or
     * signOut.
     */
    override fun getCurrentAccount(): UserProfile? =
        userStorage.getCurrentUser()

    /**
     * Depends only on the stored user, not on the tokens, so refreshJwt can still fail for a
     * missing refresh token while this is true.
     */
    override fun isSignedIn(): Boolean =
        getCurrentAccount() != null

    /**
     * Email, first name and last name are required, and a missing one throws
     * IllegalArgumentException inside the block. Because that is not a 401, runAuthCall hands it
     * to the error mapper. The other values are optional and go as null when absent. A value of
     * the wrong type under a key fails its cast with ClassCastException, which is also mapped.
     */
    override fun signIn(userProperties: TypeRegistry) = runAuthCall {
        val response = drabeLioApi.createUser(
            SignUpRequest(
                email = userProperties.getUserPropertyValueByKClass(LabelUserProperty::class) as String?
                    ?: throw IllegalArgumentException("Email is required"),
                firstName = userProperties.getUserPropertyValueByKClass(IdUserProperty::class) as String?
                    ?: throw IllegalArgumentException("First name is required"),
                lastName = userProperties.getUserPropertyValueByKClass(NameUserProperty::class) as String?
                    ?: throw IllegalArgumentException("Last name is required"),
                optIn = userProperties.getUserPropertyValueByKClass(MarketingOptInProperty::class) as Boolean?,
                smsOptIn = userProperties.getUserPropertyValueByKClass(SmsOptInProperty::class) as Boolean?,
                pushOptIn = userProperties.getUserPropertyValueByKClass(PushOptInProperty::class) as Boolean?,
                termsAndConditions = userProperties.getUserPropertyValueByKClass(InfoDialog::class) as Boolean?,
                tobaccoOptIn = userProperties.getUserPropertyValueByKClass(CheckboxChangedEvent::class) as Boolean?,
                phone = userProperties.getUserPropertyValueByKClass(TextUserProperty::class) as String?,
                birthday = userProperties.getUserPropertyValueByKClass(DateTimeUserProperty::class) as LocalDate?,
                favouriteLocationIds = userProperties.getUserPropertyValueByKClass(GenderProperty::class) as String?,
                basketId = currentBasket?.basketId,
                password = userProperties.getUserPropertyValueByKClass(PasswordProperty::class) as String?
            )
        )
        // The tokens and profile from the sign-up response are saved, and the profile becomes
        // signIn's result.
        persistUserResponse(response)
    }

    /**
     * A social token (CodeUserProperty, from Google or Facebook) signs in with the e-mail the
     * provider gave, otherwise the e-mail and password do. A refused sign-in (401) is passed on
     * unmapped, as in signIn, so the mapper does not report a session failure.
     */
    override fun logIn(credentials: TypeRegistry) = runAuthCall {
        // A missing e-mail does not throw here, unlike in signIn, so the request is sent with the
        // fallback value. Password, token and names go as null when absent.
        persistUserResponse(drabeLioApi.logIn(LogInRequest(
            email = credentials.getUserPropertyValueByKClass(LabelUserProperty::class) as String? ?: "",
            password = credentials.getUserPropertyValueByKClass(PasswordProperty::class) as String?,
            token = credentials.getUserPropertyValueByKClass(CodeUserProperty::class) as String?,
            firstName = credentials.getUserPropertyValueByKClass(IdUserProperty::class) as String?,
            lastName = credentials.getUserPropertyValueByKClass(NameUserProperty::class) as String?
        )))
    }

    /**
     * Adds only runAuthCall's blocking and error mapping to updateUser, so a 401 surfaces as
     * HttpException and any other failure as the mapper's result.
     */
    override fun register(userPropertiesToUpdate: TypeRegistry) = runAuthCall {
        updateUser(userPropertiesToUpdate)
    }

    /**
     * Saves nothing locally; the result is whatever forgotPassword returns. config.clientId goes
     * into the request as it is read.
     */
    override fun resetPassword(email: String) = runAuthCall {
        drabeLioApi.forgotPassword(ForgotPasswordRequest.create(config.clientId, email))
    }

    /**
     * A blocking wrapper around refreshUser, so the IllegalStateException it throws when signed
     * out comes back mapped, not raw.
     */
    override fun getSession() = runAuthCall {
        refreshUser()
    }

    override fun signOut() {
        // The server logout runs first. The finally block clears the tokens and then the stored
        // user even when that call throws, so the device ends up signed out either way. The
        // failure still reaches runAuthCall, which maps it or rethrows it as a 401.
        runAuthCall {
            try {
                drabeLioApi.logout()
            } finally {
                tokenManager.clearTokens()
                userStorage.logout()
            }
        }
    }

    /**
     * Looked up on every read, so signIn sends the id of the basket BasketManager holds at that
     * moment, or null when it holds none.
     */
    val currentBasket: Basket?
        get() = BasketManager.getInstance().currentBasket()

    /**
     * Not wrapped in runAuthCall, so its IllegalStateException and any network errors reach the
     * caller unmapped.
     */
    suspend fun refreshJwt() {
        if (getCurrentAccount() == null) {
            throw IllegalStateException("refreshJWT() not allowed before authentication.")
        }
        // Checked after the stored user, so a signed-in user with no saved refresh token still
        // fails here.
        val refreshToken = tokenManager.getRefreshToken()
            ?: throw IllegalStateException("No refresh token available for refreshJWT")

        val tokenResponse = drabeLioApi.refreshUser(
            RefreshTokenRequest(
                refreshToken = refreshToken
            )
        )
        // Only the tokens are replaced. The stored profile stays as it was, unlike in refreshUser.
        storeTokens(tokenResponse)
    }

    suspend fun refreshUser(): UserProfile {
        // Needs both a stored user and a non-null client id; a missing one of either gives the
        // same IllegalStateException.
        if (!isSignedIn() || config.clientId == null) {
            throw IllegalStateException("refreshUser() not allowed before authentication.")
        }

        val response = drabeLioApi.getUser()
        // The profile from the server replaces the stored one and is returned, with its tokens
        // saved first.
        return persistUserResponse(response)
    }

    /**
     * Sends only the phone number and saves nothing. The OTPResponse is returned as it came, and
     * errors are not mapped.
     */
    suspend fun sendOtp(userPropertiesToUpdate: TypeRegistry): OTPResponse {
        return drabeLioApi.sendOtp(
            request = OTPRequest(
                contactNumber = userPropertiesToUpdate.getUserPropertyValueByKClass(TextUserProperty::class) as String?
                    ?: throw IllegalArgumentException("ContactPhoneUserProperty is required to send OTP.")
            )
        )
    }

    /**
     * Every value is optional and goes as null when absent. password and passwordConfirmation both
     * take the PasswordProperty value, so the two always match. Errors are unmapped when this is
     * called directly; through register they are mapped.
     */
    suspend fun updateUser(userPropertiesToUpdate: TypeRegistry): UserProfile {
        val response = drabeLioApi.updateUser(
            UpdateUserRequest(
                email = userPropertiesToUpdate.getUserPropertyValueByKClass(LabelUserProperty::class) as String?,
                firstName = userPropertiesToUpdate.getUserPropertyValueByKClass(IdUserProperty::class) as String?,
                lastName = userPropertiesToUpdate.getUserPropertyValueByKClass(NameUserProperty::class) as String?,
                smsOptIn = userPropertiesToUpdate.getUserPropertyValueByKClass(SmsOptInProperty::class) as Boolean?,
                phone = userPropertiesToUpdate.getUserPropertyValueByKClass(TextUserProperty::class) as String?,
                birthday = userPropertiesToUpdate.getUserPropertyValueByKClass(DateTimeUserProperty::class) as LocalDate?,
                favouriteLocationIds = userPropertiesToUpdate.getUserPropertyValueByKClass(GenderProperty::class) as String?,
                optIn = userPropertiesToUpdate.getUserPropertyValueByKClass(MarketingOptInProperty::class) as Boolean?,
                termsAndConditions = userPropertiesToUpdate.getUserPropertyValueByKClass(InfoDialog::class) as Boolean?,
                tobaccoOptIn = userPropertiesToUpdate.getUserPropertyValueByKClass(CheckboxChangedEvent::class) as Boolean?,
                pushOptIn = userPropertiesToUpdate.getUserPropertyValueByKClass(PushOptInProperty::class) as Boolean?,
                currentPassword = userPropertiesToUpdate.getUserPropertyValueByKClass(CurrentPasswordProperty::class) as String?,
                password = userPropertiesToUpdate.getUserPropertyValueByKClass(PasswordProperty::class) as String?,
                passwordConfirmation = userPropertiesToUpdate.getUserPropertyValueByKClass(PasswordProperty::class) as String?
            )
        )
        return persistUserResponse(response)
    }

    /**
     * The three inputs are checked before the try block, so a missing one throws
     * IllegalArgumentException unmapped. Other failures from the call and from saving the response
     * go through the error mapper.
     */
    suspend fun verifyOtp(userPropertiesToUpdate: TypeRegistry): UserProfile {
        val contactNumber = userPropertiesToUpdate.getUserPropertyValueByKClass(TextUserProperty::class) as String?
            ?: throw IllegalArgumentException("ContactPhoneUserProperty is required to verify OTP.")
        val otpCode = userPropertiesToUpdate.getUserPropertyValueByKClass(CodeError::class) as String?
            ?: throw IllegalArgumentException("OTPCodeProperty is required to verify OTP.")
        val userSession = userPropertiesToUpdate.getUserPropertyValueByKClass(SessionError::class) as String?
            ?: throw IllegalArgumentException("UserSessionProperty is required to verify OTP.")
        try {
            val response = drabeLioApi.verifyOtp(
                request = VerifyOTPRequest(
                    identifier = contactNumber,
                    session = userSession,
                    code = otpCode
                )
            )
            return persistUserResponse(response)
        } catch (throwable: Throwable) {
            // A refused code (401) is passed on unmapped, as in runAuthCall, so the caller can tell
            // it apart and the mapper does not report a session failure.
            if (throwable is HttpException && throwable.code() == 401) throw throwable
            throw errorHandler.mapThrowable(throwable)
        }
    }

    /**
     * The one place where tokens are written. refreshJwt calls it on its own, and
     * persistUserResponse calls it before saving the user.
     */
    private suspend fun storeTokens(response: UserResponse) {
        tokenManager.saveUserResponse(response)
    }

    /**
     * Tokens are saved before the profile, so if saving the tokens throws, the profile is not
     * written and the stored user stays as it was.
     */
    private suspend fun persistUserResponse(response: UserResponse): UserProfile {
        storeTokens(response)
        return userStorage.saveUserResponse(response)
    }

    /**
     * runBlocking makes the suspend work synchronous: the calling thread waits until block
     * completes, and its value is returned.
     */
    private fun <T> runAuthCall(block: suspend CoroutineScope.() -> T): T {
        return try {
            // Any Throwable from the block lands in the catch, including the
            // IllegalArgumentException and IllegalStateException thrown by checks inside it.
            runBlocking(block = block)
        } catch (error: Throwable) {
            // Unauthorized responses are passed on unmapped
            when {
                // For example, an HttpException with code 401 is rethrown as the same object. One
                // with code 500, or any non-HTTP error, is replaced by the result of
                // errorHandler.mapThrowable.
                error is HttpException && error.code() == 401 -> throw error
                else -> throw errorHandler.mapThrowable(error)
            }
        }
    }
}
