/*
 * History entry read by Gson and passed between components as a Parcelable. The date is the only
 * nullable property and stays null when absent, while the string properties fall back to their
 * defaults.
 */
package app.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.DateTime
import com.google.gson.annotations.SerializedName

@Parcelize
data class LoyaltyHistoryItem(
    @SerializedName("title") val title: String = "",
    @SerializedName("subtitle") val subtitle: String = "",
    @SerializedName("shortDescription") val shortDescription: String = "",
    @SerializedName("date") val date: DateTime? = null,
    @SerializedName("eventValue") val eventValue: String = ""
) : Parcelable
