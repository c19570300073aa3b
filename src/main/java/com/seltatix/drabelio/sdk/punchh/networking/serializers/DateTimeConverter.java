/*
 * Gson adapter that writes Joda DateTime values as ISO-8601 text and reads them back, keeping the
 * offset written in the text.
 */
package com.seltatix.drabelio.sdk.punchh.networking.serializers;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

public class DateTimeConverter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    @Override
    public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // An empty string becomes null. Otherwise withOffsetParsed keeps the parsed offset instead
        // of shifting to the default zone, so a value written at +02:00 reads back at +02:00.
        return json.getAsString() == null || json.getAsString().isEmpty() ? null :
                ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(json.getAsString());
    }

    @Override
    public JsonElement serialize(DateTime src, Type srcType, JsonSerializationContext context) {
        // Prints the full ISO form with milliseconds and offset, which the parser in deserialize
        // accepts.
        return new JsonPrimitive(ISODateTimeFormat.dateTime().print(src));
    }
}
