/*
 * Shows one store's detail screen: name, address, distance, favorite state, hours per fulfillment
 * mode, fuel products and amenities, a map marker, and buttons to order or get directions. Loading
 * starts in onCreate from the navigation args. Every later screen update arrives through LiveData
 * observers registered in onViewCreated, and each is routed to a small handler that writes into
 * the view binding. The fragment-scoped StoreDetailsViewModel supplies store, schedule, fuel,
 * loading and error data. The activity-scoped StartOrderViewModel takes order requests and emits
 * the navigation events handled here, and error states become dialogs that navigate up, open OTP
 * login or toggle the favorite.
 */
package com.seltatix.apps.stock.views.store.detail

import android.content.DialogInterface
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.location.model.AmenityAdapter
import app.location.model.AmenityListener
import analytics.EventTracker
import app.base.applyImmersiveMode
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.apps.stock.utils.FuelDiscountText
import com.seltatix.apps.stock.utils.hasLocationPermission
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import com.seltatix.drabelio.feature.location.search.pages.AmenityMapper
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import app.ui.binding2.DetailScreenBinding
import ui.decoration.GridSpacingItemDecoration
import delivery.DeliveryModeType
import design.BaseColors
import dialogs.InfoDialog
import dialogs.showDialogWithDefaults
import events.ErrorResult as ScreenState
import app.carwash.FuelStore
import app.location.LocationHelper
import app.handoff.DeliveryHandOffData
import app.handoff.TakeOutHandOffData
import images.applyTint
import app.ui.util.MapIntents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import app.loyalty.UserStatus
import app.map.MapController
import app.map.MapControllerProvider
import app.map.statusText
import app.map.toLatLng
import app.map.toRegion
import app.map.withDefaultPadding
import app.ui.messages.MessageHelper
import app.model.AnalyticsScreen
import app.dashboard.DeliveryOrderInfo
import app.dashboard.NavEvent
import app.dashboard.NavEventHandler
import app.dashboard.StartOrderViewModel
import app.dashboard.TakeOutOrderInfo
import app.nav.store.StoreDetailArgs
import app.nav.store.StoreHoursAdapter
import app.nav.store.StoreHoursItem
import app.location.stores.IdIds
import app.location.stores.StringIds
import app.store2.supportsAppStore
import app.resources2.ResourceIds2
import app.res.ColorIds
import app.res.DrawableIds
import app.attrs.ViewAnimUtils.animateVisibility
import app.attrs.ViewAnimUtils.dpToPx
import java.util.Calendar
import javax.inject.Inject

class StoreDetailFragment : StoreDetailFragmentBase() {

    companion object {}

    /**
     * Injected provider used once in setupMapView to obtain the map controller.
     */
    @Inject
    lateinit var mapViewFactory: MapControllerProvider
    /**
     * Assigned in setupMapView; updateMapMarker checks isInitialized because store emissions can
     * be handled before this is set.
     */
    private lateinit var mapView: MapController


    /**
     * Non-null only between onCreateView and onDestroyView, so every binding access must happen
     * while the view exists.
     */
    private var _binding: DetailScreenBinding? = null

    /**
     * Navigation arguments carrying the store wrapper, an optional delivery address and the "from"
     * value passed on to take-out orders.
     */
    private val args: StoreDetailArgs by navArgs()
    /**
     * Written on the IO dispatcher in loadUserLocation and read only afterwards on Main in
     * updateDistance, so it is never read before assignment.
     */
    private lateinit var userLocation: Location

    private lateinit var hoursAdapter: StoreHoursAdapter
    private lateinit var amenitiesAdapter: AmenityAdapter
    /**
     * Created in bindStore rather than in setupRecyclerViews, so fuel updates depend on a store
     * having been bound first.
     */
    private lateinit var fuelAdapter: FuelListAdapter

    /**
     * Scoped to this fragment, so its data survives view recreation and loadStoreDetails runs once
     * per fragment instance.
     */
    private val detailViewModel: StoreDetailsViewModel by viewModels()
    /**
     * Scoped to the activity, so order requests and navigation events are shared with the host and
     * other fragments.
     */
    private val sharedViewModel: StartOrderViewModel by activityViewModels()

