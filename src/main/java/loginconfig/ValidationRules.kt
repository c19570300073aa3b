package loginconfig

/**
 * Input rules the sign-in and sign-up screens check against.
 */
interface ValidationRules {
    val minimumPasswordLength: Int

    /** Digits of a phone number without the country code; the screens add +1 (US numbers). */
    val phoneNumberLength: Int
        get() = 10
}
