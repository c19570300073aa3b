/*
 * Shows a two-column grid of loyalty offers from an activity-scoped view model, and shows an empty
 * container instead when the list is empty. onCreate registers a dashboard observer set up with a
 * back icon, a title and no bottom bar. onViewCreated installs the adapter before it starts
 * collecting, so showOffers can reuse that adapter. Each emitted list is rebound with a click
 * listener. For PPlus or altria-funded offers, the listener sends an IMPRESSION event through the
 * view model before it navigates to the offer detail.
 */
package com.seltatix.apps.stock.views.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.seltatix.apps.stock.utils.DateUtils
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.libs.drabelio.api.models.AltriaEventRequest
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import kotlinx.coroutines.launch
import app.resources2.R
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.ui.binding2.FragmentOffers21PlusBinding
import offers.OfferClickListener
import offers.Offers21PlusAdapter
import offers.OffersViewModel

class Offers21PlusFragment : Fragment() {

    /**
     * The owner is the activity, so this view model instance and its offer state are shared with
     * other fragments of the same activity and outlive this fragment's view.
     */
    private val viewModel: OffersViewModel by viewModels(
        ownerProducer = { requireActivity() },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    /**
     * Assigned in onCreateView; reading it before that throws an uninitialized-property exception.
     */
    private lateinit var binding: FragmentOffers21PlusBinding
    private val tag = "Offers21PlusFragment"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                createDashboardConfig {
                    configureDashboard(this)
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOffers21PlusBinding.inflate(inflater, container, false);

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before observeOffers, because showOffers casts the RecyclerView's current
        // adapter and would fail if none were set yet.
        setupRecyclerView()
        observeOffers()

    }

    private fun setupRecyclerView() {
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        binding.offers21PlusRecyclerView.layoutManager = gridLayoutManager
        binding.offers21PlusRecyclerView.adapter = Offers21PlusAdapter()
    }

    private fun navigateToOfferDetail(offer: AppLoyaltyOffer) {
        val navController = findNavController()

        val action = OffersToOfferDetailDirections.toOfferDetail(offer)

        navController.moveFocusIfPossible(action)

    }

    private fun configureDashboard(builder: DashboardConfigBuilder) {
        builder.withBackIcon()
        builder.setHasBottomBar(false)
        builder.withTitle(getString(R.string.offers_21_plus_title))
    }

    private fun observeOffers() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED and is cancelled below that,
            // so no list is rendered while the fragment is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.offersState.collect { offers ->
                    showOffers(offers)
                }
            }
        }
    }


    private fun showOffers(offers: List<AppLoyaltyOffer>) {
        // The two visibilities are complementary: an empty list hides the grid and shows the empty
        // container, and a non-empty list does the reverse.
        binding.offers21PlusRecyclerView.visibility = if (offers.isNotEmpty()) View.VISIBLE else View.GONE
        binding.offers21PlusEmptyContainer.visibility = if (offers.isEmpty()) View.VISIBLE else View.GONE

        if (offers.isNotEmpty()) {
            val adapter = binding.offers21PlusRecyclerView.adapter as Offers21PlusAdapter
            // A fresh listener object goes with every emitted list, together with the offers
            // themselves.
            adapter.setOffers(offers, object : OfferClickListener {
                override fun onOfferClick(offer: AppLoyaltyOffer) {
                    val offerId = offer.id
                    // An offer without a campaign still produces an event, with an empty campaign
                    // id.
                    val campaignId = offer.campaign?.uuid ?: ""

                    // Check if it's PPlus (21+) or Altria
                    if ((offer.isPPlusOffer || "altria".equals(offer.fundingSourceName, ignoreCase = true))) {
                        sendImpression(offerId, campaignId)
                    }

                    navigateToOfferDetail(offer)
                }
            })

        }
    }

    private fun sendImpression(offerId: String, campaignId: String) {
        // The activity time is taken at the moment of the click, in UTC, from DateUtils.getUtcNow.
        val eventRequest = AltriaEventRequest(
            offerId = offerId,
            activityType = "IMPRESSION",
            activityAt = DateUtils.getUtcNow(),
            channelType = "APP",
            externalCampaignId = campaignId
        )
        viewModel.sendEvent(eventRequest)
    }
}
