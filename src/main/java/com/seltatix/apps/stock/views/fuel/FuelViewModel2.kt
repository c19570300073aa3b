package com.seltatix.apps.stock.views.fuel

import android.location.Location
import app.carwash.CarWashProduct
import app.carwash.FuelStore
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.PlanTierHelper
import convert.toGeoQuery
import geo.toGeoPoint
import java.util.Collections
import kotlinx.coroutines.flow.FlowCollector
import app.option.Option
import app.basket2.Reward
import app.basket2.RewardType
import app.location.model.LocationSearchSetup
import app.support.AnalyticsKeys

class FuelViewModel2 {

    private suspend fun resetState() {
        setSelectedPump(null)
        loadBasketRewardsAsync()
    }

    private suspend fun loadData() {
        loadFuelData()
    }

    private suspend fun buildWashList(store: FuelStore?) {
        val washList = mutableListOf<CarWashProduct>()

        val fuelStores = loadFuelStoresAsync()
            .sortedBy { it.price }

        // A null store throws here, so callers must pass one.
        if (PlanTierHelper.hasThreeTiers(store!!)) {
            val tiers = PlanTierHelper.findTierItems(store!!)
                .sortedBy { it.price }

            // Products and tiers are paired by their price order
            if (tiers.size == 3 && fuelStores.size == 3) {
                for (i in 0..2) {
                    val isLastItem = i == 2

                    val fuelStore = fuelStores[i]
                    val washItem = tiers[i]

                    val title = fuelStore.title

                    // The highest-priced item shows up to three descriptions and the others only
                    // one, separated by a blank line.
                    val description = fuelStore.descriptions.take(if (isLastItem) 3 else 1).joinToString("\n\n")
                    val planItem = fuelStore.title
                    val price = washItem.price
                    val merchantSku = washItem.description
                    washList.add(
                        CarWashProduct(
                            title,
                            merchantSku,
                            description,
                            price,
                            isLastItem,
                            planItem
                        )
                    )
                }

                if (washList.size == 3) {
                    washList.apply {
                        // After the price sort this moves the highest-priced item, the one flagged
                        // as last, into the middle, giving cheapest, highest, then middle.
                        Collections.swap(this, 1, 2)
                    }
                }
            }
        }

        // The list is empty unless the store has three tiers and exactly three fuel stores are
        // loaded.
        storeSelectedTrigger.onRewardsChanged(washList)
    }

    private suspend fun rewardAction(reward: Reward) {
        // Rewards of any other type are ignored.
        if (reward.type == RewardType.PURCHASED_REWARD) {
            loyaltyRepository.returnOfferById(reward.reference)
        } else if (reward.type == RewardType.PURCHASABLE_REWARD) {
            loyaltyRepository.purchaseOffer(reward.reference)
        }
    }

    private suspend fun fetchLocation(store: Store, searchSetup: LocationSearchSetup, location: Location) =
        searchStores(store, searchSetup, location.toGeoPoint().toGeoQuery())

    private suspend fun fetchPaymentMethods() =
        try {
            paymentMethodRepository.getPaymentMethods()
        } catch (e: Throwable) {
            emptyList()
        }

    /**
     * The emitted value is ignored, and each emission refreshes discounts.
     */
    private val refreshOnProductUpdate = FlowCollector<CarWashProduct> {
        refreshDiscounts()
    }

    private val refreshOnLocationUpdate = FlowCollector<Option> {
        refreshDiscounts()
    }

    private val logWashBundle = FlowCollector<FuelStore> { store ->
        AnalyticsKeys.setStoreNumber(store.storeNumber)
    }

}
