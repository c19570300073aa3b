package com.seltatix.drabelio.sdk.p97.date

import kotlinx.serialization.Serializable
import serializers.LocalDateTimeSerializer

/**
 * The constructor is private, so no code outside this class can create instances; encoding goes
 * through LocalDateTimeSerializer.
 */
@Serializable(with = LocalDateTimeSerializer::class)
class P97LocalDateTime private constructor(val value: Double)
