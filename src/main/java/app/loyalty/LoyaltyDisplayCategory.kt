package app.loyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import q9.c_2

/**
 * Every field has a default, so a no-argument constructor exists.
 */
@Parcelize
data class LoyaltyDisplayCategory(
    @c_2("id") val id: String = "",
    @c_2("name") val name: String = "",
    @c_2("ageRestricted") val ageRestricted: Boolean = false,
    @c_2("rank") val rank: Int = 0
) : Parcelable
