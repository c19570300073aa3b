package app.http3

import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.Logger as HttpLogger
import org.slf4j.Logger as DiagnosticLogger
import org.slf4j.LoggerFactory

fun HttpLogger.Companion.createLogger(): HttpLogger {
    return object : HttpLogger {
        /**
         * Logs under HttpClient's class, and the !! throws here if getLogger returns null.
         */
        private val logger: DiagnosticLogger = LoggerFactory.getLogger(HttpClient::class.java)!!

        override fun log(message: String) {
            logger.info(message)
        }
    }
}
