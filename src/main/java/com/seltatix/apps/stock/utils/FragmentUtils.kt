/*
 * Fragment helpers for permission checks, locating a collaborator around the fragment, and
 * creating a view binding that ViewBindingProperty builds lazily and clears with the view.
 */
package com.seltatix.apps.stock.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * True only if both fine and coarse location are granted, checked against the passed context.
 */
fun Fragment.hasLocationPermission(context: Context): Boolean {
    return ContextCompat.checkSelfPermission(
        context,
        Manifest.permission.ACCESS_FINE_LOCATION
    ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Tries host, then parent fragment, then activity, returning the first instance of type; a null
 * candidate counts as no match, and null comes back when none match.
 */
fun <T> Fragment.findHostOfType(type: Class<T>): T? {
    return when {
        host?.let { type.isAssignableFrom(it.javaClass) } == true -> {
            type.cast(host)
        }

        parentFragment?.let { type.isAssignableFrom(it.javaClass) } == true -> {
            type.cast(parentFragment)
        }

        activity?.let { type.isAssignableFrom(it.javaClass) } == true -> {
            type.cast(activity)
        }

        else -> {
            null
        }
    }
}

/**
 * Lazily creates the view binding of this fragment; the binding is cleared
 * when the fragment's view is destroyed.
 */
fun <VB : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> VB
): ViewBindingProperty<Fragment, VB> =
    ViewBindingProperty(this, viewBindingFactory)
