/*
 * Holds one offer the user has already bought, including its creation and expiry times. Gson reads
 * it from JSON using the annotated key names, and Android passes it as a Parcelable. writeToParcel
 * writes the fields in declaration order, and createFromParcel rebuilds them in that same order,
 * so the two methods must change together. Dates travel as serialized Joda DateTime objects.
 * Nested categories and custom data use their own parcel code.
 */
package app.loyalty

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults. The timestamps, presentation type, stackable and name may be null;
 * the other strings default to empty.
 */
data class AppLoyaltyPurchasedOffer(
        @field:SerializedName("created_at") val createdAt: DateTime? = null,
        @field:SerializedName("expiring_at") val expiringAt: DateTime? = null,
        @field:SerializedName("presentation_type") val presentationType: String? = null,
        @field:SerializedName("offer_id") val offerId: String = "",
        @field:SerializedName("stackable") val stackable: Boolean? = null,
        @field:SerializedName("description") val description: String = "",
        @field:SerializedName("id") val id: String = "",
        @field:SerializedName("name") val name: String? = null,
        @field:SerializedName("source_id") val sourceId: String = "",
        @field:SerializedName("image_url") val imageUrl: String = "",
        @field:SerializedName("terms") val terms: String = "",
        @field:SerializedName("is_returnable") val isReturnable: Boolean = false,
        @field:SerializedName("displayCategories") val displayCategories: List<LoyaltyDisplayCategory> = emptyList(),
        @field:SerializedName("customData") val customData: OfferCustomData = OfferCustomData(),
        @field:SerializedName("point_cost") val pointCost: Int = 0) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A null date is written as null and read back as null through the cast to DateTime?.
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
            // isReturnable is stored as 1 or 0 and decoded as readInt() != 0.
            writeInt(if (isReturnable) 1 else 0)
            // The category count comes first so the reader knows how many records to read; an
            // empty list writes only 0.
            writeInt(displayCategories.count())
            displayCategories.forEach {
                it.writeToParcel(this, flags)
            }
            customData.writeToParcel(this, flags)
            // pointCost is the final value and is read after custom data.
            writeInt(pointCost)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AppLoyaltyPurchasedOffer> {
        /**
         * Reads follow the write order exactly, and each !! throws if a non-null String field
         * finds null. For stackable, the values 1 then 0 decode to false, 1 then 1 decode to true,
         * and a lone 0 decodes to null.
         */
        override fun createFromParcel(parcel: Parcel): AppLoyaltyPurchasedOffer {
            return AppLoyaltyPurchasedOffer(
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?,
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
                    (0 until parcel.readInt()).map { parcelableCreator<LoyaltyDisplayCategory>().createFromParcel(parcel)},
                    OfferCustomData.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<AppLoyaltyPurchasedOffer?> {
            return arrayOfNulls(size)
        }
    }


}
