/*
 * A client call whose request and response point back to this call while taking metadata from the
 * original call.
 */
package app.body

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.utils.io.ByteReadChannel

internal class ReplacedBodyCall(
  client: HttpClient,
  content: ByteReadChannel,
  originCall: HttpClientCall
) : HttpClientCall(client) {
  init {
    request = DelegatingCall(this, originCall.request)
    response = ReplacedBodyRequest(this, content, originCall.response)
  }
}
