/*
 * Base lifecycle observer: subclasses may react to ON_CREATE by overriding an empty hook, but each
 * must implement ON_DESTROY.
 */
package com.seltatix.app.common.android.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

abstract class FragmentLifecycleDelegate : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    open fun onCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    abstract fun onDestroy()
}
