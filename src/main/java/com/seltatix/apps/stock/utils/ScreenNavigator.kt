package com.seltatix.apps.stock.utils

import android.app.Activity
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity

/**
 * Where the sign-in screens lead once they are done.
 */
object ScreenNavigator {

    /** After sign-in: the dashboard, in place of every open screen. */
    @JvmStatic
    fun openHome(activity: Activity) {
        activity.startActivity(DashboardActivity.newIntent(activity, true))
        activity.finish()
    }

    /** After sign-up: the welcome pages of onboarding. */
    @JvmStatic
    fun openWelcome(activity: Activity) {
        activity.startActivity(OnBoardingActivity.LAUNCHER.createIntent(activity))
        activity.finish()
    }
}
