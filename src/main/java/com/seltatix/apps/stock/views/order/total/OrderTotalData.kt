/*
 * Holds the amounts for an order's cost summary and passes them between Android components as a
 * Parcelable. fromBasketData derives every amount from a basket, including a savings figure
 * computed from product costs. The private parcel constructor must read fields in exactly the
 * order writeToParcel writes them.
 */
package com.seltatix.apps.stock.views.order.total

import android.os.Parcel
import android.os.Parcelable
import app.basket2.BasketData
import com.seltatix.apps.stock.utils.getServiceFeeAmount
import com.seltatix.apps.stock.utils.getTotalWithTip

data class OrderTotalData(
    val subtotal: Double = 0.0,
    val rewards: Double = 0.0,
    val rewardName: String = "",
    val tax: Double = 0.0,
    val total: Double = 0.0,
    val tip: Double = 0.0,
    val deliveryFee: Double = 0.0,
    val serviceFee: Double = 0.0,
    val promoCode: Double = 0.0,
    val savings: Double = 0.0,
    val discount: Double = 0.0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderTotalData> {
            override fun createFromParcel(parcel: Parcel) =
                OrderTotalData(parcel)

            override fun newArray(size: Int) = arrayOfNulls<OrderTotalData>(size)
        }

        /**
         * When isOrderView is true, total is taken from basket.total as is; otherwise it comes
         * from getTotalWithTip. discount is not set here and keeps its 0.0 default.
         */
        fun fromBasketData(
            basketData: BasketData,
            isOrderView: Boolean
        ): OrderTotalData {
            val basket = basketData.basket
            // Savings is the pre-discount product cost minus the basket subtotal, floored at zero.
            // Products costing 12.0 and 8.0 with a subtotal of 17.5 give 2.5, while a subtotal of
            // 21.0 gives 0.0 instead of a negative value.
            val beforeDiscountCost = basket.products.sumOf { it.totalCost }
            val savings = (beforeDiscountCost - basket.subtotal).coerceAtLeast(0.0)

            return OrderTotalData(
                subtotal = basket.subtotal,
                tax = basket.salesTax,
                total = if (isOrderView) basket.total else basket.getTotalWithTip(),
                tip = basket.tip,
                deliveryFee = basket.deliveryFee,
                serviceFee = basket.getServiceFeeAmount(),
                promoCode = if (basket.coupon != null) basket.couponDiscount else 0.0,
                rewards = if (basket.appliedRewards.isNotEmpty()) basket.discount else 0.0,
                savings = savings,
                rewardName = basketData.appliedReward?.name ?: ""
            )
        }
    }

    /**
     * Reads values in the same order writeToParcel writes them; any mismatch would shift amounts
     * into the wrong fields without an error. The !! holds for parcels written by writeToParcel,
     * because rewardName is a non-null String.
     */
    private constructor(parcel: Parcel) : this(
        subtotal = parcel.readDouble(),
        rewards = parcel.readDouble(),
        rewardName = parcel.readString()!!,
        tax = parcel.readDouble(),
        total = parcel.readDouble(),
        tip = parcel.readDouble(),
        deliveryFee = parcel.readDouble(),
        serviceFee = parcel.readDouble(),
        promoCode = parcel.readDouble(),
        savings = parcel.readDouble(),
        discount = parcel.readDouble()
    )

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(subtotal)
        dest.writeDouble(rewards)
        dest.writeString(rewardName)
        dest.writeDouble(tax)
        dest.writeDouble(total)
        dest.writeDouble(tip)
        dest.writeDouble(deliveryFee)
        dest.writeDouble(serviceFee)
        dest.writeDouble(promoCode)
        dest.writeDouble(savings)
        dest.writeDouble(discount)
    }
}
