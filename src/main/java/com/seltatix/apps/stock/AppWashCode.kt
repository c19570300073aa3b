/*
 * Lets an AppWashCode cross Android process or component boundaries as a Parcel. writeToParcel and
 * AppWashCodeCreator must handle the three fields in the same order, since a Parcel holds no field
 * names.
 */
package com.seltatix.apps.stock

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class AppWashCode(
    val description: String,
    val code: String,
    val expiryDate: LocalDateTime?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(code)
        // The expiry date is written as a Serializable so that a null date comes back as null.
        dest.writeSerializable(expiryDate)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppWashCode> = AppWashCodeCreator()
    }

    class AppWashCodeCreator : Parcelable.Creator<AppWashCode> {
        override fun createFromParcel(source: Parcel): AppWashCode {
            return AppWashCode(
                description = source.readString()!!,
                code = source.readString()!!,
                expiryDate = source.readSerializable() as LocalDateTime?
            )
        }

        override fun newArray(size: Int): Array<AppWashCode?> {
            return arrayOfNulls(size)
        }
    }
}
