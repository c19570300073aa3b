/*
 * Gson adapter that writes LocalDate values as "yyyy-MM-dd" strings and reads them back with the
 * same pattern. A fresh formatter is built on every call from FORMAT_STRING, so both directions
 * always agree on the format.
 */
package com.seltatix.libs.drabelio.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateConverter: JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {
    override fun serialize(localDate: LocalDate?, srcType: Type?, serializationContext: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(localDate?.format(DateTimeFormatter.ofPattern(FORMAT_STRING)))
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): LocalDate? {
        // An empty string yields null instead of a parse error; a non-empty string not matching
        // the pattern makes LocalDate.parse throw.
        return json.asString?.run {
            if (isNotEmpty()) {
                LocalDate.parse(this, DateTimeFormatter.ofPattern(FORMAT_STRING))
            } else null
        }
    }

    companion object {
        const val FORMAT_STRING = "yyyy-MM-dd"
    }
}
