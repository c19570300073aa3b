/*
 * Drives a rewards store screen from the repository's loyalty state stream. Each emission is
 * posted as a Resource and, when it carries data, rebuilds the category chips and a map of reward
 * items grouped by required points. selectCategory changes the kept filter, re-marks the chips and
 * regroups rewards from the last stored state without resubscribing.
 */
package com.seltatix.apps.stock.views.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import loyalty.AppLoyaltyRepository
import loyalty.AppLoyaltyState
import loyalty.TierCategory
import loyalty.TierFilters
import program.LoyaltyProgram.LoyaltyTier
import data.Resource
import java.util.TreeMap
import disposables.CompositeDisposable

class RewardsStoreViewModel(
    private val repository: AppLoyaltyRepository
) : ViewModel() {
    private val disposables = CompositeDisposable()

    /**
     * Current category, starting at All; it persists across emissions, so a later load regroups
     * rewards by it.
     */
    private var filter = RewardCategory.All

    private val storeResult = MutableLiveData<Resource<AppLoyaltyState>>()
    private val storeResults: LiveData<Resource<AppLoyaltyState>> = storeResult

    private val categories = MutableLiveData<List<CategoryItem>>()
    private val categoryData: LiveData<List<CategoryItem>> = categories

    private val busy = MutableLiveData(false)
    private val busyData: LiveData<Boolean> = busy

    /**
     * Keys are required points in descending order, with -1 holding DashCash rewards.
     */
    private val rewardsByPoints = MutableLiveData<Map<Long, List<RedeemableRewardItem>>>()
    private val rewardsByPointsData: LiveData<Map<Long, List<RedeemableRewardItem>>> =
        rewardsByPoints

    init {
        disposables.add(repository.observeLoyaltyState().subscribe {
            onStoreLoaded(it)
        })
    }

    private fun onStoreLoaded(result: Resource<AppLoyaltyState>) {
        val loyaltyState = result.data
        storeResult.postValue(result)

        if (loyaltyState != null) {
            updateCategories(loyaltyState)
            updateRewards(loyaltyState)
        }
    }

    /**
     * Keeps tiers whose cost fits the balance; with 500 points, tiers costing 200, 400 and 800
     * give a list of two.
     */
    private fun filterAffordable(loyaltyState: AppLoyaltyState): List<LoyaltyTier> {
        val list = arrayListOf<LoyaltyTier>()

        for (tier in loyaltyState.tiers) {
            if (tier.requiredPoints <= loyaltyState.points.toInt()) {
                list.add(tier)
            }
        }

        return list
    }

    private fun updateCategories(loyaltyState: AppLoyaltyState) {
        val list = mutableListOf<CategoryItem>()

        for (category in RewardCategory.values()) {
            val affordable = filterAffordable(loyaltyState)

            // Only Available carries a count; every other chip reports zero.
            val availableRewards =
                if (category == RewardCategory.Available) affordable.size else 0

            // All, Wash, Fuel and Food are always listed; Available appears only when some tier is
            // affordable, e.g. with a count of two at 500 points.
            val addValue = category == RewardCategory.Available && availableRewards > 0 ||
                category == RewardCategory.All ||
                category == RewardCategory.Wash ||
                category == RewardCategory.Fuel ||
                category == RewardCategory.Food

            if (addValue) {
                val item = CategoryItem(category, category == filter, availableRewards)
                list.add(item)
            }
        }

        categories.value = list
    }

    /**
     * Reversed comparison so the TreeMap iterates from the highest point cost down.
     */
    private fun compareDescending(first: Long, second: Long): Int {
        return second.compareTo(first)
    }

    private fun updateRewards(loyaltyState: AppLoyaltyState) {
        val map =
            TreeMap<Long, MutableList<RedeemableRewardItem>> { first, second -> compareDescending(first, second) }
        val tiers = arrayListOf<LoyaltyTier>()

        for (tier in loyaltyState.tiers) {
            // Food also accepts DashCash tiers, and Available keeps tiers costing no more than the
            // current balance.
            val accepted =
                filter == RewardCategory.All ||
                filter == RewardCategory.Food && (TierFilters.hasCategory(tier, TierCategory.FOOD) || TierFilters.hasCategory(tier, TierCategory.DASHCASH)) ||
                filter == RewardCategory.Wash && TierFilters.hasCategory(tier, TierCategory.WASH) ||
                filter == RewardCategory.Fuel && TierFilters.hasCategory(tier, TierCategory.FUEL) ||
                filter == RewardCategory.Available && tier.requiredPoints <= loyaltyState.points
            if (accepted) {
                tiers.add(tier)
            }
        }

        for (tier in tiers) {
            var requiredPoints = tier.requiredPoints.toLong()

            // Dash cash rewards are grouped under their own key
            if (TierFilters.hasCategory(tier, TierCategory.DASHCASH)) {
                // Under the descending order -1 sorts after every non-negative cost, so DashCash
                // items form the last group.
                requiredPoints = -1L
            }

            val redeemableReward =
                RewardItemMapper.toRedeemableReward(
                    tier,
                    loyaltyState.points
                )

            // Tiers sharing a cost are appended to one list in tier order, e.g. two 300 point
            // tiers both end up under key 300.
            if (map[requiredPoints] == null) {
                map[requiredPoints] = mutableListOf(redeemableReward)
            } else {
                map[requiredPoints]?.add(redeemableReward)
            }
        }

        rewardsByPoints.value = map
    }

    private fun refreshCategorySelection() {
        val list = mutableListOf<CategoryItem>()

        val current = categories.value
        if (current != null) {
            list.addAll(current)
        }

        // Items are shared with the previous list and mutated in place; the new list instance is
        // then assigned so observers are notified.
        for (item in list) {
            item.selected = item.category == filter
        }

        categories.value = list
    }

    fun getCategoryData(): LiveData<List<CategoryItem>> {
        return categoryData
    }

    fun getRewardsByPointsData(): LiveData<Map<Long, List<RedeemableRewardItem>>> {
        return rewardsByPointsData
    }

    fun getStoreResults(): LiveData<Resource<AppLoyaltyState>> {
        return storeResults
    }

    fun selectCategory(item: CategoryItem) {
        // Reads the last delivered value, so a result still pending from postValue is not seen
        // here.
        val st = storeResult.value

        // Stored even when no data is loaded yet; the next emission then builds chips and rewards
        // using it.
        filter = item.category

        if (st != null) {
            val loyaltyState = st.data

            if (loyaltyState != null) {
                refreshCategorySelection()
                updateRewards(loyaltyState)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
