/*
 * Shows the details of one loyalty offer by filling a scroll layout from an offer emitted by the
 * view model's live data. Each emission rebinds the whole screen: text, notes, expiry, logo
 * scaling and image, which entry points are visible, and the click listeners. The category parsed
 * from the first display category picks both the call-to-action label and where the mobile-order
 * click navigates. The binding is usable only between onCreateView and onDestroyView, and every
 * binding access depends on that window.
 */
package com.seltatix.apps.stock.views.offers

import analytics.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.seltatix.apps.stock.utils.DateUtils
import com.seltatix.apps.stock.utils.loadLargeImage
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.libs.drabelio.api.models.AltriaEventRequest
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig
import app.ui.binding2.ScrollContentBinding
import app.loyalty.ChannelAvailability
import app.loyalty.OfferCategory
import app.loyalty.category
import app.loyalty.formattedExpiryDate
import app.loyalty.isFor21Plus
import app.loyalty.offerGroup
import app.loyalty.productType
import app.loyalty.ServiceType
import app.loyalty.getChannel
import resources.NavGraphDirections as AppDirections
import app.resources2.ResourceIds2
import app.rewards.FuelTypeParser
import app.strings.OfferStrings
import offers.OfferDetailViewModel

class OfferDetailFragment : OfferDetailFragmentBase() {

