/*
 * Binds the shared dashboard config fragment helper to a fragment with a default-constructed
 * DashboardConfig.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.fragment.app.Fragment
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper
import app.dashboard2.DashboardConfig

class DefaultDashboardConfigHelper(fragment: Fragment) : DashboardConfigFragmentHelper(
    fragment,
    DashboardConfig()
)
