/*
 * Holds the user profile and token fields that Gson fills from the JSON keys named in each
 * annotation, and lets the object be passed through a Parcel. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order, because a Parcel carries
 * values but no field names. CREATOR is the entry point Android uses to rebuild instances.
 */
package com.seltatix.libs.drabelio.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyOTPResponse(
    @SerializedName("id") val id: String? = null,

    @SerializedName("first_name") val firstName: String? = null,

    @SerializedName("last_name") val lastName: String? = null,

    @SerializedName("email") val email: String? = null,

    @SerializedName("phone") val phone: String? = null,

    @SerializedName("birthdate") val birthdate: String? = null,

    @SerializedName("access_token") val accessToken: String? = null,

    @SerializedName("expires_in") val expiresIn: Int? = null,

    @SerializedName("refresh_token") val refreshToken: String? = null
): Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Writes each field in declaration order; the String fields may be null because
     * Parcel.writeString accepts null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(email)
        parcel.writeString(phone)
        parcel.writeString(birthdate)
        parcel.writeString(accessToken)
        // A presence flag precedes the value; a null value writes only the flag.
        if (expiresIn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expiresIn)
        }
        parcel.writeString(refreshToken)
    }

    class Creator : Parcelable.Creator<VerifyOTPResponse> {
        /**
         * Reads the fields back in exactly the order they were written. For expiresIn it reads the
         * flag first, then reads the value only when the flag is nonzero, so a null comes back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) = VerifyOTPResponse(
            id = parcel.readString(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            email = parcel.readString(),
            phone = parcel.readString(),
            birthdate = parcel.readString(),
            accessToken = parcel.readString(),
            expiresIn = if (parcel.readInt() == 0) null else parcel.readInt(),
            refreshToken = parcel.readString()
        )

        override fun newArray(size: Int): Array<VerifyOTPResponse?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static Java field, which is where Android looks for the
         * Parcelable creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyOTPResponse> = Creator()
    }
}
