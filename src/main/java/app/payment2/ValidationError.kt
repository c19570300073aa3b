/*
 * Validation failures, one per card field, each carrying the string resource id of the message to
 * show.
 */
package app.payment2

sealed class ValidationError(val errorCode: Int) {
    class CvvError(errorCode: Int) : ValidationError(errorCode)
    class ExpiryError(errorCode: Int) : ValidationError(errorCode)
    class CardNumberError(errorCode: Int) : ValidationError(errorCode)
    class ZipError(errorCode: Int) : ValidationError(errorCode)
}