    private var _binding: ScrollContentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val viewModel: OfferDetailViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer applies dashboard chrome for this screen: a back icon, no bottom bar and an
        // empty title.
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                dashboardConfig {
                    withBackIcon()
                    setHasBottomBar(false)
                    withTitle("")
                }
            )
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ScrollContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy, so any later binding access throws
        // instead of touching stale views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observation starts only once the view exists and is tied to viewLifecycleOwner, so
        // bindOffer never runs without a binding.
        observeOffer()
    }

    /**
     * Observes the offer from the ViewModel and binds it when it changes.
     */
    private fun observeOffer() {
        // Every emission rebinds all fields and replaces the click listeners, and a null offer
        // throws here through the !! operator.
        viewModel.offerLiveData.observe(viewLifecycleOwner) { offer ->
            bindOffer(offer!!)
            Unit
        }
    }

    /**
     * Binds the offer data to the UI elements.
     */
    private fun bindOffer(offer: AppLoyaltyOffer) {
        // Analytics: log offer view
        EventTracker.getInstance().logViewOffer(offer.title)

        // An empty marketing title or short description counts as missing, so a first marketing
        // content with title "" falls back to offer.title.
        binding.apply {
            // Use marketingContents[0].title if present, else offer.title
            dateText.text = offer.marketingContents.firstOrNull()?.title?.takeIf { it.isNotEmpty() }
                ?: offer.title

            // Use marketingContents[0].shortDescription if present, else offer.description
            detailText.text =
                offer.marketingContents.firstOrNull()?.shortDescription?.takeIf { it.isNotEmpty() }
                    ?: offer.description

            // Reward notes depend on the offer group
            val priceNotes = when (offer.offerGroup) {
                ServiceType.FOOD_DASHCASH -> getString(OfferStrings.foodDashcashNotes)
                ServiceType.WASH -> {
                    // With no marketing content the wash notes get an empty string in place of the
                    // title.
                    val title = offer.marketingContents.firstOrNull()?.title ?: ""
                    getString(OfferStrings.washNotes, title)
                }

                // A null note hides priceText through setTextOrHide.
                ServiceType.NONE -> null
            }
            // With ServiceType.NONE the note is null, so priceText is set to "" and hidden.
            setTextOrHide(priceText, priceNotes)

            // Show expiry date from OfferExtensions
            val expiryDate = offer.formattedExpiryDate
            // The expiry line exists only when formattedExpiryDate is non-null, with the date
            // placed into the expiresOn string.
            val displayExpiryDate = expiryDate?.let { getString(OfferStrings.expiresOn, it) }
            // 21+ offers fit the whole logo inside the view, while other offers crop it to fill
            // the view.
            if (offer.isFor21Plus()) {
                    binding.logoImage.scaleType = ImageView.ScaleType.FIT_CENTER
                }else {
                binding.logoImage.scaleType = ImageView.ScaleType.CENTER_CROP
            }
            setTextOrHide(statusText, displayExpiryDate)

            // Load offer image, if any
            loadLargeImage(logoImage,
                offer.previewImageUrl.takeIf { offer.previewImageUrl.isNotEmpty() }
            )

            //Visibility
            applyOfferChannel(offer)

            //Click listeners
            bindClickListeners(offer)
        }
    }

    /**
     * A null or empty text hides the view, but the text is still reset to "". This keeps a hidden
     * TextView from holding text left over from an earlier emission. Non-TextView views only have
     * their visibility changed.
     */
    private fun setTextOrHide(view: View, text: String?) {
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (view is TextView) {
            view.text = text ?: ""
        }
    }

    /**
     * FOOD and DASHCASH share the order label. Any other unrecognised category is treated as
     * offline-only with a 0 label id, which hides the action button and leaves its text as it was.
     */
    private fun applyOfferChannel(offer: AppLoyaltyOffer) {
        val offerCategory =
            FuelTypeParser.parse(offer.displayCategories.firstOrNull()?.name)
        val channel = offer.getChannel()
        with(binding) {
            when (offerCategory) {
                OfferCategory.FOOD,
                OfferCategory.DASHCASH -> {
                    applyChannelVisibility(channel, ResourceIds2.orderWithIn)
                }

                OfferCategory.FUEL -> {
                    applyChannelVisibility(channel, ResourceIds2.fuelWithIn)
                }

                OfferCategory.WASH -> {
                    applyChannelVisibility(channel, ResourceIds2.washWithIn)
                }

                else -> {
                    applyChannelVisibility(ChannelAvailability.OFFLINE_ONLY, 0)
                }
            }
        }
    }

    private fun applyChannelVisibility(
        discountChannelType: ChannelAvailability,
        ctaTextResId: Int,
    ) {
        with(binding) {
            // A resource id of 0 means the current button text is kept rather than looked up.
            if (ctaTextResId != 0) {
                actionButton.text = getString(ctaTextResId)
            }

            // subtitleText is shown only when both the CTA and scan-in-store are visible.
            when (discountChannelType) {
                ChannelAvailability.ONLINE_ONLY -> {
                    actionButton.visibility = View.VISIBLE
                    contentLayout.visibility = View.GONE
                    subtitleText.visibility = View.GONE
                }

                ChannelAvailability.OFFLINE_ONLY -> {
                    actionButton.visibility = View.GONE
                    contentLayout.visibility = View.VISIBLE
                    subtitleText.visibility = View.GONE
                }

                // Only in this case are both the action button and the scan-in-store layout
                // visible.
                ChannelAvailability.ONLINE_AND_OFFLINE -> {
                    actionButton.visibility = View.VISIBLE
                    contentLayout.visibility = View.VISIBLE
                    subtitleText.visibility = View.VISIBLE
                }
            }
        }
    }
    /**
     * Sends a click event request via the ViewModel.
     *
     * @param offerId The offer ID.
     * @param externalCampaignId The campaign ID.
     */
    private fun trackOfferClick(offerId: String, externalCampaignId: String) {
        // The click event always uses the fixed activity "CLICK", the channel "APP" and the
        // current UTC time from DateUtils.
        val request = AltriaEventRequest(
            offerId = offerId,
            activityType = "CLICK",
            activityAt = DateUtils.getUtcNow(),
            channelType = "APP",
            externalCampaignId = externalCampaignId
        )
        // Sending is handed to the view model, and this fragment does not read any result from it.
        viewModel.sendEvent(request)
    }


    /**
     * The listeners capture the offer from the latest bind, so a new emission also changes what
     * the clicks act on.
     */
    private fun bindClickListeners(offer: AppLoyaltyOffer) {
        with(binding) {
            contentLayout.setOnClickListener { onScanInStoreClick(offer, this@OfferDetailFragment, it) }
            actionButton.setOnClickListener { onMobileOrderClick(offer, this@OfferDetailFragment, it) }
        }
    }

    companion object {
        /**
         * Scan-in-store always gets logged. The click event is sent only for P-plus offers or when
         * the funding source name is "altria" in any case; a missing campaign is sent as an empty
         * campaign id.
         */
        private fun onScanInStoreClick(
            offer: AppLoyaltyOffer,
            fragment: OfferDetailFragment,
            view: View
        ) {
            EventTracker.getInstance()
                .logScanInStore(EventTracker.RewardSource.OFFER, offer.title)
            if (offer.isPPlusOffer || "altria".equals(offer.fundingSourceName, ignoreCase = true)) {
                fragment.trackOfferClick(
                    offer.id,
                    offer.campaign?.uuid ?: ""
                )
            }
            val checkInDirections = OfferDetailDirections.toCheckIn()
            val navController = fragment.findNavController()
            // The check-in directions are set to open with the sheet expanded before they are
            // passed to navigation.
            checkInDirections.setExpandSheet(true)
            navController.moveFocusIfPossible(
                checkInDirections,
            )
        }

        private fun onMobileOrderClick(
            offer: AppLoyaltyOffer,
            fragment: OfferDetailFragment,
            view: View
        ) {
            EventTracker.getInstance().logOfferDetailsStartOrder(offer.title)
            // The back stack is popped to the graph's start destination, which stays on the stack
            // because inclusive is false. The chosen screen is then pushed directly above it.
            fragment.findNavController().popBackStack(fragment.findNavController().graph.startDestinationId, false)
            val offerCategory =
                FuelTypeParser.parse(offer.displayCategories.firstOrNull()?.name)
            // The category is parsed the same way as in applyOfferChannel. FUEL and WASH pass only
            // the reward id, while every other category opens start-order with the product and
            // category slugs as well.
            when (offerCategory) {
                OfferCategory.FUEL -> {
                    fragment.findNavController().moveFocusIfPossible(
                        AppDirections.toDashboardFuel().apply {
                            setRewardId(offer.id)
                        }
                    )
                }

                OfferCategory.WASH -> {
                    fragment.findNavController().moveFocusIfPossible(
                        AppDirections.toDashboardWash().apply {
                            setRewardId(offer.id)
                        }
                    )
                }

                // For FOOD, DASHCASH, and any other categories, default to start order
                else -> {
                    fragment.findNavController().moveFocusIfPossible(
                        AppDirections.toStartOrder().apply {
                            setRewardId(offer.id)
                            setProductSlug(offer.productType)
                            setCategorySlug(offer.category)
                        }
                    )
                }
            }
        }
    }
}
