package loginconfig

/**
 * Input rules the sign-in and sign-up screens check against.
 */
interface ValidationRules {
    val minimumPasswordLength: Int
}
