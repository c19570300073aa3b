/*
 * Models one message record as Gson reads it from JSON, and @SerializedName ties each snake_case
 * key to a property. The nested Cta, HeroContent and BackgroundContent types hold the
 * call-to-action entries and media blocks. The raw message_type string is kept as received and is
 * turned into a MessageType enum only when read through messageType.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

data class PunchhMessage(
    @SerializedName("background_content") val backgroundContent: BackgroundContent? = BackgroundContent(),
    @SerializedName("body") val body: String?,
    @SerializedName("cta") val ctas: List<Cta> = emptyList(),
    @SerializedName("dismissable") val dismissable: Boolean = false,
    @SerializedName("hero_content") val heroContent: HeroContent? = HeroContent(),
    @SerializedName("launch_time") val launchTime: String?,
    @SerializedName("message_id") val messageId: Long = 0L,
    @SerializedName("message_type") val messageTypeRaw: String?,
    @SerializedName("rank") val rank: Long = 0L,
    @SerializedName("style_url") val styleUrl: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("tags") val tags: List<String> = emptyList(),
    @SerializedName("take_down_time") val takeDownTime: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("read_at") val readAt: String?,
) {
    /**
     * One call-to-action entry; a message carries a list of these under the JSON key cta, which
     * defaults to empty.
     */
    data class Cta(
        @SerializedName("cta_type") val ctaType: String?,
        @SerializedName("label") val label: String?,
        @SerializedName("link") val link: String?,
        @SerializedName("type") val type: String?,
    )

    // Hero media payload
    data class HeroContent(
        @SerializedName("alt_text") val altText: String? = null,
        @SerializedName("initial_frame") val initialFrame: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("url") val url: String? = null
    )

    // Optional background media
    data class BackgroundContent(
        @SerializedName("alt_text") val altText: String? = null,
        @SerializedName("initial_frame") val initialFrame: String? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("url") val url: String? = null
    )

    enum class MessageType(val value: String) {
        UserSpecific("user_specific"),
        BusinessWide("business_wide");

        companion object {
            /**
             * Matches the exact wire string, case-sensitively, so an unknown value such as "promo"
             * yields null rather than throwing.
             */
            fun fromValue(value: String): MessageType? =
                values().firstOrNull { it.value == value }
        }
    }

    /**
     * Recomputed from messageTypeRaw on every access, so a null raw value and an unrecognised one
     * both give null.
     */
    val messageType: MessageType?
        get() = messageTypeRaw?.let { MessageType.fromValue(it) }
}
