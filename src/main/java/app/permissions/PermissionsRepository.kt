package app.permissions

/**
 * Receives the outcome of runtime permission requests and hands it on to whoever listens.
 */
interface PermissionsRepository {
    /** Permission name to granted. */
    fun onPermissionsResult(permissions: Map<String, Boolean>)

    fun onPermissionsChanged(vararg changedPermissions: String)
}
