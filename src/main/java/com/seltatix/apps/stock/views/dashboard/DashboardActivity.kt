package com.seltatix.apps.stock.views.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import app.dashboard2.DashboardConfig
import app.push.CheckoutCallbacks
import app.dashboard.DashboardMenuListener
import app.dashboard.SearchMode
import app.repository.AccountService
import app.ui.binding2.DrawerBinding
import com.seltatix.apps.stock.R
import dagger.hilt.android.AndroidEntryPoint
import settings.StateResettable
import javax.inject.Inject

/**
 * The app's home: hosts the navigation graph (xml/nav_graph) in its content view, opened on the
 * dashboard home page; the bottom bar and the home tiles switch it to the order, rewards, fuel,
 * car-wash and offers pages.
 */
@AndroidEntryPoint
class DashboardActivity : DashboardHiltActivity(), DashboardMenuListener, DashboardHost {

    @Inject
    lateinit var eaivPromptShownRepository: StateResettable

    @Inject
    lateinit var appStateHolder: CheckoutCallbacks

    @Inject
    lateinit var userRepository: AccountService

    private lateinit var binding: DrawerBinding

    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        DashboardDrawer(this, binding).setUser(
            if (userRepository.isSignedIn) userRepository.currentAccount else null
        )
        val host = supportFragmentManager.findFragmentById(binding.contentView.id) as NavHostFragment?
            ?: NavHostFragment.create(R.xml.nav_graph).also {
                supportFragmentManager.beginTransaction().replace(binding.contentView.id, it)
                    .setPrimaryNavigationFragment(it).commitNow()
            }
        navController = host.navController
        binding.bottomNav.inflateMenu(R.menu.dashboard_bottom_nav)
        NavigationUI.setupWithNavController(binding.bottomNav, navController)
        // A delivery search request opens the delivery address search straight away.
        if (savedInstanceState == null && intent.getSerializableExtra(EXTRA_SEARCH_MODE) == SearchMode.DELIVERY_SEARCH) {
            show(R.id.nav_delivery_store_search)
        }
    }

    override fun onSelect() = show(R.id.nav_dashboard_home)

    override fun onUpdate() = show(R.id.nav_order_home)

    override fun onOpen() = show(R.id.nav_rewards_home)

    override fun onClose() = show(R.id.nav_offers21_plus)

    override fun openRewards() = onOpen()

    override fun openFoodPromo() = onUpdate()

    override fun openSplashPromo() = onOpen()

    /** Each page's config: its title and whether the bottom bar shows. */
    override fun updateState(config: DashboardConfig) {
        binding.bottomNav.isVisible = config.hasBottomBar
        title = (config.titleConfig as? DashboardConfig.TitleConfig.Text)?.title ?: ""
    }

    /** A page on the bottom bar is selected there; any other page is opened on top. */
    private fun show(page: Int) {
        if (binding.bottomNav.menu.findItem(page) != null) {
            binding.bottomNav.selectedItemId = page
        } else {
            navController.navigate(page)
        }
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
