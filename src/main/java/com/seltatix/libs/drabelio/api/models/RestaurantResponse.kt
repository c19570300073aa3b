package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equals, hashCode and copy cover every property, distance and
 * iscurrentlyopen included, so two responses for the same id compare unequal if either value
 * differs. To compare restaurants by identity, use id. Kotlin callers may leave out the parameters
 * that have defaults: the lists then start empty and calendars, customfields, availabilitymessage
 * and drabeLioExtra start as null. extref is nullable but has no default, so every call must pass
 * it, even if only as null. The property shortDescription is paired with "attributes" rather than
 * its own name, so renaming it leaves that string unchanged. The other properties share their
 * annotation string, so renaming one of those means updating both.
 */
data class RestaurantResponse(
    @SerializedName("acceptsordersbeforeopening") val acceptsordersbeforeopening: Boolean,
    @SerializedName("acceptsordersuntilclosing") val acceptsordersuntilclosing: Boolean,
    @SerializedName("advanceonly") val advanceonly: Boolean,
    @SerializedName("advanceorderdays") val advanceorderdays: Int,
    @SerializedName("allowhandoffchoiceatmanualfire") val allowhandoffchoiceatmanualfire: Boolean = false,
    @SerializedName("attributes") val shortDescription: List<String> = emptyList(),
    @SerializedName("availabilitymessage") val availabilitymessage: String? = null,
    @SerializedName("brand") val brand: String,
    @SerializedName("calendars") val calendars: RestaurantCalendars? = null,
    @SerializedName("candeliver") val candeliver: Boolean,
    @SerializedName("canpickup") val canpickup: Boolean,
    @SerializedName("contextualpricing") val contextualpricing: List<ContextualPricing> = emptyList(),
    @SerializedName("country") val country: String,
    @SerializedName("crossstreet") val crossstreet: String,
    @SerializedName("customerfacingmessage") val customerfacingmessage: String,
    @SerializedName("customfields") val customfields: List<RestaurantCustomField>? = null,
    @SerializedName("deliveryarea") val deliveryarea: String,
    @SerializedName("deliveryfee") val deliveryfee: Double,
    @SerializedName("deliveryfeetiers") val deliveryfeetiers: List<DeliveryFeeTier> = emptyList(),
    @SerializedName("distance") val distance: Double,
    @SerializedName("extref") val extref: String?,
    @SerializedName("id") val id: Long,
    @SerializedName("isavailable") val isavailable: Boolean,
    @SerializedName("iscurrentlyopen") val iscurrentlyopen: Boolean,
    @SerializedName("labels") val labels: List<RestaurantLabel> = emptyList(),
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("maximumpayinstoreorder") val maximumpayinstoreorder: Double,
    @SerializedName("metadata") val metadata: List<RestaurantMetadataItem> = emptyList(),
    @SerializedName("minimumdeliveryorder") val minimumdeliveryorder: Double,
    @SerializedName("minimumpickuporder") val minimumpickuporder: Double,
    @SerializedName("name") val name: String,
    @SerializedName("productrecipientnamelabel") val productrecipientnamelabel: String,
    @SerializedName("requiresphonenumber") val requiresphonenumber: Boolean,
    @SerializedName("showcalories") val showcalories: Boolean,
    @SerializedName("slug") val slug: String,
    @SerializedName("specialinstructionsmaxlength") val specialinstructionsmaxlength: Int,
    @SerializedName("state") val state: String,
    @SerializedName("city") val city: String,
    @SerializedName("storename") val storename: String,
    @SerializedName("streetaddress") val streetaddress: String,
    @SerializedName("suggestedtippercentage") val suggestedtippercentage: Double,
    @SerializedName("supportedarrivalmessagehandoffmodes") val supportedarrivalmessagehandoffmodes: List<String> = emptyList(),
    @SerializedName("supportedcardtypes") val supportedcardtypes: String,
    @SerializedName("supportedcountries") val supportedcountries: List<String> = emptyList(),
    @SerializedName("supportedtimemodes") val supportedtimemodes: List<String> = emptyList(),
    @SerializedName("supportsbaskettransfers") val supportsbaskettransfers: Boolean,
    @SerializedName("supportscoupons") val supportscoupons: Boolean,
    @SerializedName("supportscurbside") val supportscurbside: Boolean,
    @SerializedName("supportsdinein") val supportsdinein: Boolean,
    @SerializedName("supportsdispatch") val supportsdispatch: Boolean,
    @SerializedName("supportsdrivethru") val supportsdrivethru: Boolean,
    @SerializedName("supportsfeedback") val supportsfeedback: Boolean,
    @SerializedName("supportsgrouporders") val supportsgrouporders: Boolean,
    @SerializedName("supportsguestordering") val supportsguestordering: Boolean,
    @SerializedName("supportsloyalty") val supportsloyalty: Boolean,
    @SerializedName("supportsmanualfire") val supportsmanualfire: Boolean,
    @SerializedName("supportsnationalmenu") val supportsnationalmenu: Boolean,
    @SerializedName("supportsonlineordering") val supportsonlineordering: Boolean,
    @SerializedName("supportsproductrecipientnames") val supportsproductrecipientnames: Boolean,
    @SerializedName("supportsspecialinstructions") val supportsspecialinstructions: Boolean,
    @SerializedName("supportssplitpayments") val supportssplitpayments: Boolean,
    @SerializedName("supportstip") val supportstip: Boolean,
    @SerializedName("telephone") val telephone: String,
    @SerializedName("url") val url: String,
    @SerializedName("utcoffset") val utcoffset: Int,
    @SerializedName("zip") val zip: String,
    @SerializedName("drabelio") val drabeLioExtra: DrabeLioExtra? = null
)
