/*
 * Marketing item read by Gson under the serialized names and sent through a Parcel. All seven
 * properties are strings with defaults, so a missing field never leaves a null, and the class also
 * gets a no-argument constructor.
 */
package app.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class LoyaltyMarketingContent(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("shortDescription") val shortDescription: String = "",
    @SerializedName("longDescription") val longDescription: String = "",
    @SerializedName("imageUrl") val imageUrl: String = "",
    @SerializedName("disclaimer") val disclaimer: String = "",
    @SerializedName("terms") val terms: String = ""
) : Parcelable
