package com.seltatix.libs.drabelio.api.models

import app.location2.DeliveryDetails
import q9.c_2

/**
 * Every field is non-null with no default, so all seven must be supplied to satisfy
 * DeliveryDetails.
 */
data class OloDeliveryAddress(
    @c_2("id")
    override val id: Long,
    @c_2("building")
    override val building: String,
    @c_2("streetaddress")
    override val streetAddress: String,
    @c_2("city")
    override val city: String,
    @c_2("zipcode")
    override val zipCode: String,
    @c_2("phonenumber")
    override val phoneNumber: String,
    @c_2("specialinstructions")
    override val specialInstructions: String
) : DeliveryDetails
