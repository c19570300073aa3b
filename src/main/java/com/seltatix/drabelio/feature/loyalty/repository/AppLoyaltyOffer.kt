package com.seltatix.drabelio.feature.loyalty.repository

import android.os.Parcel
import android.os.Parcelable
import com.seltatix.libs.drabelio.api.models.PARCardCampaign
import app.loyalty.LoyaltyDisplayCategory
import app.loyalty.LoyaltyMarketingContent
import app.loyalty.OfferCustomData
import org.joda.time.b_2
import q9.c_2

data class AppLoyaltyOffer(
    @field:c_2("id") val id: String = "",
    @field:c_2("name") val title: String = "",
    @field:c_2("description") val description: String = "",
    @field:c_2("preview_image_url") val previewImageUrl: String = "",
    @field:c_2("expiration_time") val expirationTime: b_2? = null,
    @field:c_2("expireAt") val expireAt: String? = null,
    @field:c_2("created_at_time") val createdAtTime: b_2 = b_2.H(),
    @c_2("discount_channel") val discountChannel: String = "",
    @field:c_2("meta_data") val metaData: String? = null,
    @field:c_2("rank") val rank: Int? = null,
    @field:c_2("displayCategories") val displayCategories: List<LoyaltyDisplayCategory> = emptyList(),
    @field:c_2("marketingContents") val marketingContents: List<LoyaltyMarketingContent> = emptyList(),
    @field:c_2("customData") val customData: OfferCustomData = OfferCustomData(),
    @field:c_2("campaign") val campaign: PARCardCampaign? = null,
    @field:c_2("fundingSourceName") val fundingSourceName: String? = null,
    @field:c_2("isPPlusOffer") val isPPlusOffer: Boolean = false
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel field for field. Any
     * change to one side must be made to the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(title)
            writeString(description)
            writeString(previewImageUrl)
            writeSerializable(expirationTime)
            writeString(expireAt)
            writeSerializable(createdAtTime)
            writeString(discountChannel)
            writeString(metaData)
            // A nullable Int has no direct parcel form, so a 1/0 presence flag goes first and the
            // value follows only when the flag is 1. For example, rank 3 writes 1, 3, and a null
            // rank writes just 0.
            rank?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            // Each list is written as its size followed by its elements. The reader builds a List
            // of exactly that size and calls the element CREATOR in the same order.
            writeInt(displayCategories.size)
            displayCategories.forEach { it.writeToParcel(this, flags) }

            writeInt(marketingContents.size)
            marketingContents.forEach { it.writeToParcel(this, flags) }

            // No null marker is written here, and the reader calls the CREATOR unconditionally.
            // customData therefore always occupies this slot.
            customData.writeToParcel(this, flags)
            
            // writeParcelable accepts null and records the concrete class. Reading it back needs a
            // class loader.
            writeParcelable(campaign, flags)
            writeString(fundingSourceName)
            // The Boolean is stored as 1/0, and the reader treats any nonzero value as true.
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
                AppLoyaltyOffer(
                    id = readString(),
                    title = readString(),
                    description = readString(),
                    previewImageUrl = readString(),
                    expirationTime = readSerializable() as b_2?,
                    expireAt = readString(),
                    createdAtTime = readSerializable() as b_2,
                    discountChannel = readString(),
                    metaData = readString(),
                    rank = when {
                        (parcel.readInt() == 0) -> null
                        else -> readInt()
                    },
                    displayCategories = List(readInt()) {
                        LoyaltyDisplayCategory.CREATOR.createFromParcel(parcel)
                    },
                    marketingContents = List(readInt()) {
                        LoyaltyMarketingContent.CREATOR.createFromParcel(parcel)
                    },
                    customData = OfferCustomData.CREATOR.createFromParcel(parcel),
                    campaign = readParcelable(AppLoyaltyOffer::class.java.classLoader),
                    fundingSourceName = readString(),
                    isPPlusOffer = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<AppLoyaltyOffer?> = arrayOfNulls(size)
    }
}
