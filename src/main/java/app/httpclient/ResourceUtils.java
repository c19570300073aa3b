package app.httpclient;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import java.io.Closeable;

/**
 * Closes a dispatcher when it can be closed, ignoring any failure.
 */

public abstract class ResourceUtils {

    public static final void closeSafely(CoroutineDispatcher $this$closeSafely) {
        closeQuietly($this$closeSafely);
    }

    private static final void closeQuietly(CoroutineDispatcher $this$closeQuietly) {
        // Never throws: any failure from close is swallowed. Dispatchers of neither type are left
        // open.
        try {
            // ExecutorCoroutineDispatcher is checked first and returns, so a dispatcher that is also
            // Closeable is closed only once.
            if ($this$closeQuietly instanceof ExecutorCoroutineDispatcher) {
                ((ExecutorCoroutineDispatcher) $this$closeQuietly).close();
                return;
            }
            if ($this$closeQuietly instanceof Closeable) {
                ((Closeable) $this$closeQuietly).close();
            }
        } catch (Throwable e) {
        }
    }
}
