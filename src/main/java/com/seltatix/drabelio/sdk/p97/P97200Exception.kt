/*
 * An exception that carries an error key alongside its message for callers to inspect.
 */
package com.seltatix.drabelio.sdk.p97

class P97200Exception(message: String, val key: String) : Exception(message)
