package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is keyed by the same lowercase string given to SerializedName. The amounts, id, iseditable,
 * oloid, status and vendorid have no default, so direct construction must supply them. Lists such
 * as products, taxes and fees default to empty, but discounts defaults to null, so callers must
 * check for null rather than assume an empty list.
 */
data class SubmitOrderResponse(
    @SerializedName("arrivalstatus") val arrivalstatus: String? = null,

    @SerializedName("billingaccountid") val billingaccountid: String? = null,
    @SerializedName("billingaccountids") val billingaccountids: Any? = null,

    @SerializedName("contextualpricing") val contextualpricing: Any? = null,

    @SerializedName("customerhandoffcharge") val customerhandoffcharge: Double,

    @SerializedName("customfields") val customfields: List<CustomField> = emptyList(),

    @SerializedName("deliveryaddress") val deliveryaddress: OloDeliveryAddress? = null,
    @SerializedName("deliverymode") val deliverymode: String? = null,

    @SerializedName("discount") val discount: Double,

    @SerializedName("discounts") val discounts: List<Any>? = null,

    @SerializedName("donations") val donations: List<OloDonation> = emptyList(),

    @SerializedName("fees") val fees: List<OloFee> = emptyList(),

    @SerializedName("id") val id: String,

    @SerializedName("iseditable") var iseditable: Boolean,

    @SerializedName("oloid") var oloid: String,

    @SerializedName("onpremisedetails") var onpremisedetails: Any? = null,

    @SerializedName("orderref") var orderref: String? = null,

    @SerializedName("products") var products: List<Product> = emptyList(),

    @SerializedName("readytime") var readytime: String? = null,

    @SerializedName("salestax") var salestax: Double,

    @SerializedName("status") var status: String,

    @SerializedName("subtotal") var subtotal: Double,

    @SerializedName("taxes") var taxes: List<Tax> = emptyList(),

    @SerializedName("timemode") var timemode: String? = null,
    @SerializedName("timeplaced") var timeplaced: String? = null,

    @SerializedName("tip") var tip: Double,

    @SerializedName("total") var total: Double,

    @SerializedName("totaldonations") var totaldonations: Double,

    @SerializedName("totalfees") var totalfees: Double,

    @SerializedName("trackingeventsubscriptionid") var trackingeventsubscriptionid: Any? = null,

    @SerializedName("vendorextref") var vendorextref: String? = null,

    @SerializedName("vendorid") var vendorid: Long,

    @SerializedName("vendorname") var vendorname: String? = null,

    @SerializedName("drabelio") val drabelio: DrabeLioOrderResponse? = null,
)
