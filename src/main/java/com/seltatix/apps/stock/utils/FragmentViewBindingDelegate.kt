/*
 * Backs a read-only fragment property with a view binding that is created lazily and dropped when
 * the fragment's view is destroyed. When the fragment is created, it starts watching the
 * fragment's view lifecycle owner. Each new owner gets an observer that nulls the cached binding
 * on that view's ON_DESTROY. A later read after a view is recreated therefore builds a fresh
 * binding from the current view.
 */
package com.seltatix.apps.stock.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.seltatix.app.common.android.fragment.FragmentLifecycleDelegate
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    val fragment: Fragment,
    private val viewBindingFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : FragmentLifecycleDelegate() {
            override fun onCreate() {
                // observeForever has no owner, so the removeObserver in onDestroy below is what
                // ends this subscription.
                fragment.viewLifecycleOwnerLiveData.observeForever(viewLifecycleObserver)
            }

            override fun onDestroy() {
                fragment.viewLifecycleOwnerLiveData.removeObserver(viewLifecycleObserver)
            }

            // Drops the cached binding once the fragment's view is destroyed.
            private val viewLifecycleObserver = Observer<LifecycleOwner?> { owner ->
                if (owner == null) return@Observer

                owner.lifecycle.addObserver(object : FragmentLifecycleDelegate() {
                    override fun onDestroy() {
                        binding = null
                    }
                })
            }
        })
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        return binding ?: run {
            // DESTROYED is the only state below INITIALIZED, so this rejects reads once the
            // current view lifecycle has ended.
            if (!fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
                throw IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.")
            }

            // Caches the binding so later reads return the same instance until the view's
            // ON_DESTROY clears it.
            viewBindingFactory(thisRef.requireView()).also { binding = it }
        }
    }
}
