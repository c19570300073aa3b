/*
 * Converts a P97LocalDateTime to and from a single JSON string in the pattern "yyyyMMdd HH:mm": an
 * eight-digit date, a space, then hours and minutes.
 */
package com.seltatix.drabelio.sdk.p97.networking.serialization

import com.seltatix.drabelio.sdk.p97.date.P97LocalDateTime
import korlibs.time.DateFormat
import korlibs.time.parse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes a P97LocalDateTime as a plain JSON string, using the same pattern for reading and writing.
 */
object P97LocalDateTimeSerializer : KSerializer<P97LocalDateTime> {
    /**
     * The descriptor marks the value as a primitive string, so the JSON shows a bare string rather
     * than an object.
     */
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OloLocalDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): P97LocalDateTime {
        val string = decoder.decodeString()
        val format = DateFormat("yyyyMMdd HH:mm")
        // The input must match the pattern exactly, or parse fails. Only the local date and time
        // are kept from the parsed result.
        val dateTime = format.parse(string)
        return P97LocalDateTime(dateTime.local)
    }

    override fun serialize(encoder: Encoder, value: P97LocalDateTime) {
        // This pattern must stay the same as the one in deserialize so values survive a round
        // trip. It has no seconds field, so any seconds are dropped when writing.
        val format = "yyyyMMdd HH:mm"
        val date = value.value.format(format)
        encoder.encodeString(date)
    }
}
