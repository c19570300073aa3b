package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import logging.Logger;

/**
 * Reads the order times the ordering service sends ("yyyyMMdd HH:mm", e.g. "20240131 09:30").
 */
public abstract class DateUtils {

    /**
     * The time in the default zone, or null when the text is not in that form.
     */
    public static Date toDate(String value) {
        try {
            return new SimpleDateFormat("yyyyMMdd HH:mm", Locale.US).parse(value);
        } catch (ParseException e) {
            Logger.logException(e);
            return null;
        }
    }
}
