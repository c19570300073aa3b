/*
 * Extension helpers that rebuild a call or a response around a replacement ByteReadChannel body,
 * reusing everything else from the original object.
 */
package app.body

import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.utils.io.ByteReadChannel

// Only `ByteReadChannel` is supported as replacement body.

internal fun HttpClientCall.wrapCall(content: ByteReadChannel): HttpClientCall =
  ReplacedBodyCall(this.client, content, this)

internal fun HttpResponse.wrapRequest(content: ByteReadChannel): HttpResponse =
  ReplacedBodyRequest(this.call, content, this)
