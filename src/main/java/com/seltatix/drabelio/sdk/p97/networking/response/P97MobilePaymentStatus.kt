/*
 * Carries six yes/no payment capability flags and converts them to and from kotlinx.serialization
 * formats through a hand-written serializer. Encoding opens a structure, lets the companion write
 * emit each flag as a Boolean element at indices 0 through 5, and closes it. Decoding fills local
 * variables either in fixed order or by reported index, setting one bit per flag in a mask, and
 * throws unless all six bits are set. The addElement names, the indices in write and the index
 * cases in deserialize must agree. Adding a flag means extending all three, plus the mask and the
 * 63 check.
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

@Serializable(with = P97MobilePaymentStatus.PaymentStatusSerializer::class)
data class P97MobilePaymentStatus(val allowInsidePayment: Boolean, val allowOutsidePayment: Boolean, val paymentsOffline: Boolean, val allowOrderAhead: Boolean, val allowScan: Boolean, val allowPostPay: Boolean) {
    companion object {
        @JvmStatic
        fun write(self: P97MobilePaymentStatus, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeBooleanElement(serialDesc, 0, self.allowInsidePayment)
            output.encodeBooleanElement(serialDesc, 1, self.allowOutsidePayment)
            output.encodeBooleanElement(serialDesc, 2, self.paymentsOffline)
            output.encodeBooleanElement(serialDesc, 3, self.allowOrderAhead)
            output.encodeBooleanElement(serialDesc, 4, self.allowScan)
            output.encodeBooleanElement(serialDesc, 5, self.allowPostPay)
        }
    }

    @OptIn(InternalSerializationApi::class)
    object PaymentStatusSerializer : GeneratedSerializer<P97MobilePaymentStatus> {
        override val descriptor: SerialDescriptor = object :
            PluginGeneratedSerialDescriptor("com.seltatix.drabelio.sdk.p97.networking.response.P97MobilePaymentStatus", this@PaymentStatusSerializer, 6) {
            init {
                addElement("allowInsidePayment")
                addElement("allowOutsidePayment")
                addElement("paymentsOffline")
                addElement("allowOrderAhead")
                addElement("allowScan")
                addElement("allowPostPay")
            }
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf<KSerializer<*>>(Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer(), Boolean.serializer())
        }

        override fun deserialize(decoder: Decoder): P97MobilePaymentStatus {
            // One bit per flag, from 0x1 for allowInsidePayment through 0x20 for allowPostPay,
            // each being 1 shifted left by the element index.
            var seenFields = 0
            // The false defaults are never returned, since a flag that was not decoded leaves its
            // bit clear and triggers the throw below.
            var allowInsidePayment: Boolean = false
            var allowOutsidePayment: Boolean = false
            var paymentsOffline: Boolean = false
            var allowOrderAhead: Boolean = false
            var allowScan: Boolean = false
            var allowPostPay: Boolean = false
            var readingFields: Boolean = true
            val composite: CompositeDecoder = decoder.beginStructure(descriptor)
            // In sequential mode the decoder guarantees all six elements in declaration order, so
            // they are read directly without index lookup.
            if (composite.decodeSequentially()) {
                allowInsidePayment = composite.decodeBooleanElement(descriptor, 0)
                seenFields = seenFields or 0x1
                allowOutsidePayment = composite.decodeBooleanElement(descriptor, 1)
                seenFields = seenFields or 0x2
                paymentsOffline = composite.decodeBooleanElement(descriptor, 2)
                seenFields = seenFields or 0x4
                allowOrderAhead = composite.decodeBooleanElement(descriptor, 3)
                seenFields = seenFields or 0x8
                allowScan = composite.decodeBooleanElement(descriptor, 4)
                seenFields = seenFields or 0x10
                allowPostPay = composite.decodeBooleanElement(descriptor, 5)
                seenFields = seenFields or 0x20
            } else {
                while (readingFields) {
                    // Any index outside 0 through 5 ends decoding with UnknownFieldException; a
                    // repeated index overwrites the earlier value.
                    when (val index = composite.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> readingFields = false
                        0 -> {
                            allowInsidePayment = composite.decodeBooleanElement(descriptor, 0)
                            seenFields = seenFields or 0x1
                        }
                        1 -> {
                            allowOutsidePayment = composite.decodeBooleanElement(descriptor, 1)
                            seenFields = seenFields or 0x2
                        }
                        2 -> {
                            paymentsOffline = composite.decodeBooleanElement(descriptor, 2)
                            seenFields = seenFields or 0x4
                        }
                        3 -> {
                            allowOrderAhead = composite.decodeBooleanElement(descriptor, 3)
                            seenFields = seenFields or 0x8
                        }
                        4 -> {
                            allowScan = composite.decodeBooleanElement(descriptor, 4)
                            seenFields = seenFields or 0x10
                        }
                        5 -> {
                            allowPostPay = composite.decodeBooleanElement(descriptor, 5)
                            seenFields = seenFields or 0x20
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            // The structure is closed before the completeness check, so a missing field is
            // reported only after the whole object has been consumed.
            composite.endStructure(descriptor)
            // All six fields are required
            if (63 != (seenFields and 0x3f)) {
                // Example: with allowScan absent, seenFields is 0x2f, which is 47; 47 and 0x3f
                // stays 47, not 63, so this throws naming allowScan as missing.
                throwMissingFieldException(seenFields, 63, descriptor)
            }
            return P97MobilePaymentStatus(allowInsidePayment, allowOutsidePayment, paymentsOffline, allowOrderAhead, allowScan, allowPostPay)
        }

        /**
         * Delegates to the companion write between beginStructure and endStructure, so encoding
         * and the descriptor share one element order.
         */
        override fun serialize(encoder: Encoder, value: P97MobilePaymentStatus) {
            val composite: CompositeEncoder = encoder.beginStructure(descriptor)
            P97MobilePaymentStatus.write(value, composite, descriptor)
            composite.endStructure(descriptor)
        }

    }
}
