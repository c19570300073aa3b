/*
 * Converts Joda LocalDate values to and from JSON strings for Gson, using the pattern yyyy-MM-dd.
 * serialize delegates to serializeLocalDate, which prints the date as a JSON string primitive.
 * deserialize parses a non-empty string back with the same pattern, so values round-trip.
 */
package com.seltatix.libs.drabelio.serializers;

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

public class JodaLocalDateConverter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate>
{
    @Override 
    public JsonElement serialize(LocalDate localDate, Type typeOfSrc, JsonSerializationContext context) {
        return serializeLocalDate(localDate, typeOfSrc, context);
    }

    @Override
    public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // An empty string yields null rather than a parse error. Text that does not match the
        // pattern makes parseLocalDate throw.
        if(json.getAsString()!=null && !json.getAsString().isEmpty())
        {
            // A new formatter is built on every call. Its pattern must match the one in
            // serializeLocalDate for values to round-trip.
            final DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
            final LocalDate date = format.parseLocalDate(json.getAsString());
            return date;
        }
        return null;
    }

    /**
     * Public, so callers can format a date without going through Gson. The typeOfSrc and context
     * arguments are not used.
     */
    public JsonElement serializeLocalDate(LocalDate localDate, Type typeOfSrc, JsonSerializationContext context) {
        final DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd");
        return new JsonPrimitive(format.print(localDate));
    }
}
