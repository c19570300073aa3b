package com.seltatix.apps.stock

import im.b_2
import app.option.a_2

private abstract class UserChangeListener(
    private val updateAction: (lastUser: a_2, nextUser: a_2) -> Unit
) : b_2 {

    lateinit var lastUser: a_2

    override fun call(t: Any?) {
        onUserChanged(t as a_2)
    }

    open fun onUserChanged(nextUser: a_2) {
        // The first user seen only sets lastUser. updateAction runs from the second call on.
        if (::lastUser.isInitialized) {
            updateAction(lastUser, nextUser)
        }
        lastUser = nextUser
    }
}

/**
 * Calls logoutAction only when b() goes from true to false between consecutive users.
 */
private class LogoutOnSignOut(
    private val logoutAction: () -> Unit
) : UserChangeListener(
    { lastUser, nextUser ->
        if (lastUser.b() && !nextUser.b()) {
            logoutAction()
        }
    })
