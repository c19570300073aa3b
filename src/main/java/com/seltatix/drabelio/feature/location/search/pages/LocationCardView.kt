/*
 * Shows one store as a card with its name, address, distance, availability, schedule status, a
 * favorite toggle, page-specific buttons and a two-column amenities grid. bind pulls the store,
 * its pickup schedule, the user location data and the page setup from a StoreItem. It then runs
 * the update helpers in a fixed order, because the accessibility text is built from the text and
 * visibility those helpers leave on the views. The page type decides which buttons and overlay
 * remain visible. Every click handler reads actionListener when it fires, so a listener set after
 * bind still receives the events.
 */
package com.seltatix.drabelio.feature.location.search.pages

import app.location2.PostalAddress
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.SearchResultsBinding
import app.carwash.FuelStore
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.drabelio.feature.location.search.pages.ListItem.StoreItem
import db.DeliveryMode2
import ui.decoration.GridSpacingItemDecoration
import delivery.DeliveryModeType
import imageutils.setTintColorRes
import app.map.StoreSelectionListener
import app.map.statusText
import app.location.model.AmenityAdapter
import app.location.model.AmenityListener
import app.location.model.AmenityViewItem
import app.location.model.LocationSearchSetup
import app.location.model.StoreExtra
import app.res.ColorIds
import app.res.DrawableIds
import app.store2.supportsAppStore
import app.store2.toAndroidLocation
import app.location.stores.StringIds
import app.location.stores.isOrderable
import app.attrs.AccessibilityUtils
import app.attrs.ViewAnimUtils.dpToPx

/**
 * A view for displaying store information in a card format.
 * This class manages the display of:
 * - Store header (favorite icon)
 * - Status information (availability, distance)
 * - Address details and business hours
 * - Action buttons (store details, ordering, favoriting)
 * - Amenities grid
 * - Accessibility content
 * @property binding View binding instance for the card layout
 * @property actionListener Listener for store-related user interactions
 */
class LocationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated and attached to this layout at construction, so the card's children exist before
     * any bind call.
     */
    private val binding = SearchResultsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Receives every click from the card; while it is null, clicks do nothing.
     */
    var actionListener: StoreSelectionListener? = null

    init {
        elevation = 8f
    }

    /**
     * Formats store address with optional cross street information.
     * @param store Store containing address data
     * @param postalAddress Optional alternative postal address
     * @return Formatted address string
     */
    private fun formatAddress(store: Store, postalAddress: PostalAddress = store.address): String =
        if (TextUtils.isEmpty(store.crossStreet)) {
            // Used when the store has no cross street (null or empty). The street, city, state and
            // zip can come from another PostalAddress, but the cross street always comes from
            // store.
            context.getString(
                StringIds.addressFormat,
                postalAddress.street,
                postalAddress.city,
                postalAddress.state,
                postalAddress.zipCode
            )
        } else {
            context.getString(
                StringIds.addressWithCrossStreetFormat,
                postalAddress.street,
                postalAddress.city,
                postalAddress.state,
                postalAddress.zipCode,
                store.crossStreet
            )
        }

    /**
     * Updates accessibility descriptions for screen readers.
     * @param store Store data for description
     * @param selected Whether store is currently selected
     */
    private fun updateContentDescription(store: Store, selected: Boolean) {
        // Reads back what bind already wrote: statusText holds the store name, detailText the
        // address, subtitleText the schedule status and titleText the distance. Views that are not
        // visible contribute an empty string, which leaves adjacent commas in the description.
        val context = binding.root.context
        val statusText = binding.statusText.text
        val titleText = binding.detailText.text
        val subtitleText = if (binding.subtitleText.visibility == VISIBLE) binding.subtitleText.text else ""
        val detailText = if (binding.titleText.visibility == VISIBLE) binding.titleText.text else ""
        val baseDescription = "$statusText $titleText, $subtitleText, $detailText"

        // When called from bind, selected is the view's own selected state.
        val finalDescription = if (selected) {
            context.getString(StringIds.selectedStoreDescription, baseDescription)
        } else {
            context.getString(StringIds.storeDescription, baseDescription)
        }

        AccessibilityUtils.setContentDescriptionText(binding.contentLayout, finalDescription)

        // The header description switches with the favorite state and is formatted with the store
        // name.
        val headerContentDescription =
            if (store.isFavorite) StringIds.favoriteIconDescription
            else StringIds.nonFavoriteIconDescription

        AccessibilityUtils.setContentDescriptionFormatted(
            context, binding.headerImage,
            headerContentDescription, store.name
        )

    }

    /**
     * Updates distance display.
     * @param store Store for distance calculation
     * @param storeExtra Additional location data
     */
    private fun updateDistance(store: Store, storeExtra: StoreExtra) {
        val currentLocation = storeExtra.userLocation
        if (currentLocation != null) {
            val distanceInMiles = store.milesToLocation(currentLocation.toAndroidLocation)
            // A distance of zero or less hides the line instead of showing it, the same as a
            // missing user location.
            if (distanceInMiles > 0) {
                binding.titleText.visibility = VISIBLE
                binding.titleText.text = context.getString(StringIds.distanceMilesFormat, distanceInMiles)
            } else {
                binding.titleText.visibility = GONE
            }
        } else {
            binding.titleText.visibility = GONE
        }
    }

    /**
     * Updates store availability and related messages.
     * Handles various scenarios:
     * - Store not supported by the app
     * - Custom availability messages
     * - Store neither open now nor opening later today
     */
    private fun updateAvailability(
        postedStore: Store,
        storeSchedule: StoreSchedule?,
    ) {
        // The view is made visible first, so every branch below leaves a message showing except
        // the open-today case that hides it. Because apply is inline, the returns inside it exit
        // updateAvailability itself.
        binding.infoText.apply {
            visibility = VISIBLE

            // Checks run in priority order: first a store the app does not support, then one
            // without order-ahead, then the availability flag.
            if (postedStore.supportsAppStore().not()) {
                text = context.getString(StringIds.unsupportedStoreMessage)
                return
            }

            // Store does not support ordering ahead
            if (postedStore.isSupportsOrderAhead.not()) {
                text = context.getString(StringIds.unavailableMessage)
                return
            }

            val storeAvailabilityMessage = postedStore.availabilityMessage

            // Handles "available" status
            val isStoreAvailable = postedStore.isAvailable
            if (isStoreAvailable) {
                // A blank availability message, or the literal text "null" in any case, is treated
                // as missing.
                if (!TextUtils.isEmpty(storeAvailabilityMessage) &&
                    !storeAvailabilityMessage.equals("null", ignoreCase = true))
                    text = storeAvailabilityMessage

                else {
                    // With no custom message, an available store that is open now or opens later
                    // today shows nothing. Otherwise, including when the schedule is null, the
                    // closed message is shown.
                    if (storeSchedule?.isOpenNow == true ||
                        storeSchedule?.willOpenToday() == true
                    ) {
                        visibility = GONE
                        return
                    }
                    text = context.getString(StringIds.closedMessage)
                }
            }

            // Handles "unavailable" status
            else {
                text = context.getString(StringIds.unavailableMessage)
            }
        }
    }

    /**
     * Updates operating hours and configures action buttons based on context.
     * @param setup Search context that decides whether the primary button is always enabled
     */
    private fun updateHoursAndActions(
        store: Store,
        storeSchedule: StoreSchedule?,
        setup: LocationSearchSetup
    ) {
        // The schedule line needs both a schedule and app support. The non-null assertion below
        // holds because this flag is false whenever storeSchedule is null.
        val scheduleDetails =
            storeSchedule != null && store.supportsAppStore()

        binding.subtitleText.apply {
            if (scheduleDetails) {
                visibility = VISIBLE
                text = storeSchedule!!.statusText(context)
            } else {
                // INVISIBLE rather than GONE keeps the line's space in the layout.
                visibility = INVISIBLE
            }
        }

        // On the search page the primary button stays enabled even when store.isOrderable would
        // say no.
        if (setup.screen == PageType.SearchPage) {
            binding.primaryButton.isEnabled = true
        } else {
            val isEnabled = store.isOrderable(storeSchedule)
            binding.primaryButton.isEnabled = isEnabled
        }
    }

    private fun setupFavoriteIcon(store: Store) {
        // Shown for favorites and for any store the app supports; otherwise it is hidden and given
        // no new click handler.
        binding.headerImage.visibility =
            if (store.isFavorite || store.supportsAppStore() == true) VISIBLE else GONE

        if (store.isFavorite || store.supportsAppStore() == true) {
            val icon = if (store.isFavorite) DrawableIds.favoriteIcon else DrawableIds.nonFavoriteIcon
            binding.headerImage.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    icon
                )
            )

            val iconColor = if (store.isFavorite) ColorIds.favoriteIconTint
            else ColorIds.nonFavoriteIconTint
            binding.headerImage.setTintColorRes(iconColor)

            // Tapping a favorite opens the store menu; tapping any other store asks the listener
            // to favorite it. The store and its favorite state are captured at bind time, so a
            // rebind is needed to reflect a change.
            binding.headerImage.setOnClickListener {
                if (store.isFavorite) actionListener?.onStoreMenuOpened(store)
                else actionListener?.onStoreFavorited(store)
            }
        }

    }

    private fun mapAmenities(fuelStore: FuelStore): List<AmenityViewItem> {
        // The alternate car-wash icon flag keeps its default of false here.
        return AmenityMapper.toAmenityItems(fuelStore.services)
    }


    /**
     * Main binding method that orchestrates the update of all view components based on store data.
     * @param storeData View data containing store details and context
     */
    fun bind(storeData: StoreItem) {
        val storeExtra = storeData.storeExtra
        val setup = storeData.locationSearchSetup
        val store = storeData.store
        // Only the pickup schedule is used for the status text, availability and the orderable
        // check. It is null when the map has no pickup entry.
        val storeSchedule = store.storeScheduleMap[DeliveryMode2.Pickup.`val`]

        binding.statusText.text = store.name
        binding.detailText.text = formatAddress(store = store)

        // Distance management
        updateDistance(store = store, storeExtra = storeExtra)

        // Availability and business hours
        updateAvailability(store, storeSchedule)
        // updateContentDescription below must run after this call and after updateDistance,
        // because it reads the text and visibility they set.
        updateHoursAndActions(store, storeSchedule, setup)

        // Accessibility
        updateContentDescription(store = store, selected = isSelected)

        // Favorite icon
        setupFavoriteIcon(store)



        /*
        Recent page
         */
        if (setup.screen == PageType.RecentPage) {

            // This runs after setupFavoriteIcon and overrides its visibility, so recent and
            // favorites cards never show the header icon.
            binding.headerImage.visibility = GONE

            binding.primaryButton.visibility = GONE
            binding.secondaryButton.visibility = GONE
            // On the recent page the single action button selects the store, and it appears only
            // for stores the app supports.
            binding.actionButton.visibility = if (store.supportsAppStore()) VISIBLE else GONE
            binding.actionButton.setOnClickListener { actionListener?.onStoreSelected(store) }

            binding.overlayLayout.visibility = GONE

            return
        }

        /*
        Favorites page
         */
        if (setup.screen == PageType.FavoritesPage) {
            binding.headerImage.visibility = GONE

            binding.actionButton.visibility = VISIBLE
            binding.primaryButton.visibility = GONE
            binding.secondaryButton.visibility = GONE

            binding.overlayLayout.visibility = GONE

            // On the favorites page the action button is always visible and opens the store
            // details.
            binding.actionButton.setText(StringIds.storeDetailsLabel)
            binding.actionButton.setOnClickListener { actionListener?.onStoreDetailsOpened(store) }

            return
        }

        /*
        Action buttons/Overlay in Search view
         */
        binding.actionButton.visibility = GONE

        // The search page uses its own order label; every other page that reaches this point uses
        // the generic one.
        binding.primaryButton.text =
            if (setup.screen == PageType.SearchPage) context.getString(StringIds.searchPageOrderLabel)
            else context.getString(StringIds.orderLabel)

        binding.primaryButton.setOnClickListener {
            // The button does not pick a delivery mode; it always passes DeliveryModeType.UNKNOWN.
            actionListener?.onDeliveryModeSelected(
                store, DeliveryModeType.UNKNOWN,
            )
        }

        binding.secondaryButton.setText(StringIds.storeDetailsLabel)
        binding.secondaryButton.setOnClickListener { actionListener?.onStoreDetailsOpened(store) }

        /*
        Overlay
         */
        binding.overlayLayout.visibility = VISIBLE
        // Tapping the overlay starts an order for this store, and so does the grid's show-more
        // action.
        binding.overlayLayout.setOnClickListener { actionListener?.onStoreOrderStarted(store) }


        // Amenity adapter
        val amenityAdapter = AmenityAdapter(object : AmenityListener {
            override fun onShowMore() {
                actionListener?.onStoreOrderStarted(store)
            }
        })

        // Stores without fuel data get an adapter with no items set.
        storeData.fuelStore?.let {
            amenityAdapter.setItems(dataItems = mapAmenities(fuelStore = it))
        }

        // A new adapter and a two-column layout manager are set on every bind, replacing whatever
        // a recycled card held.
        val rv = binding.recyclerView
        rv.adapter = amenityAdapter
        rv.layoutManager = GridLayoutManager(rv.context, 2)
        // The decoration is added only when none exists, because bind runs again on recycled cards
        // and each added decoration would stack more spacing. The spacing is 2dp converted to
        // pixels for the view's density.
        if (rv.itemDecorationCount == 0) rv.addItemDecoration(
            GridSpacingItemDecoration(
                2,
                dpToPx(rv.context, 2f),
                false
            )
        )
    }
}
