/*
 * Carries one redeemable reward offer between Android components as a Parcelable. writeToParcel
 * and CREATOR.createFromParcel must handle the thirteen fields in the same order and with the same
 * types. The boolean travels as an int and the category as its enum name. Only the two marketing
 * fields may be null; every other string is read back with a non-null assertion.
 */
package com.seltatix.apps.stock.views.rewards

import android.os.Parcel
import android.os.Parcelable
import app.loyalty.OfferCategory

data class RedeemableRewardItem(
    val id: String,
    val title: String,
    val body: String,
    val date: String,
    val imageUrl: String,
    val points: Long,
    val canPurchase: Boolean,
    val pointsNeeded: Long,
    val type: OfferCategory,
    val marketingTitle: String?,
    val marketingShortDescription: String?,
    val productSlug: String,
    val categorySlug: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.title)
        dest.writeString(this.body)
        dest.writeString(this.date)
        dest.writeString(this.imageUrl)
        dest.writeLong(this.points)
        // Written as 1 or 0; any non-zero int reads back as true.
        dest.writeInt(if (this.canPurchase) 1 else 0)
        dest.writeLong(this.pointsNeeded)
        // Stored by enum name; OfferCategory.valueOf throws IllegalArgumentException on read if no
        // constant has that name.
        dest.writeString(this.type.name)
        dest.writeString(this.marketingTitle)
        dest.writeString(this.marketingShortDescription)
        dest.writeString(this.productSlug)
        dest.writeString(this.categorySlug)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RedeemableRewardItem> {
            // Unmarshalling magic
            override fun createFromParcel(source: Parcel): RedeemableRewardItem {
                // Arguments follow the write order above. A null where a required string is
                // expected throws NullPointerException from the !! assertion.
                return RedeemableRewardItem(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readLong(),
                    source.readInt() != 0,
                    source.readLong(),
                    OfferCategory.valueOf(source.readString()!!),
                    source.readString(),
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!
                )
            }
            // Creating the array
            override fun newArray(size: Int): Array<RedeemableRewardItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
