/*
 * Date helpers in US locale: normalizeDate accepts several numeric layouts and rewrites any it can
 * read as MM/dd/yyyy by trying parseDate with each pattern in turn and passing the first hit to
 * formatDate. The time-of-day checks read the device's current local hour.
 */
package com.seltatix.apps.stock.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import logging.Logger;

public abstract class DateUtils {

    /**
     * Order matters: the first pattern that parses wins, and every earlier pattern is tried, and
     * logged as a failure, before a later one is reached.
     */
    private static final String[] dateFormats = {
            "MM/dd/yyyy",     // Format 1
            "M/d/yyyy",       // Format 2
            "yyyy-MM-dd",     // Format 3
            "yyyy/MM/dd",     // Format 4
            "MM-dd-yyyy"      // Format 5
    };

    /**
     * Returns null for null, blank or unreadable input; surrounding whitespace is ignored.
     */
    public static String normalizeDate(String input) {
        if (input == null) {
            input = "";
        } else {
            input = input.trim();   // trim white spaces
        }
        if (input.isEmpty())
            return null;
        for (String fmt : dateFormats) {
            Date parsed = parseDate(input, fmt);
            if (parsed != null) {
                return formatDate(parsed, "MM/dd/yyyy");
            }
        }
        return null;
    }

    public static Date parseDate(String datebytes, String dateformat) {
        DateFormat format = new SimpleDateFormat(dateformat, Locale.US);
        // Strict parsing rejects out-of-range fields, so a month of 13 fails instead of rolling
        // into the next year. Parsing may stop before the end of the string, so trailing
        // characters after a valid date are accepted.
        format.setLenient(false);
        try {
            return format.parse(datebytes);
        } catch (ParseException e) {
            Logger.logException(e);
            return null;
        }
    }

    public static String formatDate(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.US);
        String result = sdf.format(date);
        // Only this exact pattern gets a space and the day-of-month number appended after the
        // weekday and month name.
        if ("EEEE, MMM".equals(format)) {
            return result + " " + formatDayOfMonth(date);
        }
        return result;
    }

    private static String formatDayOfMonth(Date d) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        String suffix = "";
        int day = cal.get(Calendar.DAY_OF_MONTH) % 10;
        if (day == 1) {
            suffix = cal.get(Calendar.DAY_OF_MONTH) + suffix;
        } else if (day == 2) {
            suffix = cal.get(Calendar.DAY_OF_MONTH) + suffix;
        } else if (day == 3) {
            suffix = cal.get(Calendar.DAY_OF_MONTH) + suffix;
        } else {
            suffix = cal.get(Calendar.DAY_OF_MONTH) + suffix;
        }
        return suffix;
    }

    public static String getDaySuffix(LocalDateTime date) {
        return switch (date.getDayOfMonth()) {
            case 1, 21, 31 -> "";
            case 2, 22 -> "";
            case 3, 23 -> "";
            default -> "";
        };
    }

    public static String getUtcNow() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return dateFormat.format(new Date());
    }

    public static boolean isMorning(){
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 5 through 11 are morning, 12 through 16 afternoon and 17 through 19 evening; from
        // 20 through 4 all three checks return false.
        return hour >= 5 && hour < 12;
    }

    public static boolean isAfternoon() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 12 && hour < 17;
    }

    public static boolean isEvening() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour >= 17 && hour < 20;
    }
}
