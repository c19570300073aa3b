package com.seltatix.libs.drabelio.api.models

import q9.c_2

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
    @c_2("acceptsordersbeforeopening") val acceptsordersbeforeopening: Boolean,
    @c_2("acceptsordersuntilclosing") val acceptsordersuntilclosing: Boolean,
    @c_2("advanceonly") val advanceonly: Boolean,
    @c_2("advanceorderdays") val advanceorderdays: Int,
    @c_2("allowhandoffchoiceatmanualfire") val allowhandoffchoiceatmanualfire: Boolean = false,
    @c_2("attributes") val shortDescription: List<String> = emptyList(),
    @c_2("availabilitymessage") val availabilitymessage: String? = null,
    @c_2("brand") val brand: String,
    @c_2("calendars") val calendars: RestaurantCalendars? = null,
    @c_2("candeliver") val candeliver: Boolean,
    @c_2("canpickup") val canpickup: Boolean,
    @c_2("contextualpricing") val contextualpricing: List<ContextualPricing> = emptyList(),
    @c_2("country") val country: String,
    @c_2("crossstreet") val crossstreet: String,
    @c_2("customerfacingmessage") val customerfacingmessage: String,
    @c_2("customfields") val customfields: List<RestaurantCustomField>? = null,
    @c_2("deliveryarea") val deliveryarea: String,
    @c_2("deliveryfee") val deliveryfee: Double,
    @c_2("deliveryfeetiers") val deliveryfeetiers: List<DeliveryFeeTier> = emptyList(),
    @c_2("distance") val distance: Double,
    @c_2("extref") val extref: String?,
    @c_2("id") val id: Long,
    @c_2("isavailable") val isavailable: Boolean,
    @c_2("iscurrentlyopen") val iscurrentlyopen: Boolean,
    @c_2("labels") val labels: List<RestaurantLabel> = emptyList(),
    @c_2("latitude") val latitude: Double,
    @c_2("longitude") val longitude: Double,
    @c_2("maximumpayinstoreorder") val maximumpayinstoreorder: Double,
    @c_2("metadata") val metadata: List<RestaurantMetadataItem> = emptyList(),
    @c_2("minimumdeliveryorder") val minimumdeliveryorder: Double,
    @c_2("minimumpickuporder") val minimumpickuporder: Double,
    @c_2("name") val name: String,
    @c_2("productrecipientnamelabel") val productrecipientnamelabel: String,
    @c_2("requiresphonenumber") val requiresphonenumber: Boolean,
    @c_2("showcalories") val showcalories: Boolean,
    @c_2("slug") val slug: String,
    @c_2("specialinstructionsmaxlength") val specialinstructionsmaxlength: Int,
    @c_2("state") val state: String,
    @c_2("city") val city: String,
    @c_2("storename") val storename: String,
    @c_2("streetaddress") val streetaddress: String,
    @c_2("suggestedtippercentage") val suggestedtippercentage: Double,
    @c_2("supportedarrivalmessagehandoffmodes") val supportedarrivalmessagehandoffmodes: List<String> = emptyList(),
    @c_2("supportedcardtypes") val supportedcardtypes: String,
    @c_2("supportedcountries") val supportedcountries: List<String> = emptyList(),
    @c_2("supportedtimemodes") val supportedtimemodes: List<String> = emptyList(),
    @c_2("supportsbaskettransfers") val supportsbaskettransfers: Boolean,
    @c_2("supportscoupons") val supportscoupons: Boolean,
    @c_2("supportscurbside") val supportscurbside: Boolean,
    @c_2("supportsdinein") val supportsdinein: Boolean,
    @c_2("supportsdispatch") val supportsdispatch: Boolean,
    @c_2("supportsdrivethru") val supportsdrivethru: Boolean,
    @c_2("supportsfeedback") val supportsfeedback: Boolean,
    @c_2("supportsgrouporders") val supportsgrouporders: Boolean,
    @c_2("supportsguestordering") val supportsguestordering: Boolean,
    @c_2("supportsloyalty") val supportsloyalty: Boolean,
    @c_2("supportsmanualfire") val supportsmanualfire: Boolean,
    @c_2("supportsnationalmenu") val supportsnationalmenu: Boolean,
    @c_2("supportsonlineordering") val supportsonlineordering: Boolean,
    @c_2("supportsproductrecipientnames") val supportsproductrecipientnames: Boolean,
    @c_2("supportsspecialinstructions") val supportsspecialinstructions: Boolean,
    @c_2("supportssplitpayments") val supportssplitpayments: Boolean,
    @c_2("supportstip") val supportstip: Boolean,
    @c_2("telephone") val telephone: String,
    @c_2("url") val url: String,
    @c_2("utcoffset") val utcoffset: Int,
    @c_2("zip") val zip: String,
    @c_2("drabelio") val drabeLioExtra: DrabeLioExtra? = null
)
