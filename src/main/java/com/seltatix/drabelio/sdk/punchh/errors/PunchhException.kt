/*
 * Base exception for Punchh SDK errors; it is open so specific error types can extend it.
 */
package com.seltatix.drabelio.sdk.punchh.errors

open class PunchhException: Exception() {

}
