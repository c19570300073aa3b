/*
 * Holds one gift card record that Gson deserializes from JSON, mapping each snake_case key to a
 * Kotlin property through @SerializedName.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

/**
 * Only name is declared nullable, so it is the one field callers must check for null; timestamps
 * and status stay raw strings, and the balance is a Double with no parsing done here.
 */
data class PunchhGiftCardResponse(
	@SerializedName("card_background_image") val backgroundImage: String,
	@SerializedName("card_number") val number: String,
	@SerializedName("epin") val epin: String,
	@SerializedName("usb_scannable_card_number") val usbScannableNumber: String,
	@SerializedName("created_at") val createdAt: String,
	@SerializedName("design_id") val designId: Int,
	@SerializedName("preferred") val isPreferred: Boolean,
	@SerializedName("name") val name: String?,
	@SerializedName("last_fetched_amount") val lastFetchedAmount: Double,
	@SerializedName("last_fetched_at") val lastFetchedAt: String,
	@SerializedName("status") val status: String,
	@SerializedName("updated_at") val updatedAt: String,
	@SerializedName("uuid") val uuid: String,
	@SerializedName("gift_card_id") val giftCardId: Int
)
