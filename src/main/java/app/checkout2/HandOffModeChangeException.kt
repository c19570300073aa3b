/*
 * Throwable listing the basket products that block the requested handoff mode, together with the
 * unchanged basket.
 */
package app.checkout2

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

class HandOffModeChangeException(val products: List<BasketProduct>, val basket: Basket) :
    Throwable("Basket handoff mode change failed.")
