package app.permissions

/**
 * Listens for permission results dispatched by a PermissionsRepository.
 */
interface PermissionCallback {
    /** Permission name to granted. */
    fun onPermissionsResult(permissions: Map<String, Boolean>)

    fun onPermissionsChanged(vararg changedPermissions: String)
}
