package com.seltatix.libs.drabelio.api.models

import app.location2.DeliveryDetails
import com.google.gson.annotations.SerializedName

/**
 * Every field is non-null with no default, so all seven must be supplied to satisfy
 * DeliveryDetails.
 */
data class OloDeliveryAddress(
    @SerializedName("id")
    override val id: Long,
    @SerializedName("building")
    override val building: String,
    @SerializedName("streetaddress")
    override val streetAddress: String,
    @SerializedName("city")
    override val city: String,
    @SerializedName("zipcode")
    override val zipCode: String,
    @SerializedName("phonenumber")
    override val phoneNumber: String,
    @SerializedName("specialinstructions")
    override val specialInstructions: String
) : DeliveryDetails
