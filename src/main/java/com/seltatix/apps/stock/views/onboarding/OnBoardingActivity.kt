/*
 * Shows the first-run pages as fragments, replaced one at a time in a single container, with an
 * index into PAGES as the only state. All the pages' host callbacks come down to two moves:
 * onNextAction moves the index forward or completes after the last page, and onSkip completes at
 * once. Completing sets the repository's onboarding flag, starts the dashboard and finishes this
 * activity. The index survives recreation through the saved instance state.
 */
package com.seltatix.apps.stock.views.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.onboarding.OnBoardingRepository
import app.onboarding2.LocationPermissionFragment
import app.onboarding2.NotificationPermissionFragment
import app.onboarding2.OnboardingSummaryFragment
import app.ui.binding2.FragmentContainerBinding
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import dagger.hilt.android.AndroidEntryPoint
import onboardinghost.OnBoardingHost
import javax.inject.Inject

/**
 * First-run pages: the welcome summary, then location and notification permission. Skipping or
 * leaving the last page marks onboarding complete and opens the dashboard.
 */
@AndroidEntryPoint
class OnBoardingActivity : OnboardingActivityBase(), OnBoardingHost {

    @Inject
    lateinit var onBoardingRepository: OnBoardingRepository

    private lateinit var binding: FragmentContainerBinding

    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the shown fragment itself, so showPage runs
        // only on a fresh start, leaving the restored page and its state as they are.
        page = savedInstanceState?.getInt(KEY_PAGE) ?: 0
        if (savedInstanceState == null) {
            showPage()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PAGE, page)
    }

    override fun onPrimaryAction() = onNextAction()

    override fun onSecondaryAction() = onSkip()

    override fun onContinue() = onNextAction()

    override fun onNextAction() {
        // With three pages the index runs 0, 1, 2; on page 2, 2 + 1 is not below 3, so the next
        // action completes instead.
        if (page + 1 < PAGES.size) {
            page++
            showPage()
        } else {
            complete()
        }
    }

    override fun onSkip() = complete()

    private fun showPage() {
        supportFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, PAGES[page]())
            .commit()
    }

    private fun complete() {
        // Set before the dashboard starts, so onboarding counts as done even if the dashboard is
        // left at once.
        onBoardingRepository.isOnboardingComplete = true
        startActivity(DashboardActivity.createIntent(this))
        finish()
    }

    /**
     * Builds the intent that opens onboarding from its first page.
     */
    class Launcher {
        fun createIntent(context: Context): Intent = Intent(context, OnBoardingActivity::class.java)
    }

    companion object {
        @JvmField
        val LAUNCHER = Launcher()

        private const val KEY_PAGE = "onboarding_page"

        /**
         * Constructor references, so each showPage builds a new fragment instead of reusing one.
         */
        private val PAGES: List<() -> Fragment> = listOf(
            ::OnboardingSummaryFragment,
            ::LocationPermissionFragment,
            ::NotificationPermissionFragment,
        )
    }
}
