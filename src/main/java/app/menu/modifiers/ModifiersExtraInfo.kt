/*
 * Holds four options with defaults and makes them Parcelable by hand, so writeToParcel and the
 * creator must keep the same field order.
 */
package app.menu.modifiers

import android.os.Parcel
import android.os.Parcelable

data class ModifiersExtraInfo(
    val skipRoot: Boolean = false,
    val showOnlyRenderChildren: Boolean = false,
    val discount: Double = 0.0,
    val removeMIAM: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as ints, 1 for true and 0 for false, in the order createFromParcel
        // reads them back.
        dest.writeInt(if (skipRoot) 1 else 0)
        dest.writeInt(if (showOnlyRenderChildren) 1 else 0)
        dest.writeDouble(discount)
        dest.writeInt(if (removeMIAM) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ModifiersExtraInfo> = ModifiersExtraInfoCreator()

        class ModifiersExtraInfoCreator : Parcelable.Creator<ModifiersExtraInfo> {
            // Reads in write order, and any non-zero int counts as true, so 1 becomes true and 0
            // false.
            override fun createFromParcel(parcel: Parcel) = ModifiersExtraInfo(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readDouble(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ModifiersExtraInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
