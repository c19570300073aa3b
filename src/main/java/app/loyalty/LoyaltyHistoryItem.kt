package app.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.joda.time.b_2
import q9.c_2

/**
 * Only date may be null; every string field defaults to empty.
 */
@Parcelize
data class LoyaltyHistoryItem(
    @c_2("title") val title: String = "",
    @c_2("subtitle") val subtitle: String = "",
    @c_2("shortDescription") val shortDescription: String = "",
    @c_2("date") val date: b_2? = null,
    @c_2("eventValue") val eventValue: String = ""
) : Parcelable
