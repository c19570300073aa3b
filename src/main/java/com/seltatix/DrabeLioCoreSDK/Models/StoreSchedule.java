/*
 * Keeps one store's opening ranges for one schedule type. Dated ranges sit in the schedule list,
 * and the seven weekday fields are filled by fillValues from a map keyed by day name.
 * getTodayHours, isOpenAtTime, willOpenToday and getNextAvailableDay scan the list against the
 * current time in the device's default time zone. Of these, only getTodayHours falls back to the
 * weekday fields. getImmediateStoreOpenTimings turns the result of getNextAvailableDay into
 * display text.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import app.location2.Schedulable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.parceler.Parcel;

/**
 * Opening ranges of one store for one schedule type (business, curbside, drive-thru, dispatch):
 * every dated range, plus one range per weekday.
 */
@Parcel
public class StoreSchedule implements Schedulable {
    private long storeId;
    private String label;
    private String type;
    /**
     * Starts empty, and setSchedule keeps it non-null, so the loops below iterate without a null
     * check.
     */
    private List<StartEndTime> schedule = new ArrayList<>();
    private StartEndTime sunday;
    private StartEndTime monday;
    private StartEndTime tuesday;
    private StartEndTime wednesday;
    private StartEndTime thursday;
    private StartEndTime friday;
    private StartEndTime saturday;

    public long getStoreId() {
        return storeId;
    }

    public void setStoreId(long storeId) {
        this.storeId = storeId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<StartEndTime> getSchedule() {
        return schedule;
    }

    public void setSchedule(List<StartEndTime> schedule) {
        // Null becomes a new empty list, so the queries never iterate a null list.
        this.schedule = schedule != null ? schedule : new ArrayList<StartEndTime>();
    }

    /**
     * Files each range under its weekday; keys are weekday names ("Mon", "Monday"...), matched on
     * their first three letters. Other keys are skipped.
     */
    public void fillValues(Map<String, StartEndTime> weeklyHours) {
        // weeklyHours must not be null. If two keys share their first three letters, whichever the
        // map yields last wins.
        for (Map.Entry<String, StartEndTime> entry : weeklyHours.entrySet()) {
            String key = entry.getKey();
            // Keys that are null or shorter than three characters are skipped before substring
            // would throw.
            if (key == null || key.length() < 3) {
                continue;
            }
            // Lowercasing with Locale.US makes "MON", "Mon" and "Monday" all become "mon". Any
            // longer key with those three letters matches as well.
            switch (key.substring(0, 3).toLowerCase(Locale.US)) {
                case "sun": sunday = entry.getValue(); break;
                case "mon": monday = entry.getValue(); break;
                case "tue": tuesday = entry.getValue(); break;
                case "wed": wednesday = entry.getValue(); break;
                case "thu": thursday = entry.getValue(); break;
                case "fri": friday = entry.getValue(); break;
                case "sat": saturday = entry.getValue(); break;
                default: break;
            }
        }
    }

    public StartEndTime getSunday() {
        return sunday;
    }

    public StartEndTime getMonday() {
        return monday;
    }

    public StartEndTime getTuesday() {
        return tuesday;
    }

    public StartEndTime getWednesday() {
        return wednesday;
    }

    public StartEndTime getThursday() {
        return thursday;
    }

    public StartEndTime getFriday() {
        return friday;
    }

    public StartEndTime getSaturday() {
        return saturday;
    }

    /**
     * The range that starts today, else the weekday range for today; an empty range when the store
     * has no hours today.
     */
    public StartEndTime getTodayHours() {
        Calendar now = Calendar.getInstance();
        // Only ranges that have hours are considered. The first one in list order whose start
        // falls on today's date wins.
        for (StartEndTime range : schedule) {
            if (range.hasHours() && isSameDay(range.getStartTime(), now)) {
                return range;
            }
        }
        StartEndTime weekday = null;
        // DAY_OF_WEEK is taken in the device's default time zone.
        switch (now.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY: weekday = sunday; break;
            case Calendar.MONDAY: weekday = monday; break;
            case Calendar.TUESDAY: weekday = tuesday; break;
            case Calendar.WEDNESDAY: weekday = wednesday; break;
            case Calendar.THURSDAY: weekday = thursday; break;
            case Calendar.FRIDAY: weekday = friday; break;
            case Calendar.SATURDAY: weekday = saturday; break;
            default: break;
        }
        // Never returns null. An unset weekday gives a new empty StartEndTime.
        return weekday != null ? weekday : new StartEndTime();
    }

    public boolean isOpenAtTime(Date date) {
        // Only the dated list is consulted and the weekday fields are ignored, so an empty list
        // always yields false.
        for (StartEndTime range : schedule) {
            if (range.contains(date)) {
                return true;
            }
        }
        return false;
    }

    public boolean isOpenNow() {
        return isOpenAtTime(new Date());
    }

    /**
     * True when a range starts later today.
     */
    public boolean willOpenToday() {
        Date now = new Date();
        Calendar today = Calendar.getInstance();
        for (StartEndTime range : schedule) {
            // The start must be strictly after now and fall on today's date. A range that has
            // already begun today does not count.
            if (range.hasHours() && range.getStartTime().after(now) && isSameDay(range.getStartTime(), today)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The earliest range that has not ended yet, or null.
     */
    public StartEndTime getNextAvailableDay() {
        Date now = new Date();
        StartEndTime next = null;
        for (StartEndTime range : schedule) {
            // Ending after now lets a range that is in progress count. Among those, the earliest
            // start is kept, and on a tie the first in the list stays.
            if (range.hasHours() && range.getEndTime().after(now)
                    && (next == null || range.getStartTime().before(next.getStartTime()))) {
                next = range;
            }
        }
        return next;
    }

    /**
     * When the store opens next, e.g. "Opens at 9:00am" today or "Opens Tue 9:00am" on a later day;
     * null when no range is ahead.
     */
    public String getImmediateStoreOpenTimings() {
        StartEndTime next = getNextAvailableDay();
        // Also null when the next range has already started, because its start is then not after
        // now.
        if (next == null || !next.getStartTime().after(new Date())) {
            return null;
        }
        // With Locale.US, "h:mma" gives e.g. "9:00AM", which is lowercased to "9:00am".
        String time = new SimpleDateFormat("h:mma", Locale.US).format(next.getStartTime()).toLowerCase(Locale.US);
        if (isSameDay(next.getStartTime(), Calendar.getInstance())) {
            return "Opens at " + time;
        }
        // A range starting next Tuesday at 17:30 gives "Opens Tue 5:30pm".
        return "Opens " + new SimpleDateFormat("EEE", Locale.US).format(next.getStartTime()) + " " + time;
    }

    /**
     * Compares year and day of year in the default time zone. Dec 31 and Jan 1 of the next year
     * have different years and so are different days.
     */
    private static boolean isSameDay(Date date, Calendar day) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && cal.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }
}
