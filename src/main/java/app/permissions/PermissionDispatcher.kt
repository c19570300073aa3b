/*
 * Forwards permission results and change notifications to every registered callback, in list
 * order.
 */
package app.permissions

import android.content.Context

class PermissionDispatcher(
    private val context: Context
) : PermissionsRepository {

    private val callbacks = mutableListOf<app.permissions.PermissionCallback>()

    override fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // Iterating a snapshot keeps changes to callbacks during dispatch from disturbing the
        // loop.
        callbacks.toList().forEach { it.onPermissionsResult(permissions) }
    }

    override fun onPermissionsChanged(vararg changedPermissions: String) {
        callbacks.toList().forEach { it.onPermissionsChanged(*changedPermissions) }
    }
}
