/*
 * Hosts the profile menu. After inflating the layout and setting up the toolbar, it takes the
 * NavController from the layout's nav host fragment, and each card click navigates to one
 * destination through a generated NavGraphDirections action. The title text opens the privacy link
 * instead of navigating.
 */
package com.seltatix.apps.stock.views.profile

import android.os.Bundle
import androidx.activity.viewModels
import androidx.navigation.fragment.NavHostFragment
import app.NavGraphDirections
import app.resources2.ResourceIds
import app.StringIds
import com.seltatix.apps.stock.utils.AppLinks as UrlLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding2.MultiCardBinding
import androidx.navigation.NavController
import app.profile.ProfileViewModel

@AndroidEntryPoint
class MyProfileActivity : HiltMyProfileActivity() {
    private lateinit var binding: MultiCardBinding

    private val viewModel: ProfileViewModel by viewModels()

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MultiCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        title = getString(StringIds.myProfileTitle)
        // The cast needs the navHostFragment container to hold a NavHostFragment, and
        // setContentView must run first so that the fragment exists.
        val navHostFragment =
            supportFragmentManager.findFragmentById(ResourceIds.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController

        // Card names do not match destinations: secondCard opens the user profile, firstCard
        // payment methods, thirdCard settings and titleCard addresses.
        binding.secondCard.setOnClickListener {
            val action = NavGraphDirections.navActionUserProfile()
            navController.navigate(action)
        }

        binding.firstCard.setOnClickListener {
            val action = NavGraphDirections.navActionPaymentMethods()
            navController.navigate(action)
        }

        binding.thirdCard.setOnClickListener {
            val action = NavGraphDirections.navActionProfileSettings()
            navController.navigate(action)
        }

        binding.titleCard.setOnClickListener {
            val action = NavGraphDirections.navActionManageAddresses()
            navController.navigate(action)
        }

        binding.titleText.setOnClickListener {
            UrlLauncher.openPrivacyLink(this)
        }
    }
}
