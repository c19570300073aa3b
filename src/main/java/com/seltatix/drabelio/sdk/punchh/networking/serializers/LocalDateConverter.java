/*
 * Gson adapter that reads and writes Joda LocalDate as text in the pattern yyyy-MM-dd, with an
 * empty string read as null.
 */
package com.seltatix.drabelio.sdk.punchh.networking.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LocalDateConverter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Text that does not match the pattern, such as a value with a time part, makes
        // parseLocalDate throw IllegalArgumentException.
        return json.getAsString() == null || json.getAsString().isEmpty() ? null :
                DateTimeFormat.forPattern("yyyy-MM-dd").parseLocalDate(json.getAsString());
    }
    @Override
    public JsonElement serialize(LocalDate src, Type srcType, JsonSerializationContext context) {
        // The formatter is built on each call with the same pattern as deserialize, so written
        // values read back unchanged.
        DateTimeFormatter fmt = DateTimeFormat.forPattern("yyyy-MM-dd");
        return new JsonPrimitive(fmt.print(src));
    }
}