    private val binding: DetailScreenBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dashboard observer applies configureDashboard's title, back icon and hidden bottom
        // bar as this fragment's lifecycle moves.
        lifecycle.addObserver(DashboardLifecycleObserver(this, createDashboardConfig {
            configureDashboard(this)
        }))
        // Loading is requested here, not in onViewCreated, so a recreated view re-observes
        // existing data instead of fetching again; it is skipped when no context is attached.
        context?.run {
            detailViewModel.loadStoreDetails(args)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DetailScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters must exist before the observers below can deliver data into them, and the map
        // is set up last.
        setupRecyclerViews()
        observeViewModel()
        setupMapView()
    }

    private fun setupRecyclerViews() {
        hoursAdapter = StoreHoursAdapter(requireActivity())
        binding.thirdList.adapter = hoursAdapter
        binding.thirdList.layoutManager = LinearLayoutManager(requireContext())

        // Only constructed here; it is attached to firstList in bindStore once a store arrives.
        amenitiesAdapter = AmenityAdapter(object : AmenityListener {
            override fun onShowMore() {}
        })
    }

    private fun setupMapView() {
        mapView = mapViewFactory.getMapController()
        // onMapReady runs from the controller's callback once the map can be used, which is after
        // the fragment below is attached.
        mapView.initialize(requireContext()) {
            onMapReady(it)
        }

        val mapFragment = mapView.getMapFragment()
        // The map fragment is a child of this fragment, so it follows this fragment's lifecycle
        // and is placed inside mapContainer.
        childFragmentManager.beginTransaction()
            .replace(IdIds.mapContainer, mapFragment)
            .commit()
    }

