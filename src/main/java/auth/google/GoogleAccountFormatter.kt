package auth.google

import com.google.android.gms.auth.api.signin.GoogleSignInAccount

/**
 * Describes a Google account for the log without its e-mail address in full.
 */
object GoogleAccountFormatter {
    fun format(account: GoogleSignInAccount): String {
        val email = account.email ?: return "<no email>"
        val at = email.indexOf('@')
        return if (at > 1) email.take(1) + "***" + email.substring(at) else "***"
    }
}
