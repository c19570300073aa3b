package app.carwash

/**
 * A pay-at-the-pump transaction's status as the fuel partner's status poll reports it.
 */
enum class FuelStatus(val value: String) {
    UNKNOWN("UNKNOWN"),
    FINISHED("FINISHED"),
    FINALIZE_FAILED("FINALIZE_FAILED"),
    PROCESSING_ERROR("PROCESSING_ERROR"),
    NOT_PAID("NOT_PAID"),
    NOT_FOUND("NOT_FOUND"),
    CANCELLED("CANCELLED"),
    TIMEOUT("TIMEOUT"),
    CONNECTIVITY_ISSUE("CONNECTIVITY_ISSUE"),
    VELOCITY_TRIGGER("VELOCITY_TRIGGER"),
    FAILED("FAILED"),
    AUTH_FAILED("AUTH_FAILED");

    companion object {
        /**
         * Matches ignoring case; a status not listed (still authorised or fuelling) is UNKNOWN.
         */
        fun from(value: String?): FuelStatus =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
