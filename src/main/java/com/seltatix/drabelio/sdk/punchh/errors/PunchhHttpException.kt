/*
 * Open subtype of PunchhException for HTTP failures; it adds no fields.
 */
package com.seltatix.drabelio.sdk.punchh.errors

open class PunchhHttpException: PunchhException() {
}
