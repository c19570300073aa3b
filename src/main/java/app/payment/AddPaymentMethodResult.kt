/*
 * Parcelable wrapper that carries a PaymentMethod between Android components by writing it as one
 * Serializable. writeToParcel and createFromParcel must stay symmetric: one value written, one
 * value read.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable
import app.date.PaymentMethod

data class AddPaymentMethodResult(val paymentMethod: PaymentMethod) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(paymentMethod)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AddPaymentMethodResult> = PaymentMethodResultCreator()
    }

    class PaymentMethodResultCreator : Parcelable.Creator<AddPaymentMethodResult> {

        override fun newArray(size: Int): Array<AddPaymentMethodResult?> = arrayOfNulls(size)

        /**
         * Reads back the single serializable written above and casts it to PaymentMethod.
         */
        override fun createFromParcel(parcel: Parcel): AddPaymentMethodResult = AddPaymentMethodResult(
                paymentMethod = parcel.readSerializable() as PaymentMethod,
        )
    }
}
