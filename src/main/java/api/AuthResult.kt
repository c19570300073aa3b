package api

/** The set of account properties sent in one update (UpdatePasswordActivity's current and new password). */
typealias AuthResult = app.location2.TypeRegistry
