/*
 * User statuses as a Parcelable enum, parcelled by constant name and restored with valueOf.
 */
package app.loyalty

import android.os.Parcel
import android.os.Parcelable

enum class UserStatus : Parcelable {
    Welcome,
    Member,
    None;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserStatus> = object : Parcelable.Creator<UserStatus> {
            override fun createFromParcel(parcel: Parcel): UserStatus {
                // A null string fails the non-null assertion; a name matching no constant, such as
                // a renamed one, makes valueOf throw.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<UserStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
