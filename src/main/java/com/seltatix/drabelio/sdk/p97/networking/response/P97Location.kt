/*
 * Carries a latitude and longitude pair and converts it to and from kotlinx.serialization formats
 * through a hand-written serializer. Encoding opens a structure and passes the instance to the
 * companion write, which emits latitude as element 0 and longitude as element 1, then closes the
 * structure. Decoding reads the same two elements either in fixed order or by whatever index the
 * format reports. It marks each one in a bitmask and throws unless both arrived. The descriptor's
 * addElement order, the indices in write and the indices in deserialize must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.seltatix.drabelio.sdk.p97.networking.response

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import kotlin.jvm.JvmStatic

@Serializable(with = P97Location.LocationSerializer::class)
data class P97Location(val latitude: Double, val longitude: Double) {
    companion object {
        @JvmStatic
        fun write(self: P97Location, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeDoubleElement(serialDesc, 0, self.latitude)
            output.encodeDoubleElement(serialDesc, 1, self.longitude)
        }
    }

    @OptIn(InternalSerializationApi::class)
    object LocationSerializer : GeneratedSerializer<P97Location> {
        override val descriptor: SerialDescriptor = object :
            PluginGeneratedSerialDescriptor("com.seltatix.drabelio.sdk.p97.networking.response.P97Location", this@LocationSerializer, 2) {
            init {
                addElement("latitude")
                addElement("longitude")
            }
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf<KSerializer<*>>(Double.serializer(), Double.serializer())
        }

        override fun deserialize(decoder: Decoder): P97Location {
            // Bit 0x1 records latitude and bit 0x2 longitude; the 0.0 defaults below are never
            // returned, because a missing bit causes a throw first.
            var seenFields = 0
            var latitude: Double = 0.0
            var longitude: Double = 0.0
            var readingFields: Boolean = true
            val composite: CompositeDecoder = decoder.beginStructure(descriptor)
            // In sequential mode the decoder promises every element in declaration order, so both
            // are read directly without asking for indices.
            if (composite.decodeSequentially()) {
                latitude = composite.decodeDoubleElement(descriptor, 0)
                seenFields = seenFields or 0x1
                longitude = composite.decodeDoubleElement(descriptor, 1)
                seenFields = seenFields or 0x2
            } else {
                while (readingFields) {
                    // Indices can arrive in any order; a repeated index simply overwrites the
                    // earlier value and sets the same bit again.
                    when (val index = composite.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> readingFields = false
                        0 -> {
                            latitude = composite.decodeDoubleElement(descriptor, 0)
                            seenFields = seenFields or 0x1
                        }
                        1 -> {
                            longitude = composite.decodeDoubleElement(descriptor, 1)
                            seenFields = seenFields or 0x2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            composite.endStructure(descriptor)
            // Both fields are required
            if (3 != (seenFields and 3)) {
                // For input carrying only latitude, seenFields is 0x1 and 0x1 and 3 is 1, not 3,
                // so this throws and names longitude as missing.
                throwMissingFieldException(seenFields, 3, descriptor)
            }
            return P97Location(latitude, longitude)
        }

        override fun serialize(encoder: Encoder, value: P97Location) {
            val composite: CompositeEncoder = encoder.beginStructure(descriptor)
            P97Location.write(value, composite, descriptor)
            composite.endStructure(descriptor)
        }

    }
}
