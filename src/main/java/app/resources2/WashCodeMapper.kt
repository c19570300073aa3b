/*
 * Converts an API WashCode into an AppWashCode, copying type and name and parsing the expiry
 * string with WashManager.expiryFormatter. A missing expiry gives a null date, and so does an
 * unparseable one, which is logged instead of thrown.
 */
package app.resources2

import com.seltatix.apps.stock.AppWashCode
import com.seltatix.libs.drabelio.api.models.WashCode
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import logging.Logger

abstract class WashCodeMapper {
    companion object {
        fun toAppWashCode(washCode: WashCode): AppWashCode {
            val expiryDate = try {
                val dateTime = washCode.expiryDate
                dateTime?.let {
                    // toLocalDateTime drops the parsed offset and keeps the wall-clock time as
                    // written in the string.
                    ZonedDateTime.parse(it, WashManager.expiryFormatter).toLocalDateTime()
                }
            } catch (e: DateTimeParseException) {
                Logger.error(e)
                null
            }
            return AppWashCode(
                washCode.type,
                washCode.name,
                expiryDate
            )
        }
    }
}
