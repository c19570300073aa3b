/*
 * Routes app launch to one destination. It installs the system splash screen, then runs a
 * coroutine on the activity's lifecycle scope. If the update checker reports an update as shown,
 * the activity finishes without opening anything; otherwise it opens onboarding or the dashboard,
 * depending on whether onboarding is complete, and finishes with a fade transition.
 */
package com.seltatix.apps.stock.views.resolver

import app.resources2.UserAccountRepository
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.apps.stock.views.onboarding.OnBoardingActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.onboarding.OnBoardingRepository
import app.support.DashInUpdateChecker

@AndroidEntryPoint
class ScreenResolutionActivity : ScreenResolverHiltBase() {

    @Inject
    lateinit var onBoardingRepository: OnBoardingRepository

    @Inject
    lateinit var userAccountRepository: UserAccountRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, as the splash screen library requires.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The splash screen stays up until this activity finishes.
        splashScreen.setKeepOnScreenCondition { alwaysTrue() }
        lifecycleScope.launch loop@{
            if(DashInUpdateChecker.isUpdateShown()) {
                this@ScreenResolutionActivity.finish()
                return@loop
            }

            // Onboarding takes precedence: the dashboard opens only once the repository reports
            // onboarding complete.
            if (!onBoardingRepository.isOnboardingComplete) {
                startActivity(OnBoardingActivity.LAUNCHER.createIntent(this@ScreenResolutionActivity))
            } else {
                startActivity(DashboardActivity.createIntent(this@ScreenResolutionActivity))
            }
            overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out
            )
            // Finishing removes this routing screen, so Back from the opened screen does not
            // return here.
            finish()
        }
    }

   private fun alwaysTrue(): Boolean {
        return true
    }
}
