package app.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import q9.c_2

/**
 * Every field is a non-null String with an empty default, giving a no-argument constructor.
 */
@Parcelize
data class LoyaltyMarketingContent(
    @c_2("id") val id: String = "",
    @c_2("title") val title: String = "",
    @c_2("shortDescription") val shortDescription: String = "",
    @c_2("longDescription") val longDescription: String = "",
    @c_2("imageUrl") val imageUrl: String = "",
    @c_2("disclaimer") val disclaimer: String = "",
    @c_2("terms") val terms: String = ""
) : Parcelable
