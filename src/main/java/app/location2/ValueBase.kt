/*
 * Sealed base that keeps a non-null value private; subclasses stay in this package.
 */
package app.location2

sealed class ValueBase(private val value: Any)
