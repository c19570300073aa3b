/*
 * Stores a start and an end Date and answers three questions: whether both are present, whether a
 * moment falls between them, and what wall-clock times they show in the device's default zone.
 */
package com.seltatix.DrabeLioCoreSDK.Models;

import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

import org.parceler.Parcel;

/**
 * One opening range of a store: start and end instants.
 */
@Parcel
public class StartEndTime {
    private Date startTime;
    private Date endTime;

    public StartEndTime() {
    }

    public StartEndTime(Date startTime, Date endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * True when both ends are set.
     */
    public boolean hasHours() {
        return startTime != null && endTime != null;
    }

    public LocalTime getLocalStartTime() {
        return toLocalTime(startTime);
    }

    public LocalTime getLocalEndTime() {
        return toLocalTime(endTime);
    }

    /**
     * Inclusive at both ends.
     */
    public boolean contains(Date date) {
        // If either end is missing the result is false and date is never touched. Otherwise the
        // comparison is on epoch milliseconds.
        return hasHours() && date.getTime() >= startTime.getTime() && date.getTime() <= endTime.getTime();
    }

    private static LocalTime toLocalTime(Date date) {
        // Uses the device's default zone, so one instant can give different LocalTime values on
        // differently set devices; null gives null.
        return date == null ? null : date.toInstant().atZone(ZoneId.systemDefault()).toLocalTime();
    }
}
