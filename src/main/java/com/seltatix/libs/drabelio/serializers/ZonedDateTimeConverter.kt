/*
 * Read-only Gson adapter turning a JSON string into a ZonedDateTime; an empty string yields null
 * rather than a parse error.
 */
package com.seltatix.libs.drabelio.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.time.ZonedDateTime

class ZonedDateTimeConverter: JsonDeserializer<ZonedDateTime?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ZonedDateTime? {
        return json.asString?.run {
            if (isNotEmpty()) {
                // Uses ZonedDateTime's default ISO zoned format, so the text must include an
                // offset.
                ZonedDateTime.parse(this)
            } else null
        }
    }
}
