package logging

import timber.log.Timber

/**
 * The app's logging facade over Timber. Messages use String.format placeholders, as Timber does;
 * a Throwable handed on after the message is logged as the cause.
 */
object Logger {

    /** For callers that reach the facade through an instance. */
    @JvmStatic
    val instance: Logger
        get() = this

    // debug

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun log(message: String, t: Throwable?) = Timber.d(t, message)

    @JvmStatic
    fun log(t: Throwable, message: String, vararg args: Any?) = Timber.d(t, message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, t: Throwable?) = Timber.d(t, message)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun d(message: String, t: Throwable?) = Timber.d(t, message)

    // info

    @JvmStatic
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun i(message: String, vararg args: Any?) = Timber.i(message, *args)

    @JvmStatic
    fun logMessage(message: String, vararg args: Any?) = Timber.i(message, *args)

    // warning

    @JvmStatic
    fun warn(message: String?, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warn(message: String, t: Throwable?) = Timber.w(t, message)

    @JvmStatic
    fun warn(t: Throwable, message: String, vararg args: Any?) = Timber.w(t, message, *args)

    @JvmStatic
    fun w(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun warning(t: Throwable) = Timber.w(t)

    // error

    @JvmStatic
    fun error(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(message: String, t: Throwable?) = Timber.e(t, message)

    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun e(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun f(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logError(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logError(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun logError(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun logException(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun logFailure(t: Throwable, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun logThrowable(t: Throwable) = Timber.e(t)

    // the checkout screen's names

    @JvmStatic
    fun logVerbose(message: String, vararg args: Any?) = Timber.v(message, *args)

    @JvmStatic
    fun logDebug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun logWarning(message: String, t: Throwable?) = Timber.w(t, message)

    @JvmStatic
    fun logError(throwable: Throwable, message: String) = Timber.e(throwable, message)
}
