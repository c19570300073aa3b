/*
 * An error that holds the address text privately, with no message or cause.
 */
package app.delivery

class InvalidAddressException(private val address: String) : Throwable()
