/*
 * Gson-mapped delivery address that also implements DeliveryDetails, so it can be passed to code
 * expecting that interface. The JSON keys are all lowercase (streetaddress, zipcode), unlike the
 * camel-case Kotlin names, so each SerializedName must match the payload.
 */
package com.seltatix.libs.drabelio.api.models

import app.location2.DeliveryDetails
import com.google.gson.annotations.SerializedName

data class OloDeliveryAddress(
    @SerializedName("id")
    @JvmField val id: Long,
    @SerializedName("building")
    @JvmField val building: String,
    @SerializedName("streetaddress")
    @JvmField val streetAddress: String,
    @SerializedName("city")
    @JvmField val city: String,
    @SerializedName("zipcode")
    @JvmField val zipCode: String,
    @SerializedName("phonenumber")
    @JvmField val phoneNumber: String,
    @SerializedName("specialinstructions")
    @JvmField val specialInstructions: String
) : DeliveryDetails {
    override fun getId(): Long = id
    override fun getBuilding(): String = building
    override fun getStreetAddress(): String = streetAddress
    override fun getCity(): String = city
    override fun getZipCode(): String = zipCode
    override fun getPhoneNumber(): String = phoneNumber
    override fun getSpecialInstructions(): String = specialInstructions
}
