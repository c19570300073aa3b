/*
 * Applies a delivery or dispatch handoff to a basket through BasketOperations. It writes the
 * address first (updateAddress for DISPATCH, setAddress for DELIVERY), then the phone number, then
 * the order mode mapped from the delivery mode. If the resulting basket's store has a DISPATCH
 * schedule that is not open now, it also sets a time wanted on the next available day. That time
 * is 30 minutes after the day's start, or 30 minutes before its end when the earlier time falls
 * outside the schedule. A failure in that last step is only logged, and the basket from the
 * payment-method step is returned.
 */
package app.checkout2

import app.basket5.BasketOperations
import app.convert.DeliveryModeMapper
import app.handoff.DeliveryHandOffData
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketTimeWanted
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.apps.stock.utils.isWithinSchedule
import delivery.DeliveryModeType
import java.util.Date
import logging.Logger

class DeliveryDetailsUpdater(private val repository: BasketOperations) {
    private fun calculateTimeWanted(
        basket: Basket,
        dispatchSchedule: StoreSchedule,
    ): BasketTimeWanted {
        // 1000 * 60 * 30 is 30 minutes in milliseconds, so a day starting at 09:00 gives 09:30. If
        // nextAvailableDay is null, the safe call yields null and `!!` throws, which the caller's
        // catch block absorbs.
        val futureTime: Long = dispatchSchedule.nextAvailableDay?.startTime!!.time + 1000 * 60 * 30
        return if (dispatchSchedule.isWithinSchedule(
                Date(futureTime),
            )
        ) {
            BasketTimeWanted(org.joda.time.DateTime(futureTime))
        } else {
            // This fallback puts the time 30 minutes before the day's end, so a close at 22:00
            // gives 21:30.
            BasketTimeWanted(org.joda.time.DateTime(dispatchSchedule.nextAvailableDay.endTime.time - 1000 * 60 * 30))
        }
    }

    fun applyDeliveryData(
        basket: Basket,
        handOffChangeData: DeliveryHandOffData
    ): Basket {
        // If we're here, deliveryMode should be DELIVERY OR DISPATCH
        // If we're here, orderMode chose is DELIVERY or DISPATCH
        // We should update the order address
        val orderAfterAddress = when (handOffChangeData.deliveryMode) {
            DeliveryModeType.DISPATCH -> repository.updateAddress(
                basket,
                handOffChangeData.deliveryAddress
            )

            DeliveryModeType.DELIVERY -> repository.setAddress(
                basket,
                handOffChangeData.deliveryAddress
            )

            else -> throw IllegalStateException("deliveryMode should be DELIVERY OR DISPATCH, but is " + handOffChangeData.deliveryMode)
        }!!

        // The phone number is written through the repository without a basket argument, and its
        // result is not used.
        repository.setPhoneNumber(handOffChangeData.deliveryAddress.phoneNumber)

        // Also apply the delivery mode
        var orderAfterPayment: Basket = repository.setPaymentMethod(
            orderAfterAddress,
            DeliveryModeMapper.toOrderMode(handOffChangeData.deliveryMode),
        )

        // If the store is closed, the time wanted is deferred to the next available day
        val dispatchSchedule = orderAfterPayment.store?.getStoreSchedule(DeliveryModeType.DISPATCH)
        // The deferral runs only when the store exists, has a DISPATCH schedule, and that schedule
        // is closed now; otherwise the time wanted is left untouched.
        if (dispatchSchedule != null && !dispatchSchedule.isOpenNow) {
            try {
                // Ensure this time is written
                orderAfterPayment =
                    repository.setTimeWanted(orderAfterPayment, calculateTimeWanted(orderAfterPayment, dispatchSchedule))
            } catch (error: Exception) {
                // Any exception here, including the null next-day case, is swallowed, so the
                // address and mode changes still reach the caller.
                Logger.d("Failure to set time wanted")
            }
        }
        return orderAfterPayment
    }
}
