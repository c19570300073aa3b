/*
 * Extension helpers that read optional Facebook profile fields from a JSONObject, returning null
 * for absent keys.
 */
package auth.facebook

import delivery.GenderType
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject

fun JSONObject.parseBirthday(key: String): LocalDate? {
    return optStringField(key)?.let {
        // Expects month/day/year, so "07/04/1990" gives 1990-07-04, and any other shape makes
        // parse throw.
        LocalDate.parse(it, DateTimeFormat.forPattern("MM/dd/yyyy"))
    }
}

fun JSONObject.parseGender(key: String): app.location2.ChoiceValue? {
    return optStringField(key)?.toGender()
}

fun JSONObject.parseString(key: String): String? {
    return optStringField(key)
}

private fun JSONObject.optStringField(key: String): String? {
    return if (has(key)) getString(key) else null
}

private fun String.toGender(): app.location2.ChoiceValue {
    // Any value other than exactly "male" or "female", including a different case, maps to
    // UNKNOWN.
    return when (this) {
        "male" -> GenderType.MALE
        "female" -> GenderType.FEMALE
        else -> GenderType.UNKNOWN
    }
}
