/*
 * Asks the remote API about one address and turns the reply into a CydaVexResult holding a pass
 * flag and the reply's error field.
 */
package app.cydavex

import app.di.CydaVexResult
import app.di.EmailVerifier
import com.seltatix.libs.cydavex.network.CydaVexApi
import com.seltatix.libs.cydavex.network.EmailValidRequest
import com.seltatix.libs.cydavex.network.EmailValidResponse

class CydaVexEmailValidator(private val api: CydaVexApi) : EmailVerifier {
    /**
     * Only "valid", "accept_all" and "unknown" pass; any other status, including one not listed,
     * yields false.
     */
    private fun isValidStatus(email: EmailValidResponse.Email): Boolean {
        return when(email.status) {
            "valid", "accept_all", "unknown" -> true
            else -> false
        }
    }

    override suspend fun verifyEmail(email: String): CydaVexResult {
        val response = api.isEmailValid(EmailValidRequest(email))

        return CydaVexResult(isValidStatus(response.email), response.email.error)
    }
}
