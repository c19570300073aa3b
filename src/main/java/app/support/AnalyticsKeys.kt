/*
 * Records the current payment method, product, reward, offer, store, basket, language and sign-in
 * state as Crashlytics custom keys. Every setter funnels through setCustomKey, which writes one
 * string pair to the shared FirebaseCrashlytics instance, and setBasket also sets the ordering
 * store.
 */
package app.support

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import java.util.Locale

/**
 * Helpers that set Crashlytics custom keys.
 */
abstract class AnalyticsKeys {
    companion object {
        // MARK: - Payment Keys
        fun setPaymentMethod(cardType: String) {
            setCustomKey("order_payment_method", cardType)
        }

        // MARK: - Product Keys
        fun setProduct(product: Product) {
            setCustomKey("product_id", product.productId.toString())
            setCustomKey("product_chain_id", product.chainProductId.toString())
        }

        // MARK: - Reward
        fun setRewardId(id: String) {
            setCustomKey("reward_id", id)
        }

        fun setOfferId(id: String) {
            setCustomKey("offer_id", id)
        }

        // MARK: - Store Keys
        fun setOrderingStoreId(store: Store?) {
            // A null store or store number sets nothing, so any ordering_store_id set earlier
            // stays unchanged.
            store?.storeNumber?.let { storeNumber ->
                setCustomKey("ordering_store_id", storeNumber)
            }
        }

        fun setFuelingStoreId(storeRef: String) {
            setCustomKey("fueling_store_id", storeRef)
        }

        fun setCustomKey(key: String, value: String) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }

        // MARK: - Basket Keys
        fun setBasket(basket: Basket) {
            // A basket whose store has no number still records basket_id, but not
            // ordering_store_id.
            setOrderingStoreId(basket.store)
            setCustomKey("basket_id", basket.basketId)
        }

        // MARK: - General Keys
        fun setLanguage() {
            val locale = Locale.getDefault()
            // Only the language part of the default locale at call time is kept, for example en
            // for en_US.
            val languageCode = locale.language
            setCustomKey("language", languageCode)
        }

        fun setUserState(loggedIn: Boolean) {
            setCustomKey("user_state", if (loggedIn) "user" else "guest")
        }
    }
}
