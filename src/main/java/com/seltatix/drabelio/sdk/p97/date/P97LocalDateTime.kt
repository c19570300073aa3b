package com.seltatix.drabelio.sdk.p97.date

import com.seltatix.drabelio.sdk.p97.networking.serialization.P97LocalDateTimeSerializer
import korlibs.time.DateTime
import kotlinx.serialization.Serializable

/**
 * A local date and time; encoding goes through P97LocalDateTimeSerializer.
 */
@Serializable(with = P97LocalDateTimeSerializer::class)
class P97LocalDateTime(val value: DateTime)
