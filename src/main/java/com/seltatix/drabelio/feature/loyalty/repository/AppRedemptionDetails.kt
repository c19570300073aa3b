/*
 * Parcels a redemption record by hand and also maps it to JSON fields through Gson.
 * `writeToParcel` and `RedemptionDetailsCreator.createFromParcel` use the same field order: the
 * id, then a flagged optional redeemable id, then two strings.
 */
package com.seltatix.drabelio.feature.loyalty.repository

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppRedemptionDetails(
    @field:SerializedName("id") val redemptionId: Long = -1,
    @SerializedName("redeemable_id") val redeemableId: Long? = null,
    @SerializedName("redeemable_name") val redeemableName: String? = null,
    @SerializedName("redemption_tracking_code") val redemptionTrackingCode: String = "",
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(redemptionId)
            // A null redeemable id is written as a single 0. A present one is written as 1
            // followed by the Long, for example 1 then 42.
            redeemableId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)

            writeString(redeemableName)
            writeString(redemptionTrackingCode)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppRedemptionDetails> = RedemptionDetailsCreator()
    }

    class RedemptionDetailsCreator : Parcelable.Creator<AppRedemptionDetails> {
        override fun createFromParcel(parcel: Parcel): AppRedemptionDetails {
            return with(parcel) {
                // The arguments are read in write order. The flag Int must be read before the
                // optional Long.
                AppRedemptionDetails(
                    redemptionId = readLong(),
                    redeemableId = when{
                        (parcel.readInt() == 0) -> null
                        else -> readLong()
                    } ,
                    redeemableName = readString(),
                    redemptionTrackingCode = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<AppRedemptionDetails?> = arrayOfNulls(size)
    }
}
