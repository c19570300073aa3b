/*
 * Pairs a validity flag with an error message that may be null.
 */
package app.di

data class CydaVexResult(val valid: Boolean, val error: String?)
