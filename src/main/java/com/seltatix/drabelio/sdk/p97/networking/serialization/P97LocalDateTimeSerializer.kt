package com.seltatix.drabelio.sdk.p97.networking.serialization

import app.datetime.DateTimeValue
import com.soywiz.klock.DateFormat
import com.soywiz.klock.parse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Encodes a DateTimeValue as a plain JSON string, using the same pattern for reading and writing.
 */
object P97LocalDateTimeSerializer : KSerializer<DateTimeValue> {
    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("OloLocalDateTime", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): DateTimeValue {
        val string = decoder.decodeString()
        // Keep this pattern identical to the one in serialize so that values round-trip.
        val format = DateFormat("yyyymmdd hh:mm")
        val dateTime = format.parse(string)
        // Only the local wall-clock time from the parse is kept.
        return DateTimeValue(dateTime.local)
    }

    override fun serialize(encoder: Encoder, value: DateTimeValue) {
        val format = "yyyymmdd hh:mm"
        val date = value.value.format(format)
        encoder.encodeString(date)
    }
}
