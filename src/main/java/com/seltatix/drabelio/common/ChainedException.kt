package com.seltatix.drabelio.common

/**
 * Generic exception wrapper class that keeps the wrapped cause, so its full
 * exception trace is preserved.
 */
class ChainedException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
    java.lang.RuntimeException(message, cause) {

    /**
     * The message stays null here rather than falling back to the cause's text.
     */
    constructor(cause: Throwable?) : this(null, cause)
}
