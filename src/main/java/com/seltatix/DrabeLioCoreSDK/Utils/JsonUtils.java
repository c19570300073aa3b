package com.seltatix.DrabeLioCoreSDK.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers for the ordering API's responses.
 */
public abstract class JsonUtils {

    /**
     * Reads a required id or number as a long. Numbers sent as text are parsed too. A missing key
     * or a value that is no number throws JSONException, undeclared, so callers need no catch.
     */
    public static long getLong(JSONObject json, String key) {
        try {
            Object value = json.get(key);
            if (value instanceof Number) {
                return ((Number) value).longValue();
            }
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException e) {
                throw new JSONException("JSONObject[" + key + "] is not a long: " + value);
            }
        } catch (JSONException e) {
            throw rethrow(e);
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
