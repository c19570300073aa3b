/*
 * Converts JSON strings written as month/day/year into LocalDate values when registered as a Gson
 * deserializer.
 */
package com.seltatix.libs.drabelio.api.util

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class LocalDateDeserializer : JsonDeserializer<LocalDate> {
    /**
     * Month and day must each be exactly two digits.
     */
    private val formatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): LocalDate {
        return try {
            LocalDate.parse(json.asString, formatter)
        } catch (e: Exception) {
            // Any parse failure is rethrown as a JsonParseException carrying the raw text and the
            // original cause.
            throw JsonParseException("Failed to parse date: ${json.asString}", e)
        }
    }
}
