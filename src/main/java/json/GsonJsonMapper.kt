/*
 * Passes JSON serialization and parsing straight to the injected Gson, whose configuration decides
 * the output and the accepted input.
 */
package json

import com.google.gson.Gson

// Implementation of [JsonMapper] backed by Gson.
internal class GsonJsonMapper(private val gson: Gson) : JsonMapper {
  override fun toJson(value: Any?): String {
    return gson.toJson(value)
  }

  override fun fromJson(value: String, clazz: Class<*>): Any? {
    return gson.fromJson(value, clazz)
  }
}
