/*
 * Builds an engine: creates a KountConfig, applies the caller's block, then passes it to
 * KountHttpEngine.
 */
package app.http

import app.httpclient.EngineFactory
import app.httpclient.HttpClientEngine

object KountHttpPlugin : EngineFactory {
    override fun create(block: (KountConfig) -> Unit): HttpClientEngine = KountConfig()
        .also(block)
        .run { KountHttpEngine(this) }
}
