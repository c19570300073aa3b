/*
 * Caches a fragment's view binding as a delegated property and drops it whenever the fragment's
 * view is destroyed, so each new view gets a fresh binding.
 */
package com.seltatix.apps.stock.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.lifecycle.BaseLifecycleObserver
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ViewBindingProperty<in R : Fragment, out T : ViewBinding>(
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> T,
) : ReadOnlyProperty<R, T> {
    internal var binding: @UnsafeVariance T? = null

    /**
     * While the fragment lives, each new view lifecycle owner gets a BindingClearingObserver that
     * nulls binding when that view is destroyed; observeForever has no lifecycle of its own, so
     * onDestroy must remove it.
     */
    init {
        fragment.lifecycle.addObserver(
            object : BaseLifecycleObserver() {
                private val viewLifecycleObserver: Observer<LifecycleOwner?> =
                    Observer<LifecycleOwner?> { viewLifecycleOwner ->
                        viewLifecycleOwner?.lifecycle?.addObserver(BindingClearingObserver(this@ViewBindingProperty))
                    }

                override fun onCreate() {
                    fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleObserver)
                }

                override fun onDestroy() {
                    fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleObserver)
                }
            },
        )
    }

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        this.binding?.let { return it }
        // Only a DESTROYED view lifecycle fails this check; otherwise the binding is built from
        // thisRef's view and cached until the view is destroyed.
        if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
        }
        return viewBindingFactory(thisRef.requireView()).also { this.binding = it }
    }
}
