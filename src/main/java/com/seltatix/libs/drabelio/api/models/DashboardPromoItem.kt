/*
 * Holds one promo record that Gson reads from JSON, binding each property to its key through
 * @SerializedName; the menu, splash and order screens each get their own visual URI and alt-text
 * fields. Every constructor parameter has a default, so Kotlin also generates a no-argument
 * constructor. A key missing from the JSON keeps its default of "" or false, while an explicit
 * JSON null still lands in the nullable String fields.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Only id and chainDefault are non-nullable; isActive is kept as text rather than a Boolean, so
 * callers compare its string value.
 */
data class DashboardPromoItem(
    @SerializedName("createdAt")
    val createdAt: String? = "",
    @SerializedName("updatedAt")
    val updatedAt: String? = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("isActive")
    val isActive: String? = "",
    @SerializedName("chain_default")
    val chainDefault: Boolean = false,
    @SerializedName("short_description")
    val shortDescription: String? = "",
    @SerializedName("menu_promo_visual_uri")
    val menuPromoURI: String? = "",
    @SerializedName("menu_promo_overlay_text")
    val menuPromoOverlayText: String? = "",
    @SerializedName("menu_promo_alt_text")
    val menuPromoAltText: String? = "",
    @SerializedName("menu_promo_cta_text")
    val menuPromoCtaText: String? = "",
    @SerializedName("menu_hero_visual_uri")
    val menuHeroVisualUri: String? = "",
    @SerializedName("menu_hero_alt_text")
    val menuHeroAltText: String? = "",
    @SerializedName("splash_promo_visual_uri")
    val splashPromoVisualUri: String? = "",
    @SerializedName("splash_promo_overlay_text")
    val splashPromoOverlayText: String? = "",
    @SerializedName("splash_promo_alt_text")
    val splashPromoAltText: String? = "",
    @SerializedName("splash_hero_visual_uri")
    val splashHeroVisualUri: String? = "",
    @SerializedName("splash_hero_alt_text")
    val splashHeroAltText: String? = "",
    @SerializedName("order_hero_visual_uri")
    val orderHeroVisualUri: String? = "",
    @SerializedName("order_hero_alt_text")
    val orderHeroAltText: String? = ""
)
