/*
 * Records which objects reported a throwable. When enabled, it also passes the throwable to the
 * Facebook SDK's exception analysis and crash instrumentation if automatic app-event logging is
 * on. enable must be called first, or report does nothing.
 */
package fensatix

import android.os.Handler
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {

  private var enabled = false
  /**
   * Weak keys let recorded callers be garbage-collected. Membership uses equals and hashCode.
   */
  private val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

  @JvmStatic
  fun enable()  { enabled = true }

  // Rethrowing on the main thread is always switched off.
  @JvmStatic
  fun isEnabled(): Boolean = false

  @JvmStatic
  fun report(t: Throwable?, caller: Any) {
    if (!enabled) return

    // The caller is recorded before the logging check, so isReported is true even when SDK logging
    // is off.
    reportedObjects.add(caller)

    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
      ExceptionAnalyzer.execute(t)
      InstrumentData.Builder.build(t, InstrumentData.Type.CrashShield).save()
    }

    throwOnMainThread(t)
  }

  @JvmStatic
  fun throwOnMainThread(t: Throwable?) {
    if (isEnabled()) {
      Handler(Looper.getMainLooper()).post({ throw RuntimeException(t) })
    }
  }

  @JvmStatic
  fun isReported(caller: Any): Boolean = caller in reportedObjects
}
