package social

import app.auth2.GoogleSignInRequests
import app.location2.TypeRegistry
import app.userproperties.CodeUserProperty
import app.userproperties.IdUserProperty
import app.userproperties.ImmutableUserProperties
import app.userproperties.LabelUserProperty
import app.userproperties.NameUserProperty
import auth.facebook.FacebookAuthData
import auth.google.GoogleAuthData

/** A Google or Facebook sign-in result as the user properties the account calls take. */
object AuthResultMapper {
    /** The Google token, then the e-mail and names Google gave (those it gave). */
    fun fromGoogle(data: GoogleAuthData): TypeRegistry = ImmutableUserProperties(
        listOfNotNull(
            CodeUserProperty(data.accessToken),
            data.email?.let { LabelUserProperty(it) },
            data.givenName?.let { IdUserProperty(it) },
            data.familyName?.let { NameUserProperty(it) }
        )
    )

    /** As the sign-up screen's Facebook request; no SMS opt-in is asked here. */
    fun fromFacebook(data: FacebookAuthData): TypeRegistry = GoogleSignInRequests.buildAuthRequest(data, false)
}
