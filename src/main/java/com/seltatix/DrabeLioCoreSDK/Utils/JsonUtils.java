package com.seltatix.DrabeLioCoreSDK.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers for the ordering API's responses.
 */
public abstract class JsonUtils {

    /**
     * Reads a required id or number as a long. Numbers sent as text are parsed too; a missing key
     * or a value that is no number throws JSONException.
     */
    public static long getLong(JSONObject json, String key) throws JSONException {
        Object value = json.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return Long.parseLong(value.toString().trim());
        } catch (NumberFormatException e) {
            throw new JSONException("JSONObject[" + key + "] is not a long: " + value);
        }
    }
}
