package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Every property is keyed by the same lowercase string given to c_2. The amounts, id, iseditable,
 * oloid, status and vendorid have no default, so direct construction must supply them. Lists such
 * as products, taxes and fees default to empty, but discounts defaults to null, so callers must
 * check for null rather than assume an empty list.
 */
data class SubmitOrderResponse(
    @c_2("arrivalstatus") val arrivalstatus: String? = null,

    @c_2("billingaccountid") val billingaccountid: String? = null,
    @c_2("billingaccountids") val billingaccountids: Any? = null,

    @c_2("contextualpricing") val contextualpricing: Any? = null,

    @c_2("customerhandoffcharge") val customerhandoffcharge: Double,

    @c_2("customfields") val customfields: List<CustomField> = emptyList(),

    @c_2("deliveryaddress") val deliveryaddress: OloDeliveryAddress? = null,
    @c_2("deliverymode") val deliverymode: String? = null,

    @c_2("discount") val discount: Double,

    @c_2("discounts") val discounts: List<Any>? = null,

    @c_2("donations") val donations: List<OloDonation> = emptyList(),

    @c_2("fees") val fees: List<OloFee> = emptyList(),

    @c_2("id") val id: String,

    @c_2("iseditable") var iseditable: Boolean,

    @c_2("oloid") var oloid: String,

    @c_2("onpremisedetails") var onpremisedetails: Any? = null,

    @c_2("orderref") var orderref: String? = null,

    @c_2("products") var products: List<Product> = emptyList(),

    @c_2("readytime") var readytime: String? = null,

    @c_2("salestax") var salestax: Double,

    @c_2("status") var status: String,

    @c_2("subtotal") var subtotal: Double,

    @c_2("taxes") var taxes: List<Tax> = emptyList(),

    @c_2("timemode") var timemode: String? = null,
    @c_2("timeplaced") var timeplaced: String? = null,

    @c_2("tip") var tip: Double,

    @c_2("total") var total: Double,

    @c_2("totaldonations") var totaldonations: Double,

    @c_2("totalfees") var totalfees: Double,

    @c_2("trackingeventsubscriptionid") var trackingeventsubscriptionid: Any? = null,

    @c_2("vendorextref") var vendorextref: String? = null,

    @c_2("vendorid") var vendorid: Long,

    @c_2("vendorname") var vendorname: String? = null,

    @c_2("drabelio") val drabelio: DrabeLioOrderResponse? = null,
)
