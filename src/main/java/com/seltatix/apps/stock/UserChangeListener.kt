/*
 * Turns a stream of Option values into (previous, next) pairs. UserChangeListener remembers the
 * last user and hands each consecutive pair to updateAction, and LogoutOnSignOut uses those pairs
 * to detect a sign-out.
 */
package com.seltatix.apps.stock

import rx.functions.Action1
import app.option.Option

private abstract class UserChangeListener(
    private val updateAction: (lastUser: Option, nextUser: Option) -> Unit
) : Action1<Any?> {

    lateinit var lastUser: Option

    override fun call(t: Any?) {
        onUserChanged(t as Option)
    }

    open fun onUserChanged(nextUser: Option) {
        // The first value only sets lastUser, because there is no earlier user to compare it with.
        if (::lastUser.isInitialized) {
            updateAction(lastUser, nextUser)
        }
        lastUser = nextUser
    }
}

/**
 * Calls logoutAction only when isDefined() goes from true to false between consecutive users.
 */
private class LogoutOnSignOut(
    private val logoutAction: () -> Unit
) : UserChangeListener(
    { lastUser, nextUser ->
        if (lastUser.isDefined() && !nextUser.isDefined()) {
            logoutAction()
        }
    })
