package age.verification

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Age Date Formatter utility for age verification date operations.
 *
 * Formats and parses the dates used by age verification.
 */
object AgeDateFormatter {

    // One formatter per thread, since SimpleDateFormat is not thread-safe
    private val usFormat = SupplierThreadLocal { createUsDateFormat() }

    private val isoFormat = SupplierThreadLocal { createIsoDateFormat() }

    /**
     * Locale.US keeps the digits and separators fixed whatever the device locale is.
     */
    private fun createUsDateFormat() = SimpleDateFormat("MM/dd/yyyy", Locale.US)

    private fun createIsoDateFormat() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * Format a Calendar to US date format (MM/dd/yyyy).
     *
     * @param date Calendar to format
     * @return Formatted date string or null if no formatter is available
     */
    fun formatUsDate(date: Calendar): String? = (usFormat.get() as SimpleDateFormat?)?.format(date.time)

    /**
     * Format a Calendar to ISO date format (yyyy-MM-dd).
     *
     * @param date Calendar to format
     * @return Formatted date string or null if no formatter is available
     */
    fun formatIsoDate(date: Calendar): String? = (isoFormat.get() as SimpleDateFormat?)?.format(date.time)

    /**
     * Parse a US date string (MM/dd/yyyy) into a Calendar object.
     *
     * @param dateString Date string in MM/dd/yyyy format
     * @return Calendar object or null if parsing fails
     */
    fun parseUsDate(dateString: String): Calendar? {
        return try {
            // The format is lenient by default, so an out-of-range value such as "13/01/2020"
            // rolls over to January 2021 instead of failing, and text after the year is ignored.
            val date = (usFormat.get() as SimpleDateFormat?)?.parse(dateString)
            if (date != null) {
                Calendar.getInstance().apply { time = date }
            } else {
                null
            }
        } catch (_: Exception) {
            // Unparsable input throws ParseException, and every failure here maps to null.
            null
        }
    }
}
