/*
 * Holds one RewardsUiState in a MutableStateFlow and derives every LiveData output (points,
 * category tabs, grouped rewards, loading and empty flags) by mapping that single flow. Two
 * writers feed it: an Rx subscription to the repository's state stream and the fetchRewards
 * coroutine. Both apply an AppLoyaltyState through applyToState and then call
 * updateCategorySelection, so the selected id stays among the tabs that buildCategories produces.
 * groupOffers and buildCategories depend only on their arguments and are recomputed on every state
 * emission.
 */
package app.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.loyalty.AppLoyaltyPurchasableOffer
import app.loyalty.LoyaltyDisplayCategory
import app.loyalty.LoyaltyOffersManager
import app.loyalty.AppLoyaltyState
import app.loyalty.OfferCategory
import app.loyalty.filterItemsByAgeRestriction
import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rx.Subscription
import java.util.TreeMap

class LoyaltyRewardsViewModel(
    private val repository: LoyaltyOffersManager,
) : ViewModel() {
    private val _uiState = MutableStateFlow(RewardsUiState())
    private val uiState: StateFlow<RewardsUiState> = _uiState.asStateFlow()
    /**
     * A null points value maps to 0 here and in every derived view, so after a failed load only
     * offers costing 0 or less count as affordable.
     */
    val points: LiveData<Int> = uiState.map { it.points ?: 0 }.asLiveData()
    val rewards: LiveData<List<FilterItem>> = uiState.map { state ->
        buildCategories(
            points = state.points ?: 0,
            offers = state.allOffers,
            selectedId = state.selectedCategoryId,
            addAllTab = !state.availableOnlyEnabled
        )
    }.asLiveData()
    val isLoading: LiveData<Boolean> = uiState.map { it.isLoading }.asLiveData()
    val groupedRewards: LiveData<Map<Long, List<RedeemableRewardItem>>> = uiState.map { state ->
        groupOffers(
            offers = state.allOffers,
            selectedId = state.selectedCategoryId,
            availableOnly = state.availableOnlyEnabled,
            points = state.points ?: 0
        )
    }.asLiveData()
    /**
     * Recomputes groupOffers instead of reading groupedRewards, and reports false while loading
     * even when the offer list is empty.
     */
    val showEmptyState: LiveData<Boolean> = uiState.map { state ->
        if (state.isLoading) false else groupOffers(
            offers = state.allOffers,
            selectedId = state.selectedCategoryId,
            availableOnly = state.availableOnlyEnabled,
            points = state.points ?: 0
        ).isEmpty()
    }.asLiveData()

    private var loyaltySubscription: Subscription? = null

    /**
     * Returns an update lambda rather than a state so it can be passed straight to update, which
     * may rerun it on contention. Points come from redeemablePoints, offers pass through
     * filterItemsByAgeRestriction(false), and loading is cleared.
     */
    private fun AppLoyaltyState.applyToState(): RewardsUiState.() -> RewardsUiState {
        return {
            copy(
                points = redeemablePoints,
                allOffers = purchasableOffers.filterItemsByAgeRestriction(false),
                isLoading = false
            )
        }
    }

    init {
        observeLoyalty()
        fetchRewards()
    }

    private fun observeLoyalty() {
        // The subscription is kept so onCleared can release it; emissions whose value is not an
        // AppLoyaltyState are ignored.
        loyaltySubscription = repository
            .observeState()
            .subscribe {
                (it.value as? AppLoyaltyState)?.let { state ->
                    if (state.userId.isBlank()) return@let   // skip if userId is blank
                    _uiState.update(state.applyToState())
                    updateCategorySelection()
                }
            }
    }

    private fun fetchRewards(forceRefresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // Set first so showEmptyState stays false until a result or failure lands.
            _uiState.update { it.copy(isLoading = true) }

            try {
                val state = if (forceRefresh) {
                    // A forced refresh has no cached fallback, so a failure here reaches the catch
                    // and clears points and offers.
                    repository.awaitState()
                } else {
                    val cached = repository.getStateValue()
                    if (cached.userId.isNotBlank()) {
                        cached
                    } else {
                        // Falls back to the cached state when loading fails.
                        runCatching { repository.awaitState() }.getOrDefault(cached)
                    }
                }

                _uiState.update(state.applyToState())
            } catch (ex: Exception) {
                _uiState.update {
                    it.copy(points = null, allOffers = emptyList(), isLoading = false)
                }
            }

            // Runs after both success and failure, so the selection is reconciled against whatever
            // offers are now in state.
            updateCategorySelection()
        }
    }

    private fun groupOffers(
        offers: List<AppLoyaltyPurchasableOffer>,
        selectedId: String,
        availableOnly: Boolean,
        points: Int,
    ): Map<Long, List<RedeemableRewardItem>> {
        // With 500 points, an offer needing 500 is affordable and one needing 501 is not.
        fun isAffordable(offer: AppLoyaltyPurchasableOffer) = offer.pointsRequiredToRedeem <= points

        // Matching ignores case and surrounding spaces, so a selection " Fuel " matches a category
        // named "fuel".
        val categoryRegex = selectedId.trim().lowercase()
        var filtered = when (selectedId) {
            "all" -> offers
            "available" -> offers.filter { isAffordable(it) }
            else -> offers.filter { offer ->
                offer.displayCategories.any { it.name.trim().lowercase() == categoryRegex }
            }
        }

        // Skipped for "available" because that branch already kept only affordable offers.
        if (availableOnly && selectedId != "available") {
            filtered = filtered.filter { isAffordable(it) }
        }

        if (filtered.isEmpty()) return emptyMap()

        // Keys sorted descending (higher points first); -1L is the bucket for DashCash offers.
        val result = TreeMap<Long, MutableList<RedeemableRewardItem>>(compareByDescending { it })

        filtered.forEach { offer ->
            val reward = offer.toRedeemableRewardItem(points)
            // Only the first display category decides the bucket. For example, offers needing 500
            // and 200 plus a DashCash offer give keys 500, 200, -1 in that order.
            val primaryCategory = offer.displayCategories.firstOrNull()
            val primaryFuelName = primaryCategory?.name
            val primaryFuelType = FuelTypeParser.parse(primaryFuelName)
            val bucketKey = if (primaryFuelType == OfferCategory.DASHCASH) {
                -1L
            } else {
                reward.pointsNeeded
            }
            result.getOrPut(bucketKey) { mutableListOf() }.add(reward)
        }

        return result
    }

    private fun buildCategories(
        points: Int,
        offers: List<AppLoyaltyPurchasableOffer>,
        selectedId: String,
        addAllTab: Boolean
    ): List<FilterItem> {
        val allTitle = "all"
        val availableTitle = "available"

        // Counted over all offers whether or not the "all" tab is shown.
        val availableCount = offers.count { it.pointsRequiredToRedeem <= points }

        val items = mutableListOf<FilterItem>()
        items += FilterItem(
            id = availableTitle,
            label = availableTitle,
            itemCount = availableCount,
            isSelected = selectedId == availableTitle
        )

        if (addAllTab) {
            items += FilterItem(
                id = allTitle,
                label = allTitle,
                itemCount = 0,
                isSelected = selectedId == allTitle
            )
        }

        // With the "all" tab hidden (availableOnly on), category tabs and their counts cover only
        // affordable offers, so a category with no affordable offer gets no tab.
        val base = if (addAllTab) offers else offers.filter { it.pointsRequiredToRedeem <= points }

        // Duplicates by normalized name keep the first spelling seen; tabs are ordered by rank,
        // then by lowercase name.
        base.flatMap { it.displayCategories }
            .distinctBy { it.name.trim().lowercase() }
            .filter { it.name.isNotBlank() }
            .sortedWith(compareBy<LoyaltyDisplayCategory> { it.rank }.thenBy { it.name.lowercase() })
            .forEach { category ->
                val key = category.name.trim().lowercase()
                val count = base.count { offer ->
                    offer.displayCategories.any { it.name.trim().lowercase() == key }
                }
                items += FilterItem(
                    id = category.name,
                    label = category.name,
                    itemCount = count,
                    isSelected = selectedId == category.name
                )
            }

        return items
    }

    private fun updateCategorySelection() {
        // If the selected id is not among the built ids, for example "all" after availableOnly is
        // enabled or a category whose offers vanished, the selection falls back to "available",
        // which buildCategories always emits first.
        _uiState.update { state ->
            val categories = buildCategories(
                points = state.points ?: 0,
                offers = state.allOffers,
                selectedId = state.selectedCategoryId,
                addAllTab = !state.availableOnlyEnabled
            )
            val ids = categories.map { it.id }
            state.takeIf { state.selectedCategoryId in ids } ?: state.copy(
                selectedCategoryId = "available"
            )
        }
    }

    fun refresh() = fetchRewards(forceRefresh = true)

    fun setAvailableOnly(enabled: Boolean) {
        // Enabling forces the "available" tab; disabling keeps the current selection.
        _uiState.update {
            it.copy(
                availableOnlyEnabled = enabled,
                selectedCategoryId = if (enabled) "available" else it.selectedCategoryId
            )
        }
        updateCategorySelection()
    }

    fun selectCategory(category: FilterItem) {
        // Takes the id as given, with no check against the current tabs.
        _uiState.update { it.copy(selectedCategoryId = category.id) }
    }

    override fun onCleared() {
        // Releases the Rx subscription; coroutines launched in viewModelScope are cancelled by the
        // ViewModel itself.
        loyaltySubscription?.unsubscribe()
        super.onCleared()
    }
}
