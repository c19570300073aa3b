/*
 * Holds a price book object read from JSON by Gson, with its attributes, standard flag and name.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class WashPriceBook(@field:SerializedName("attributes") val attributes: WashAttributes,
                         @field:SerializedName("IsStandard") val isStandard: Boolean,
                         @field:SerializedName("Name") val name: String = "")
