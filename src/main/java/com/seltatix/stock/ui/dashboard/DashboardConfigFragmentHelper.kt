/*
 * Lifecycle observer that, each time the observed lifecycle reaches ON_START, logs and hands its
 * stored dashboard config to the fragment's activity. It acts only after being added as an
 * observer to a lifecycle.
 */
package com.seltatix.stock.ui.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.dashboard2.DashboardConfig
import com.seltatix.apps.stock.views.dashboard.DashboardHost
import logging.Logger

open class DashboardConfigFragmentHelper(
    private val fragment: Fragment, private var dashboardConfig: DashboardConfig) :
    LifecycleObserver {

    private fun updateState(dashboardConfig: DashboardConfig) {
        Logger.log("updateState($fragment, $dashboardConfig)")


        // If the activity is null or not a DashboardHost, nothing is pushed.
        fragment.activity?.let {
            if (it is DashboardHost) {
                it.updateState(dashboardConfig)
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        updateState(dashboardConfig)
    }
}
