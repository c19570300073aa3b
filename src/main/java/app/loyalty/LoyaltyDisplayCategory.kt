/*
 * Category record that Gson fills by the serialized names and that can travel in a Parcel. Because
 * every parameter has a default, Kotlin also generates a no-argument constructor.
 */
package app.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class LoyaltyDisplayCategory(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("ageRestricted") val ageRestricted: Boolean = false,
    @SerializedName("rank") val rank: Int = 0
) : Parcelable
