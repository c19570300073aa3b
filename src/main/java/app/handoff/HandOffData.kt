/*
 * Sealed base exposing the store, delivery mode and removal flag shared by delivery and take-out
 * handoff data.
 */
package app.handoff

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

sealed class HandOffData {
    abstract val deliveryMode: DeliveryMode
    abstract val store: Store
    abstract val removeHandoffModeUnavailables: Boolean
}
