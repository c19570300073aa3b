package com.seltatix.apps.stock.utils

import app.lifecycle.BaseLifecycleObserver

/** Drops the cached binding once the view lifecycle it belongs to is destroyed. */
class BindingClearingObserver(private val viewBindingProperty: ViewBindingProperty<*, *>) :
    BaseLifecycleObserver() {
    /**
     * The next getValue then builds a fresh binding from the current view.
     */
    override fun onDestroy() {
        viewBindingProperty.binding = null
    }
}
