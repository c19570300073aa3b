/*
 * Wraps existing content so that its metadata is kept but its body is read from a different
 * channel. The content type, length, headers and status are read once from the original at
 * construction and returned unchanged afterwards, while readFrom returns the channel passed in
 * rather than the original's body.
 */
package app.http3

import app.builders.ContentType
import app.builders.Headers
import app.builders.Request
import app.content.Content
import io.ktor.utils.io.f_2

class ChannelContent(
    private val originalContent: Content,
    private val channel: f_2
) : Content.ReadableContent() {
    private val contentType: ContentType = originalContent.contentType()
    private val contentLength: Long? = originalContent.contentLength()
    private val headers: Headers = originalContent.headers()
    private val status: Request = originalContent.status()

    override fun contentLength(): Long? {
        return contentLength
    }

    override fun contentType(): ContentType {
        return contentType
    }

    override fun status(): Request {
        return status
    }

    override fun headers(): Headers {
        return headers
    }

    override fun readFrom(): f_2 {
        return channel
    }
}
