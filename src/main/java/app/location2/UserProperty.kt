package app.location2

/**
 * One field of a user record being signed in, registered or updated; a TypeRegistry holds them
 * keyed by their class.
 */
interface UserProperty
