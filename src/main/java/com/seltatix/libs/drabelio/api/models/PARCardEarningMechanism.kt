/*
 * Gson-mapped earning mechanism of an offer, holding its variety member progress entries, empty by
 * default.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PARCardEarningMechanism(
    @SerializedName("varietyMemberProgress")
    val varietyMemberProgress: List<VarietyMemberProgress> = emptyList()
)
