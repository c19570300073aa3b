package app.location.stores

import android.text.TextUtils
import app.store2.supportsAppStore
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule

/**
 * Street on the first line, then city, state and zip on the second.
 */
inline fun Store.getFullAddress(): String {
    return with(address) { street + "\n" + city + ", " + state + " " + zipCode }
}

// The availability message may arrive as the literal text "null", which counts as no message
fun Store.isOrderable(schedule: StoreSchedule?): Boolean {
    // A null schedule gives false; the store must be open now or open later today.
    return supportsAppStore() && (TextUtils.isEmpty(availabilityMessage) || availabilityMessage == "null") &&
            isAvailable && isSupportsOrderAhead && (schedule?.isOpenNow == true || schedule?.willOpenToday() == true)
}
