package basket

import app.basket2.CheckoutStep
import app.handoff.HandOffData

/**
 * The basket holds products and the user picked another store or hand-off mode: the screen asks
 * before the basket is moved, then hands the same data back to startDeliveryHandOff.
 */
data class BasketHandOffEvent(val handOffData: HandOffData) : CheckoutStep()
