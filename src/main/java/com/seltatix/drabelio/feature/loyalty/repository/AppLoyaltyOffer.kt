/*
 * Turns a loyalty offer into a Parcel and back again, using hand-written code and Gson field names
 * for JSON. `writeToParcel` and `LoyaltyOfferCreator.createFromParcel` have to read and write the
 * fields in exactly the same order and format. Any change to one must be made to the other, or
 * every later field will be read from the wrong bytes.
 */
package com.seltatix.drabelio.feature.loyalty.repository

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.seltatix.libs.drabelio.api.models.PARCardCampaign
import app.loyalty.LoyaltyDisplayCategory
import app.loyalty.LoyaltyMarketingContent
import app.loyalty.OfferCustomData
import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

data class AppLoyaltyOffer(
    @field:SerializedName("id") val id: String = "",
    @field:SerializedName("name") val title: String = "",
    @field:SerializedName("description") val description: String = "",
    @field:SerializedName("preview_image_url") val previewImageUrl: String = "",
    @field:SerializedName("expiration_time") val expirationTime: DateTime? = null,
    @field:SerializedName("expireAt") val expireAt: String? = null,
    @field:SerializedName("created_at_time") val createdAtTime: DateTime = DateTime.now(),
    @SerializedName("discount_channel") val discountChannel: String = "",
    @field:SerializedName("meta_data") val metaData: String? = null,
    @field:SerializedName("rank") val rank: Int? = null,
    @field:SerializedName("displayCategories") val displayCategories: List<LoyaltyDisplayCategory> = emptyList(),
    @field:SerializedName("marketingContents") val marketingContents: List<LoyaltyMarketingContent> = emptyList(),
    @field:SerializedName("customData") val customData: OfferCustomData = OfferCustomData(),
    @field:SerializedName("campaign") val campaign: PARCardCampaign? = null,
    @field:SerializedName("fundingSourceName") val fundingSourceName: String? = null,
    @field:SerializedName("isPPlusOffer") val isPPlusOffer: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(description)
            writeString(previewImageUrl)
            // Both DateTime values go through Java serialization. `expirationTime` may be null,
            // but `createdAtTime` is always present.
            writeSerializable(expirationTime)
            writeString(expireAt)
            writeSerializable(createdAtTime)
            writeString(discountChannel)
            writeString(metaData)
            // A nullable Int is written as a presence flag and then the value. For example, rank 5
            // writes 1 then 5, while null writes only 0.
            rank?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            // Each list is written as its size followed by its items. For example, two categories
            // write 2 and then each category's own fields, one after the other.
            writeInt(displayCategories.size)
            displayCategories.forEach { it.writeToParcel(this, flags) }

            writeInt(marketingContents.size)
            marketingContents.forEach { it.writeToParcel(this, flags) }

            // The custom data is always written, with no null flag, because the field is non-null.
            customData.writeToParcel(this, flags)
            
            writeParcelable(campaign, flags)
            writeString(fundingSourceName)
            // The boolean is stored as an Int: 1 for true, 0 for false.
            writeInt(if (isPPlusOffer) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppLoyaltyOffer> = LoyaltyOfferCreator()
    }

    class LoyaltyOfferCreator : Parcelable.Creator<AppLoyaltyOffer> {
        override fun createFromParcel(parcel: Parcel): AppLoyaltyOffer {
            return with(parcel) {
                // The named arguments read from the Parcel in the order they appear, so their
                // order here must match the writes above.
                AppLoyaltyOffer(
                    id = readString(),
                    title = readString(),
                    description = readString(),
                    previewImageUrl = readString(),
                    expirationTime = readSerializable() as DateTime?,
                    expireAt = readString(),
                    createdAtTime = readSerializable() as DateTime,
                    discountChannel = readString(),
                    metaData = readString(),
                    rank = when {
                        (parcel.readInt() == 0) -> null
                        else -> readInt()
                    },
                    displayCategories = List(readInt()) {
                        // `List(readInt())` reads the size that was written first, then calls this
                        // creator that many times. Each call reads one item in sequence.
                        parcelableCreator<LoyaltyDisplayCategory>().createFromParcel(parcel)
                    },
                    marketingContents = List(readInt()) {
                        // The same size-prefixed read as for categories. It must come after the
                        // categories, just as it was written.
                        parcelableCreator<LoyaltyMarketingContent>().createFromParcel(parcel)
                    },
                    customData = OfferCustomData.CREATOR.createFromParcel(parcel),
                    campaign = readParcelable(AppLoyaltyOffer::class.java.classLoader),
                    fundingSourceName = readString(),
                    isPPlusOffer = readInt() != 0
                )
            }
        }

        /**
         * Makes an empty array of the given size for the Parcelable framework.
         */
        override fun newArray(size: Int): Array<AppLoyaltyOffer?> = arrayOfNulls(size)
    }
}
