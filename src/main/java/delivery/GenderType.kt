package delivery

import app.location2.ChoiceValue

/**
 * Gender choices a sign-in provider can report.
 */
enum class GenderType : ChoiceValue {
    MALE,
    FEMALE,
    UNKNOWN
}
