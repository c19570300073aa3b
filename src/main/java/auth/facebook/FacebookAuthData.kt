/*
 * Carries a Facebook access token, which is always set, plus optional profile fields.
 */
package auth.facebook

import org.joda.time.LocalDate

data class FacebookAuthData(
    val token: String,
    val email: String? = null,
    val birthday: LocalDate? = null,
    val gender: app.location2.ChoiceValue? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val id: String? = null
)
