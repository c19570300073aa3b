package app.auth

/**
 * Where the fuel partner's clients keep the user's session.
 */
interface UserStorage
