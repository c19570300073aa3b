package db;

/**
 * Kinds of opening calendar a store sends; each is filed under the delivery mode it serves.
 */
public enum ScheduleType {
    Unknown(""),
    Business("business"),
    Curbside("curbside"),
    DriveThru("drivethru"),
    Dispatch("dispatch");

    public final String val;

    ScheduleType(String val) {
        this.val = val;
    }

    /**
     * Case-insensitive; null or an unknown name gives Unknown.
     */
    public static ScheduleType fromString(String type) {
        if (type != null) {
            for (ScheduleType scheduleType : values()) {
                if (scheduleType.val.equalsIgnoreCase(type)) {
                    return scheduleType;
                }
            }
        }
        return Unknown;
    }
}
