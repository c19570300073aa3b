package app.http2

import io.buffer.BufferedSource
import okhttp3.internal.http2.ErrorCode

/**
 * Callbacks for the frames of a stream. [noOp] skips incoming data and accepts all headers.
 */
interface StreamListener {

    companion object {
        @JvmField
        val noOp: StreamListener = SkippingListener()

        private class SkippingListener : StreamListener {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean {
                return true
            }

            override fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean {
                return true
            }

            // Skipping exactly length bytes leaves source positioned at whatever follows this
            // frame's data, even though nothing reads it.
            override fun data(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean {
                source.skip(length.toLong())
                return true
            }

            // Resets are ignored with no state to release.
            override fun rstStream(streamId: Int, errorCode: ErrorCode) {}
        }
    }

    fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean

    /**
     * Returns true for every callback when the listener is StreamListener.noOp.
     */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean

    /**
     * Receives [length] bytes of data for the stream [streamId] from [source].
     */
    fun data(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean

    fun rstStream(streamId: Int, errorCode: ErrorCode)
}
