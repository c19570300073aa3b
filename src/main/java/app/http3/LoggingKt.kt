package app.http3

import app.client.ApiClient
import app.diagnostics.DiagnosticLogger
import app.diagnostics.DiagnosticLoggers

fun HttpLogger.Companion.createLogger(): HttpLogger {
    return object : HttpLogger() {
        /**
         * Logs under ApiClient's class, and the !! throws here if forClass returns null.
         */
        private val logger: DiagnosticLogger = DiagnosticLoggers.forClass(ApiClient::class.java)!!

        override fun log(message: String) {
            logger.info(message)
        }
    }
}
