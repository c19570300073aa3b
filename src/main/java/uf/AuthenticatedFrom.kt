package uf

import java.io.Serializable

/** Where an account screen was opened from; a guest's sign-up closes without going on. */
sealed class AuthenticatedFrom : Serializable {
    object Default : AuthenticatedFrom()
    object Guest : AuthenticatedFrom()
}
