package com.seltatix.apps.stock.views.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.push.CheckoutCallbacks
import app.dashboard.DashboardMenuListener
import app.dashboard.SearchMode
import app.repository.AccountService
import app.ui.binding2.DrawerBinding
import dagger.hilt.android.AndroidEntryPoint
import settings.StateResettable
import javax.inject.Inject

/**
 * The app's home: opens on the dashboard home page; the home tiles switch it to the order,
 * rewards and offers pages.
 */
@AndroidEntryPoint
class DashboardActivity : DashboardHiltActivity(), DashboardMenuListener {

    @Inject
    lateinit var eaivPromptShownRepository: StateResettable

    @Inject
    lateinit var appStateHolder: CheckoutCallbacks

    @Inject
    lateinit var userRepository: AccountService

    private lateinit var binding: DrawerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DashboardDrawer(this, binding).setUser(
            if (userRepository.isSignedIn) userRepository.currentAccount else null
        )
        if (savedInstanceState == null) {
            // A delivery search request opens the order page straight away.
            if (intent.getSerializableExtra(EXTRA_SEARCH_MODE) == SearchMode.DELIVERY_SEARCH) {
                show(orderPage())
            } else {
                show(homePage())
            }
        }
    }

    override fun onSelect() = show(homePage())

    override fun onUpdate() = show(orderPage())

    override fun onOpen() = show(rewardsPage())

    override fun onClose() = show(offersPage())

    /*
     * The pages: DashboardHomeFragment, DashboardOrderFragment, DashboardRewardsFragment and
     * Offers21PlusFragment. Each hook gives null, and the page stays as it is, until its
     * fragment is in the build.
     */
    private fun homePage(): Fragment? = null

    private fun orderPage(): Fragment? = null

    private fun rewardsPage(): Fragment? = null

    private fun offersPage(): Fragment? = null

    private fun show(page: Fragment?) {
        if (page == null) return
        supportFragmentManager.beginTransaction()
            .replace(binding.contentView.id, page)
            .commit()
    }

    companion object {
        private const val EXTRA_SEARCH_MODE = "search_mode"

        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, DashboardActivity::class.java)

        /**
         * With clearStack the dashboard replaces every screen open in the task.
         */
        @JvmStatic
        fun newIntent(context: Context, clearStack: Boolean): Intent = createIntent(context).apply {
            if (clearStack) {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        }

        @JvmStatic
        fun getIntent(context: Context, searchMode: SearchMode): Intent =
            createIntent(context).putExtra(EXTRA_SEARCH_MODE, searchMode)
    }
}