    private fun onMapReady(it: MapController) {
        // Sets the view model's favorite flag to true once the map is ready; updateMapMarker draws
        // only when the Boolean in storeWithFavorite is true.
        detailViewModel.setFavorite(true)
    }

    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner so they stop at onDestroyView, when binding
        // becomes unusable.
        detailViewModel.membershipTier.observe(viewLifecycleOwner) { onFuelDiscountChanged(it) }
        detailViewModel.storeWithFavorite.observe(viewLifecycleOwner) { onStoreAvailabilityChanged(it) }
        sharedViewModel.eventState.observe(viewLifecycleOwner) { onNavigationRequested(it) }
        detailViewModel.getStore().observe(viewLifecycleOwner) { onStoreUpdated(it) }
        detailViewModel.getScheduleItems().observe(viewLifecycleOwner) { onSchedulesChanged(it) }
        detailViewModel.fuelInfo.observe(viewLifecycleOwner) { onFuelInfoChanged(it) }
        detailViewModel.getLoading().observe(viewLifecycleOwner) { showLoading(it) }
        detailViewModel.getErrors().observe(viewLifecycleOwner) { handleEvent(it) }
    }

    private fun onStoreAvailabilityChanged(pair: Pair<Store?, Boolean?>) {
        // The Boolean half is the readiness flag that updateMapMarker requires to be exactly true.
        val (store, isSupportsFavorite) = pair
        updateMapMarker(store, isSupportsFavorite)
    }


    private fun showLoading(b: Boolean) {
        requireActivity().applyImmersiveMode(b)
    }

    private fun onFuelInfoChanged(fuelInfo: StoreDetailsViewModel.FuelInfo?) {
        // Nothing is shown when fuelInfo or its fuelStore is null; otherwise amenities, fuel rows
        // and the brand line are refreshed together.
        fuelInfo?.fuelStore?.let { fuelStore ->
            amenitiesAdapter.setItems(buildAmenities(fuelStore), true)
            fuelAdapter.submitItems(buildFuelItems(fuelInfo))
            showFuelBrand(fuelInfo)
        }
    }

    private fun onSchedulesChanged(schedulesInfo: List<ScheduleItem>) {
        // Schedules are rendered against the store currently held by the view model, read
        // synchronously rather than passed in.
        val store = detailViewModel.getStore().value as Store
        updateSchedules(store, schedulesInfo)
    }

    private fun onStoreUpdated(store: Store) {
        bindStore(store)
    }

    private fun onNavigationRequested(navEvent: ScreenState<NavEvent?>) {
        // Only events carrying data are handed to NavEventHandler; empty events are ignored.
        navEvent.data?.let {
            NavEventHandler.handleEvent(requireActivity(), findNavController(), it)
        }
    }

    private fun onFuelDiscountChanged(fuelDiscountState: UserStatus) {
        updateFuelDiscount(fuelDiscountState)
    }

    private fun bindStore(store: Store) {
        // Order matters only for ordering state: updateOrderAhead runs last and sets the primary
        // button's final enabled state for this store.
        bindStoreAddress(store)
        updateBanner(store)
        loadUserLocation(store)
        updateFavoriteButton(store.isFavorite, store.supportsAppStore())
        updateOrderAhead(store)

        // Listeners capture this store instance, so they are re-set on every bind to act on the
        // latest store.
        binding.closeImage.setOnClickListener { onFavoriteClick(store, it) }
        binding.emptyText.setOnClickListener { onOpenMapClick(store, it) }
        binding.primaryButton.setOnClickListener { onOrderClick(store, it) }
        binding.secondaryButton.setOnClickListener { onDirectionsClick(store, it) }

        binding.firstList.apply {
            adapter = amenitiesAdapter
            // Amenities are laid out two per row with zero dp spacing and no edge spacing.
            layoutManager = GridLayoutManager(context, 2)
            addItemDecoration(GridSpacingItemDecoration(2, dpToPx(context, 0f), false))
        }

        // A fresh fuel adapter is made on each bind, so fuel rows submitted earlier are dropped
        // until the next fuel update.
        fuelAdapter = FuelListAdapter()
        binding.secondList.apply {
            adapter = fuelAdapter
            layoutManager = LinearLayoutManager(requireContext())
        }
    }

    private fun onFavoriteClick(store: Store, view: View?) { selectStore(store) }
    private fun onOpenMapClick(store: Store, view: View?) { openMaps(store) }
    private fun onOrderClick(store: Store, view: View?) { startOrder(store) }
    private fun onDirectionsClick(store: Store, view: View?) { openDirections(store) }

    /**
     * Maps each state from getErrors to a dialog or message; several branches are non-cancelable
     * so the user must pick the action, which navigates back.
     */
    private fun handleEvent(error: ScreenState<StoreDetailUiState>) {
        when (val event = error.value) {
            // Closed asks the user to log in, and its confirm button opens OTP entry.
            StoreDetailUiState.Closed -> {
                InfoDialog.show(
                    requireActivity().supportFragmentManager,
                    InfoDialog.Arguments(
                        title = requireContext().getString(ResourceIds2.loginRequiredTitle),
                        message = requireContext().getString(ResourceIds2.loginRequiredMessage),
                        yesText = requireContext().getString(ResourceIds2.loginRequiredAction),
                        showNo = true
                    ),
                    InfoDialog.Actions(onYesAction = { dialog -> openOtpEntry(dialog) })
                )
            }
            is StoreDetailUiState.FailedToLoadStoreHours ->
                MessageHelper.showMessage(requireActivity(), getString(ResourceIds2.loadHoursError))
            is StoreDetailUiState.Content ->
                showDialogWithDefaults(
                    requireActivity(),
                    getString(ResourceIds2.storeDetailNotice),
                    positiveText = getString(ResourceIds2.dialogOk)
                )
            is StoreDetailUiState.FailedToFindStore ->
                showDialogWithDefaults(
                    requireActivity(),
                    getString(ResourceIds2.genericError),
                    positiveText = getString(ResourceIds2.dialogOk),
                    positiveListener = DialogInterface.OnClickListener { _, _ -> onRetryDialogClick() },
                    cancelable = false
                )
            is StoreDetailUiState.CanNotFindStore, StoreDetailUiState.Idle -> {
                Logger.e(IllegalStateException("event($event) happened"))
                showDialogWithDefaults(
                    requireActivity(),
                    getString(ResourceIds2.genericError),
                    positiveText = getString(ResourceIds2.dialogOk),
                    positiveListener = DialogInterface.OnClickListener { _, _ -> onCancelDialogClick() },
                    cancelable = false
                )
            }
            is StoreDetailUiState.Empty ->  InfoDialog.show(
                requireActivity().supportFragmentManager,
                InfoDialog.Arguments(
                    title = requireContext().getString(ResourceIds2.changeStoreTitle),
                    message = requireContext().getString(ResourceIds2.changeStoreMessage),
                    yesText = requireContext().getString(ResourceIds2.changeStoreConfirm),
                    noText = requireContext().getString(ResourceIds2.changeStoreCancel),
                    showNo = true
                ),
                InfoDialog.Actions(
                    onYesAction = { dialog -> onConfirmStoreChange(dialog) },
                    onNoAction = { dialog -> onDismissDialog(dialog) },
                ))
            else ->  {
                // Any other state is logged and handled like an unexpected one.
                Logger.e(IllegalStateException("event($event) happened"))
                showDialogWithDefaults(
                    requireActivity(),
                    getString(ResourceIds2.genericError),
                    positiveText = getString(ResourceIds2.dialogOk),
                    positiveListener = DialogInterface.OnClickListener { _, _ -> onErrorDialogClick() },
                    cancelable = false
                )
            }
        }
    }

    private fun openOtpEntry(dialog: InfoDialog) {
        // The dialog argument is not used; OTP entry is started with the location-select screen as
        // the analytics source.
        OTPEntryActivity.start(
            requireActivity(),
            AnalyticsScreen.LocationSelectScreen
        )
    }

    private fun onRetryDialogClick() {
        findNavController().navigateUp()
    }

    private fun onConfirmStoreChange(notNow: InfoDialog) {
        // Reads the current store from the view model at click time rather than the store the
        // dialog was opened for.
        detailViewModel.toggleFavorite(detailViewModel.getStore().value as Store)
    }

    private fun onDismissDialog(notNow: InfoDialog) {
        notNow.dismiss()
    }


    private fun onErrorDialogClick() {
        findNavController().navigateUp()
    }

    private fun onCancelDialogClick() {
        findNavController().navigateUp()
    }

    private fun configureDashboard(config: DashboardConfigBuilder) {
        // Falls back to a generic title when the args hold no store name.
        config.withTitle(args.storeWrapper?.store?.name ?: getString(ResourceIds2.storeDetailTitle))
        config.withBackIcon()
        config.setHasBottomBar(false)
    }

    private fun openDirections(store: Store) {
        // Passes an empty label, unlike openMaps, which passes the store name.
        MapIntents.openMapDirections(requireActivity(), store.latitude, store.longitude, "")
    }

    private fun updateMapMarker(store: Store?, isReady: Boolean?) {
        // A null readiness flag counts as not ready, so the marker is drawn only for a true flag
        // and a present store.
        if (isReady != true || store == null) return
        if (::mapView.isInitialized) {
            mapView.setMyLocationVisibleOnMap(true)
            mapView.setMarkers(listOf(store))
            // Zooms the map to the store's single point with the default padding.
            mapView.setVisibleBounds(store.toLatLng().toRegion().withDefaultPadding())
        }
    }

    private fun startOrder(store: Store) {
        EventTracker.getInstance().logLocationDetailsStartOrder()
        // A delivery address in the args selects a dispatch delivery order; without one the order
        // is a pickup take-out order carrying args.from.
        val address = args.deliveryAddress
        if (address == null) {
            sharedViewModel.startOrder(
                TakeOutOrderInfo(
                    TakeOutHandOffData(store, DeliveryModeType.PICKUP), from = args.from
                )
            )
        } else {
            sharedViewModel.startOrder(
                DeliveryOrderInfo(
                    DeliveryHandOffData(store, address, DeliveryModeType.DISPATCH),
                )
            )
        }
    }

    /**
     * Amenity tiles come from the fuel store's service strings.
     */
    private fun buildAmenities(fuelStore: FuelStore) =
        AmenityMapper.toAmenityItems(fuelStore.services)

    /**
     * Each fuel product becomes a row whose discount price is the credit price minus the member
     * discount; for example, 3.49 with a discount of 0.10 shows 3.39. A null fuel store or product
     * list gives an empty list.
     */
    private fun buildFuelItems(fuelInfo: StoreDetailsViewModel.FuelInfo): List<FuelListAdapter.FuelViewItem> =
        fuelInfo.fuelStore?.fuelProducts?.map { product ->
            FuelListAdapter.FuelViewItem(
                description = product.name,
                octaneRating = product.octaneRating,
                price = product.creditPrice,
                discountPrice = product.creditPrice - fuelInfo.discount,
            )
        } ?: emptyList()

    /**
     * Builds at most one hours entry for pickup and one for dispatch, in that order, and appends
     * them to the hours adapter.
     */
    private fun updateHours(
        schedulesInfo: List<ScheduleItem>,
        store: Store
    ) {
        val pickupBusinessScheduleData =
            schedulesInfo.firstOrNull { it.mode == DeliveryModeType.PICKUP }
        val deliveryBusinessScheduleData =
            schedulesInfo.firstOrNull { it.mode == DeliveryModeType.DISPATCH }
        val storeSchedulesInfo: MutableList<StoreHoursItem> = ArrayList()
        // The item found here is the same first PICKUP item as pickupBusinessScheduleData, so the
        // business-hours fallback receives that same item.
        schedulesInfo.firstOrNull { it.mode == DeliveryModeType.PICKUP }?.let {
            addScheduleIfSupported(
                store.isSupportsPickup, store, it, pickupBusinessScheduleData, storeSchedulesInfo
            )
        }
        schedulesInfo.firstOrNull { it.mode == DeliveryModeType.DISPATCH }?.let {
            addScheduleIfSupported(
                store.isSupportsDispatch,
                store,
                it,
                deliveryBusinessScheduleData,
                storeSchedulesInfo
            )
        }
        hoursAdapter.addItems(storeSchedulesInfo)
    }

    /**
     * Adds an entry only when the store supports the mode and the item has its own schedule;
     * otherwise the list is left unchanged.
     */
    private fun addScheduleIfSupported(
        isSupports: Boolean,
        store: Store,
        scheduleInfo: ScheduleItem,
        businessSchedule: ScheduleItem?,
        storeSchedulesInfo: MutableList<StoreHoursItem>
    ) {
        if (isSupports && scheduleInfo.storeSchedule != null) {
            val scheduleItem = buildScheduleItem(scheduleInfo, store, businessSchedule)
            if (scheduleItem != null) {
                storeSchedulesInfo.add(scheduleItem)
            }
        }
    }

    /**
     * Returns Sunday-first entries of (Calendar day constant, hours, isToday), skipping days with
     * null hours, so the list has from zero to seven entries.
     */
    private fun buildWeekSchedule(storeSchedule: StoreSchedule): List<Triple<Int, StartEndTime, Boolean>> {
        val out = ArrayList<Triple<Int, StartEndTime, Boolean>>()
        val today = storeSchedule.todayHours

        // The isToday flag compares each day's hours to todayHours with ==, so any day whose hours
        // equal today's is flagged.
        storeSchedule.sunday?.let {
            out.add(
                Triple(
                    Calendar.SUNDAY,
                    it,
                    it == today
                )
            )
        }
        storeSchedule.monday?.let {
            out.add(
                Triple(
                    Calendar.MONDAY,
                    it,
                    it == today
                )
            )
        }
        storeSchedule.tuesday?.let {
            out.add(
                Triple(
                    Calendar.TUESDAY,
                    it,
                    it == today
                )
            )
        }
        storeSchedule.wednesday?.let {
            out.add(
                Triple(
                    Calendar.WEDNESDAY,
                    it,
                    it == today
                )
            )
        }
        storeSchedule.thursday?.let {
            out.add(
                Triple(
                    Calendar.THURSDAY,
                    it,
                    it == today
                )
            )
        }
        storeSchedule.friday?.let {
            out.add(
                Triple(
                    Calendar.FRIDAY,
                    it,
                    it == today
                )
            )
        }
        storeSchedule.saturday?.let {
            out.add(
                Triple(
                    Calendar.SATURDAY,
                    it,
                    it == today
                )
            )
        }
        return out
    }

    private fun buildScheduleItem(
        scheduleInfo: ScheduleItem,
        store: Store,
        businessSchedule: ScheduleItem?
    ): StoreHoursItem? {

        // DELIVERY and DISPATCH share one label; unknown modes get the generic label.
        val storeMode = when (scheduleInfo.mode) {
            DeliveryModeType.PICKUP -> getString(ResourceIds2.scheduleModePickup)
            DeliveryModeType.DELIVERY,
            DeliveryModeType.DISPATCH -> getString(ResourceIds2.scheduleModeDelivery)
            DeliveryModeType.CURBSIDE -> getString(ResourceIds2.scheduleModeCurbside)
            DeliveryModeType.DRIVE_THRU -> getString(ResourceIds2.scheduleModeDriveThru)
            else -> getString(ResourceIds2.scheduleModeOther)
        }
        when {
            // The mode's own schedule takes priority, but a schedule whose days are all null
            // yields no entry at all.
            scheduleInfo.storeSchedule != null -> {
                val week = buildWeekSchedule(scheduleInfo.storeSchedule as StoreSchedule)
                Logger.d("Prepare Store Schedule ${scheduleInfo.mode} (${week.size})")
                if (week.isEmpty()) return null
                return StoreHoursItem(
                    title = storeMode,
                    deliveryMode = scheduleInfo.mode,
                    schedule = week,
                    storeSchedule = scheduleInfo.storeSchedule
                )
            }

            ((scheduleInfo.mode == DeliveryModeType.PICKUP && store.isSupportsPickup) ||
                    (scheduleInfo.mode == DeliveryModeType.DELIVERY && store.isSupportsDelivery) ||
                    (scheduleInfo.mode == DeliveryModeType.DISPATCH && store.isSupportsDispatch) ||
                    (scheduleInfo.mode == DeliveryModeType.DRIVE_THRU && store.isSupportDriveThru) ||
                    (scheduleInfo.mode == DeliveryModeType.CURBSIDE && store.isSupportsCurbside)) && businessSchedule != null -> {
                Logger.d(
                    "Empty Store Schedule for ${scheduleInfo.mode}, " +
                            "loaded Business Hours"
                )
                val week = buildWeekSchedule(businessSchedule.storeSchedule as StoreSchedule)
                return StoreHoursItem(
                    title = storeMode,
                    deliveryMode = businessSchedule.mode,
                    schedule = week,
                    storeSchedule = businessSchedule.storeSchedule as StoreSchedule
                )
            }

            else -> return null
        }
    }

    private fun updateFuelDiscount(fuelDiscountState: UserStatus) {
        // Welcome users get welcome text, members get discount text, and any other status gets an
        // empty string.
        binding.endText.text = when (fuelDiscountState) {
            UserStatus.Welcome -> FuelDiscountText.buildWelcomeText(requireContext(), null, false, false)
            UserStatus.Member -> FuelDiscountText.buildDiscountText(requireContext())
            else -> ""
        }
        // Both views follow whether the discount text is non-empty, so startText is hidden exactly
        // when there is no discount text.
        animateVisibility(binding.endText, binding.endText.text.isNotEmpty())
        animateVisibility(binding.startText, binding.endText.text.isNotEmpty())
    }

    private fun setOrderEnabled(isEnabled: Boolean) {
        binding.primaryButton.isEnabled = isEnabled
    }

    /**
     * Every label shown, even a hidden one, also disables ordering.
     */
    private fun showStoreLabel(label: String, visible: Boolean) {
        setOrderEnabled(false)
        binding.noteText.text = label
        animateVisibility(binding.noteText, visible)
    }

    private fun updateBanner(store: Store) {
        // The summary banner is shown only for stores that do not support the app store.
        animateVisibility(binding.summaryLayout, !store.supportsAppStore())
    }

    private fun updateDistance(store: Store) {
        // Distance is computed in miles from the last known user location and formatted with the
        // distance string.
        val dist = store.milesToLocation(userLocation)
        binding.sectionTitle.text = resources.getString(ResourceIds2.distanceMiles, dist)
        binding.sectionTitle.visibility = View.VISIBLE
    }

    private fun loadUserLocation(store: Store) {
        // Without location permission nothing runs, and the distance view keeps whatever
        // visibility it already had.
        if (hasLocationPermission(requireContext())) {
            // Tied to the view lifecycle, so the lookup is cancelled on onDestroyView before it
            // can touch a released binding.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                try {
                    userLocation = LocationHelper.getLastLocation(activity)
                    withContext(Dispatchers.Main) { updateDistance(store) }
                } catch (e: Throwable) {
                    // no location available: hide the distance
                    withContext(Dispatchers.Main) {
                        binding.sectionTitle.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    private fun updateFavoriteButton(isFavorite: Boolean, visible: Boolean) {
        // Stores that do not support the app store hide the favorite button entirely and skip the
        // icon update.
        binding.closeImage.visibility = if (visible) View.VISIBLE else View.GONE
        if (!visible) return
        if (isFavorite) {
            binding.closeImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    DrawableIds.favoriteFilled,
                    null
                )
            )
            binding.closeImage.applyTint(ColorIds.favoriteTint)
        } else {
            binding.closeImage.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    DrawableIds.favoriteOutline,
                    null
                )
            )
            binding.closeImage.applyTint(BaseColors.defaultTint)
        }
    }

    /**
     * Examples: a store outside the app store gets a hidden label and a disabled button; a
     * supported store that lacks order-ahead or is unavailable shows the unavailable label; only a
     * supported, order-ahead, available store enables ordering.
     */
    private fun updateOrderAhead(store: Store) {
        when {
            !store.supportsAppStore() -> {
                showStoreLabel(getString(StringIds.notSupportedInApp), false)
                return
            }

            !store.isSupportsOrderAhead || !store.isAvailable -> {
                showStoreLabel(getString(ResourceIds2.orderingUnavailable), true)
                return
            }
        }
        setOrderEnabled(true)
    }

    private fun bindStoreAddress(store: Store) {
        // The address is rendered as street, city, state and zip through one format string.
        binding.statusText.text = store.name

        val address = store.address
        with(binding.emptyText) {
            text = getString(
                ResourceIds2.addressFormat,
                address.street,
                address.city,
                address.state,
                address.zip
            )
        }
    }


    /**
     * Label priority is: not supported in app, then the store's own availability message, then
     * today's pickup status, then ordering unavailable.
     */
    private fun updateSchedules(store: Store, schedulesInfo: List<ScheduleItem>) {
        when {
            !store.supportsAppStore() -> {
                showStoreLabel(getString(StringIds.notSupportedInApp), false)
            }
            // The message must be non-empty and not the literal text "null" to be shown.
            !TextUtils.isEmpty(store.availabilityMessage)
                    && !store.availabilityMessage.equals("null") -> {
                showStoreLabel(store.availabilityMessage, true)
            }
            store.isSupportsOrderAhead && store.isAvailable -> {
                // Only the pickup schedule drives the status subtitle; a store without a pickup
                // schedule keeps its previous subtitle.
                schedulesInfo.firstOrNull { it.mode == DeliveryModeType.PICKUP }?.storeSchedule?.let {
                    showSchedule(it as StoreSchedule)
                }
            }
            else -> {
                showStoreLabel(getString(ResourceIds2.orderingUnavailable), true)
            }
        }
        // The hours list is built only for stores that are supported, order-ahead capable and
        // available, whatever label was shown above.
        if (store.supportsAppStore() && store.isSupportsOrderAhead && store.isAvailable) {
            updateHours(schedulesInfo, store)
        }
    }

    private fun showSchedule(schedule: StoreSchedule) {
        binding.sectionSubtitle.text = schedule.statusText(requireContext())
        // Ordering is disabled only when the store is closed now and will not open later today.
        if (!schedule.isOpenNow && !schedule.willOpenToday()) {
            showStoreLabel(getString(ResourceIds2.closedToday), true)
            setOrderEnabled(false)
        }
    }

    private fun selectStore(store: Store) {
        // The view model decides what happens on a favorite tap; responses that arrive through
        // getErrors, such as login or change-store prompts, are handled in handleEvent.
        detailViewModel.checkFavoriteAccess(store)
    }

    private fun showFuelBrand(fuelInfo: StoreDetailsViewModel.FuelInfo) {
        // The brand line uses the first service string containing one of three fixed brand names,
        // ignoring case; with no match the text is left as it was.
        fuelInfo.fuelStore?.services?.firstOrNull {
            it.contains("Shell Fuel", ignoreCase = true) ||
                    it.contains("Exxon Fuel", ignoreCase = true) ||
                    it.contains("Dash In Fuel", ignoreCase = true)
        }?.let { brand ->
            binding.itemTitleText.text = getString(ResourceIds2.fuelBrandFormat, brand)
        }
    }

    private fun openMaps(store: Store) {
        // Passes the possibly null activity and labels the destination with the store name.
        MapIntents.openMapDirections(activity, store.latitude, store.longitude, store.name)
    }
}
