/*
 * Holds a manual-fire flag plus a date and time to the minute, and writes them to JSON under
 * lowercase keys.
 */
package app.order;

import org.json.JSONObject;

public class FireTime {
    public boolean manualFire;
    public int year;
    public int month;
    public int day;
    public int hour;
    public int minute;

    public FireTime(boolean manualFire, int year, int month, int day, int hour, int minute) {
        this.manualFire = manualFire;
        this.year = year;
        this.month = month;
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            // All date and time fields are written whatever the value of manualFire.
            json.put("ismanualfire", manualFire);
            json.put("year", year);
            json.put("month", month);
            json.put("day", day);
            json.put("hour", hour);
            json.put("minute", minute);
            return json;
        } catch (Throwable th) {
            // A JSONException from put is rethrown unchecked, so toJson declares no exceptions.
            throw rethrow(th);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
