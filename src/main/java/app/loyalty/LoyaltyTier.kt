/*
 * Loyalty tiers as a Parcelable enum that writes only the constant's name and restores it by name.
 */
package app.loyalty

import android.os.Parcel
import android.os.Parcelable

enum class LoyaltyTier : Parcelable {
    BEST,
    BOOST,
    BASIC,
    NONE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoyaltyTier> = object : Parcelable.Creator<LoyaltyTier> {
            override fun createFromParcel(parcel: Parcel): LoyaltyTier {
                // Throws on a null string, and valueOf throws for a name that matches no constant,
                // so renamed constants cannot read older parcels.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LoyaltyTier?> {
                return arrayOfNulls(size)
            }
        }
    }
}
