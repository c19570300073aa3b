package app.loyalty

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.b_2
import q9.c_2

data class AppLoyaltyPurchasedOffer(
        @field:c_2("created_at") val createdAt: b_2? = null,
        @field:c_2("expiring_at") val expiringAt: b_2? = null,
        @field:c_2("presentation_type") val presentationType: String? = null,
        @field:c_2("offer_id") val offerId: String = "",
        @field:c_2("stackable") val stackable: Boolean? = null,
        @field:c_2("description") val description: String = "",
        @field:c_2("id") val id: String = "",
        @field:c_2("name") val name: String? = null,
        @field:c_2("source_id") val sourceId: String = "",
        @field:c_2("image_url") val imageUrl: String = "",
        @field:c_2("terms") val terms: String = "",
        @field:c_2("is_returnable") val isReturnable: Boolean = false,
        @field:c_2("displayCategories") val displayCategories: List<LoyaltyDisplayCategory> = emptyList(),
        @field:c_2("customData") val customData: OfferCustomData = OfferCustomData(),
        @field:c_2("point_cost") val pointCost: Int = 0) : Parcelable {

    /**
     * The write order follows the constructor order, and createFromParcel reads in that same
     * order. Both sides must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Both timestamps go through Java serialization, so a null is written and read back as
            // null, matching the nullable properties.
            writeSerializable(createdAt)
            writeSerializable(expiringAt)
            writeString(presentationType)
            writeString(offerId)
            // A present flag is written as 1 followed by its value; an absent one as a single 0.
            writeInt(stackable?.let { writeInt(1); if (it) 1 else 0 } ?: 0)
            writeString(description)
            writeString(id)
            writeString(name)
            writeString(sourceId)
            writeString(imageUrl)
            writeString(terms)
            // This goes out as 1 or 0. It is read back as true for any nonzero value.
            writeInt(if (isReturnable) 1 else 0)
            // The count precedes the categories so the reader knows how many follow. An empty list
            // writes only 0.
            writeInt(displayCategories.count())
            displayCategories.forEach {
                it.writeToParcel(this, flags)
            }
            customData.writeToParcel(this, flags)
            writeInt(pointCost)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppLoyaltyPurchasedOffer> {
        /**
         * The !! on offerId, description, id, sourceId, imageUrl and terms makes a null in those
         * slots throw. presentationType and name are read as nullable.
         */
        override fun createFromParcel(parcel: Parcel): AppLoyaltyPurchasedOffer {
            return AppLoyaltyPurchasedOffer(
                    parcel.readSerializable() as b_2?,
                    parcel.readSerializable() as b_2?,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    (0 until parcel.readInt()).map { LoyaltyDisplayCategory.CREATOR.createFromParcel(parcel)},
                    OfferCustomData.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AppLoyaltyPurchasedOffer?> {
            return arrayOfNulls(size)
        }
    }


}
