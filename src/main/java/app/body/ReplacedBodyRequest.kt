/*
 * A response serving a replacement body channel and reporting the given call; status, headers,
 * version and timings come from the original response.
 */
package app.body

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.http.HttpProtocolVersion
import io.ktor.http.HttpStatusCode
import io.ktor.util.date.GMTDate
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.InternalAPI
import kotlin.coroutines.CoroutineContext

/**
 * Opt-in is required to override rawContent, which Ktor marks internal.
 */
@OptIn(InternalAPI::class)
internal class ReplacedBodyRequest(
  override val call: HttpClientCall,
  override val rawContent: ByteReadChannel,
  private val origin: HttpResponse
) : HttpResponse() {
  /**
   * Unlike the getters below, the coroutine context is read once at construction and stored.
   */
  override val coroutineContext: CoroutineContext = origin.coroutineContext
  override val headers: Headers
    get() = origin.headers
  override val requestTime: GMTDate
    get() = origin.requestTime
  override val responseTime: GMTDate
    get() = origin.responseTime
  override val status: HttpStatusCode
    get() = origin.status
  override val version: HttpProtocolVersion
    get() = origin.version
}
