/*
 * Holds one loyalty offer that can be bought with points. Gson reads it from JSON using the
 * annotated key names, and Android passes it between components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and CREATOR.createFromParcel reads them back in that exact
 * order. Any field added, removed or moved must therefore change both methods together. Nested
 * categories and custom data use their own parcel code.
 */
package app.loyalty

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so the class can be built with no arguments. Only the
 * two marketing texts and rank may be null.
 */
data class AppLoyaltyPurchasableOffer(
        @field:SerializedName("description") val description: String = "",
        @field:SerializedName("meta_data") val metaData: String = "",
        @field:SerializedName("name") val name: String = "",
        @field:SerializedName("points_required_to_redeem") val pointsRequiredToRedeem: Long = 0L,
        @field:SerializedName("id") val id: String = "",
        @field:SerializedName("marketing_title") val marketingTitle: String? = null,
        @field:SerializedName("marketing_short_description") val marketingShortDescription: String? = null,
        @field:SerializedName("redeemable_image_url") val redeemableImageUrl: String = "",
        @field:SerializedName("redeemable_properties") val redeemableProperties: String = "",
        @field:SerializedName("displayCategories") val displayCategories: List<LoyaltyDisplayCategory> = emptyList(),
        @field:SerializedName("rank") val rank : Int? = null,
        @field:SerializedName("customData") val customData: OfferCustomData = OfferCustomData())
    : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(description)
            writeString(metaData)
            writeString(name)
            writeLong(pointsRequiredToRedeem)
            writeString(id)
            writeString(marketingTitle)
            writeString(marketingShortDescription)
            writeString(redeemableImageUrl)
            writeString(redeemableProperties)
            // The category count is written before the records so the reader knows how many
            // follow; an empty list writes just 0.
            writeInt(displayCategories.count())
            displayCategories.forEach {
                it.writeToParcel(this, flags)
            }
            // A present rank is written as the flag 1 followed by its value; an absent one as a single 0.
            writeInt(rank?.let {
                writeInt(1)
                it
            } ?: 0)
            // Custom data is written last and must also be read last.
            customData.writeToParcel(this, flags)
        }
    }

    /**
     * Returns 0, declaring no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppLoyaltyPurchasableOffer> {
        /**
         * Each readString()!! matches a non-null String field and throws if the parcel holds null
         * at that position. For rank, the values 1 then 7 decode to rank 7, and a lone 0 decodes
         * to null.
         */
        override fun createFromParcel(parcel: Parcel): AppLoyaltyPurchasableOffer {
            return AppLoyaltyPurchasableOffer(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    (0 until parcel.readInt()).map { parcelableCreator<LoyaltyDisplayCategory>().createFromParcel(parcel) },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    OfferCustomData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<AppLoyaltyPurchasableOffer?> {
            return arrayOfNulls(size)
        }
    }
}
