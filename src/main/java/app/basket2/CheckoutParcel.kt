/*
 * A closed set of parcelable checkout payloads, each reporting whether it is valid.
 */
package app.basket2

import android.os.Parcelable

sealed class CheckoutParcel : Parcelable {
    abstract val isValid: Boolean
}
