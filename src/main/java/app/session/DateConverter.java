/*
 * Converts between LocalDate and epoch milliseconds for storage, using the system default time
 * zone in both directions, and passes null through as null. A date maps to its local midnight, so
 * under a UTC default zone the epoch day is 0 and each later day adds 86400000.
 */
package app.session;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.chrono.ChronoZonedDateTime;

public final class DateConverter {
    public final LocalDate fromTimestamp(Long value) {
        return value != null ? Instant.ofEpochMilli(value)
                .atZone(ZoneId.systemDefault())
                .toLocalDate() : null;
    }

    public final Long toTimestamp(LocalDate date) {
        if (date != null) {
            LocalDateTime localDateTime = date.atStartOfDay();
            if (localDateTime != null) {
                ChronoZonedDateTime<?> chronoZonedDateTime = localDateTime.atZone(ZoneId.systemDefault());
                if (chronoZonedDateTime != null) {
                    Instant instant = chronoZonedDateTime.toInstant();
                    if (instant != null) {
                        return instant.toEpochMilli();
                    }
                }
            }
        }
        return null;
    }
}
