package com.seltatix.apps.stock.views.dashboard

import app.dashboard2.DashboardConfig

/**
 * The activity that hosts the dashboard pages: takes the config a page applies when it starts
 * and opens the rewards and promo pages the home tiles lead to.
 */
interface DashboardHost {
    fun updateState(config: DashboardConfig)

    fun openRewards()

    fun openFoodPromo()

    fun openSplashPromo()
}
