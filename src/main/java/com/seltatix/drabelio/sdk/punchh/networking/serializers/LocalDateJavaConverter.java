/*
 * Gson adapter for java.time LocalDate that uses its ISO yyyy-MM-dd text form in both directions.
 */
package com.seltatix.drabelio.sdk.punchh.networking.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.time.LocalDate;

public class LocalDateJavaConverter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Unlike the Joda converter, an empty string is not mapped to null; LocalDate.parse throws
        // DateTimeParseException on it.
        return LocalDate.parse(json.getAsJsonPrimitive().getAsString());
    }
    @Override
    public JsonElement serialize(LocalDate src, Type srcType, JsonSerializationContext context) {
        // toString gives the ISO form that LocalDate.parse reads back.
        return new JsonPrimitive(src.toString());
    }
}
