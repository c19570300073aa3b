/*
 * Carries a payment configuration, a list of checkout payment methods and a need-payment flag
 * through an Android Parcel, and derives two flags from the methods at construction. writeToParcel
 * writes the config, then the method count, then each method, then the flag. PaymentsDataCreator
 * reads them back in exactly that order, so both sides must change together.
 */
package app.basket2

import android.os.Parcel
import android.os.Parcelable
import com.seltatix.apps.stock.utils.isExpired

data class PaymentsData(
        val paymentsConfig: PaymentsConfig,
        val paymentMethods: List<CheckoutParcel>,
        val needPayment: Boolean
) : Parcelable {
    /**
     * True when at least one method is a valid credit card that is not expired. It is computed in
     * the constructor and not parcelled, so it is recomputed after a read.
     */
    val hasOptedIn: Boolean = paymentMethods.any { paymentMethod -> paymentMethod is CreditCardBasketPaymentMethod && paymentMethod.isValid && !paymentMethod.creditCard.isExpired() }
    /**
     * True when at least one method is a valid Google Pay method.
     */
    val needsVerification: Boolean = paymentMethods.any { paymentMethod -> paymentMethod is GooglePayBasketPaymentMethod && paymentMethod.isValid }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Read back by PaymentsConfig.CREATOR at the start of createFromParcel.
        paymentsConfig.writeToParcel(parcel, flags)
        parcel.writeInt(paymentMethods.size)
        paymentMethods.forEach { parcel.writeParcelable(it, flags) }
        // The flag is stored as 1 or 0 and read back as != 0.
        parcel.writeInt(if (needPayment) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentsData> = PaymentsDataCreator()
    }

    class PaymentsDataCreator : Parcelable.Creator<PaymentsData> {
        override fun createFromParcel(parcel: Parcel): PaymentsData {
            val paymentsConfig = PaymentsConfig.CREATOR.createFromParcel(parcel)
            val size = parcel.readInt()
            val paymentMethods = ArrayList<CheckoutParcel>(size)
            repeat(size) {
                // The !! throws if a parcelled method comes back null.
                paymentMethods.add(parcel.readParcelable(PaymentsData::class.java.classLoader)!!)
            }
            val needPayment = parcel.readInt() != 0
            return PaymentsData(paymentsConfig, paymentMethods, needPayment)
        }

        override fun newArray(size: Int): Array<PaymentsData?> {
            return arrayOfNulls(size)
        }
    }
}
