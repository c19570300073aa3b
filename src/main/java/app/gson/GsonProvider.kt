/*
 * Holds one shared Gson instance that converts java.time LocalDate and ZonedDateTime and Joda
 * LocalDate through custom type adapters.
 */
package app.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.seltatix.libs.drabelio.serializers.JodaLocalDateConverter
import com.seltatix.libs.drabelio.serializers.LocalDateConverter
import com.seltatix.libs.drabelio.serializers.ZonedDateTimeConverter
import java.time.LocalDate
import java.time.ZonedDateTime
import org.joda.time.LocalDate as JodaLocalDate

object GsonProvider {
  /**
   * Built once when the object is first accessed; later callers get the same instance.
   */
  val gson: Gson = createGson()

  private fun createGson(): Gson {
    return GsonBuilder()
      .registerTypeAdapter(LocalDate::class.java, LocalDateConverter())
      .registerTypeAdapter(JodaLocalDate::class.java, JodaLocalDateConverter())
      .registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeConverter())
      .create()
  }
}
