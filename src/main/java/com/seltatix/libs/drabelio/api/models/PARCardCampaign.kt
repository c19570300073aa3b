/*
 * Campaign name and uuid, read from JSON through Gson and sent between Android components as a
 * Parcelable.
 */
package com.seltatix.libs.drabelio.api.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PARCardCampaign(
    @SerializedName("name")
    val name: String = "",
    @SerializedName("uuid")
    val uuid: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PARCardCampaign> {
        override fun createFromParcel(parcel: Parcel): PARCardCampaign {
            return PARCardCampaign(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PARCardCampaign?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes name, then uuid. createFromParcel reads them back in the same order with
     * readString()!!, so a change to one method must be made in the other too.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(uuid)
    }
}
