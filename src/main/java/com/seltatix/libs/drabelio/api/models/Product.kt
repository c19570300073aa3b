/*
 * Carries one ordered product as Gson maps it, using the lowercase run-together JSON keys shown.
 * Name, quantity and totalcost have no defaults, and totalcost is a Double.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

class Product(
    @SerializedName("choices")
    val choices: List<OloOrderChoice> = emptyList(),

    @SerializedName("custompassthroughdata")
    val custompassthroughdata: String? = null,

    @SerializedName("name")
    val name: String,

    @SerializedName("quantity")
    val quantity: Int,

    @SerializedName("specialinstructions")
    val specialinstructions: String? = null,

    @SerializedName("totalcost")
    val totalcost: Double
)
