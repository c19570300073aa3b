// Stand-in for the Facebook SDK's InstrumentData: one crash/ANR report, built from a throwable or
// loaded from a report file. There is no SDK report directory here, so save() keeps nothing.
package com.facebook.internal.instrument;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.json.JSONException;
import org.json.JSONObject;

public final class InstrumentData {
    public enum Type {
        CrashShield
    }

    private final File file;
    private final String type;
    private final String stackTrace;
    private final Long timestamp;

    private InstrumentData(File file, String type, String stackTrace, Long timestamp) {
        this.file = file;
        this.type = type;
        this.stackTrace = stackTrace;
        this.timestamp = timestamp;
    }

    /** A report needs its type, stack trace and time. */
    public boolean isValid() {
        return type != null && stackTrace != null && timestamp != null;
    }

    public void save() {
    }

    /** Deletes the report file this data was loaded from. */
    public void clear() {
        if (file != null) {
            file.delete();
        }
    }

    /** Newer reports sort first; reports without a time sort last. */
    public int compareTo(InstrumentData other) {
        if (timestamp == null) {
            return other.timestamp == null ? 0 : 1;
        }
        if (other.timestamp == null) {
            return -1;
        }
        return other.timestamp.compareTo(timestamp);
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", type);
            json.put("stack_trace", stackTrace);
            json.put("timestamp", timestamp);
        } catch (JSONException e) {
            return "{}";
        }
        return json.toString();
    }

    public static final class Builder {
        private Builder() {
        }

        public static InstrumentData load(File file) {
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                return new InstrumentData(file, json.optString("type", null), json.optString("stack_trace", null),
                        json.has("timestamp") ? json.getLong("timestamp") : null);
            } catch (Exception e) {
                return new InstrumentData(file, null, null, null);
            }
        }

        public static InstrumentData build(Throwable t, Type type) {
            StringWriter stack = new StringWriter();
            if (t != null) {
                t.printStackTrace(new PrintWriter(stack));
            }
            return new InstrumentData(null, type.name(), t != null ? stack.toString() : null,
                    System.currentTimeMillis() / 1000);
        }
    }
}
