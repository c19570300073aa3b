/*
 * Holds one user's loyalty snapshot, including offers, hidden offers, points, purchasable and
 * purchased offers and PPlusOffersResponse items, mapped from JSON keys by Gson and passed between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. Each list goes in as its size followed by that many elements.
 * Reordering, adding or removing a field on one side only would shift every value read after it.
 */
package app.loyalty

import android.os.Parcel
import android.os.Parcelable
import com.seltatix.libs.drabelio.api.models.PPlusOffersResponse
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import com.google.gson.annotations.SerializedName

data class AppLoyaltyState(
    @SerializedName("userId") val userId: String = "",
    @SerializedName("fuel_discount_state") val fuelDiscountState: UserStatus = UserStatus.None,
    @SerializedName("offers") val offers: List<AppLoyaltyOffer> = emptyList(),
    @SerializedName("hidden_offers") val hiddenOffers: List<AppLoyaltyOffer> = emptyList(),
    @SerializedName("redeemable_points") val redeemablePoints: Int = 0,
    @SerializedName("purchasable_offers") val purchasableOffers: List<AppLoyaltyPurchasableOffer> = emptyList(),
    @SerializedName("purchased_offers") val purchasedOffers: List<AppLoyaltyPurchasedOffer> = emptyList(),
    @SerializedName("pPlusOffers") val pPlusOffers: List<PPlusOffersResponse> = emptyList()
) : Parcelable {

    /**
     * Reads in the exact order writeToParcel wrote. userId uses !!, so a null string there throws.
     * A stored size of zero yields an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        UserStatus.CREATOR.createFromParcel(parcel),
        mutableListOf<AppLoyaltyOffer>().apply {
            // Each size read here must match the count written just before that list's elements,
            // or the following fields are read from the wrong bytes.
            val size = parcel.readInt()
            repeat(size) {
                add(AppLoyaltyOffer.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<AppLoyaltyOffer>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(AppLoyaltyOffer.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt(),
        mutableListOf<AppLoyaltyPurchasableOffer>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(AppLoyaltyPurchasableOffer.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<AppLoyaltyPurchasedOffer>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(AppLoyaltyPurchasedOffer.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<PPlusOffersResponse?>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Items were written with writeParcelable, which also records their class, so
                // readParcelable can rebuild them using this class's loader. Unlike the other
                // lists, no CREATOR is called directly here.
                add(parcel.readParcelable(AppLoyaltyState::class.java.classLoader))
            }
        } as List<PPlusOffersResponse>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        // UserStatus writes its fields with no class header, which is why the constructor calls
        // UserStatus.CREATOR directly instead of readParcelable.
        fuelDiscountState.writeToParcel(parcel, flags)
        parcel.writeInt(offers.size)
        offers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(hiddenOffers.size)
        hiddenOffers.forEach { it.writeToParcel(parcel, flags) }
        // The points value sits between the hidden offers and the purchasable offers, and the
        // constructor reads it at that same position.
        parcel.writeInt(redeemablePoints)
        parcel.writeInt(purchasableOffers.size)
        purchasableOffers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(purchasedOffers.size)
        purchasedOffers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(pPlusOffers.size)
        pPlusOffers.forEach { parcel.writeParcelable(it, flags) }
    }

    /**
     * Returns 0 because none of the written values carry file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's factory through a static field named CREATOR, so the companion
     * object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<AppLoyaltyState> {
        override fun createFromParcel(parcel: Parcel): AppLoyaltyState {
            return AppLoyaltyState(parcel)
        }

        override fun newArray(size: Int): Array<AppLoyaltyState?> {
            return arrayOfNulls(size)
        }
    }
}
