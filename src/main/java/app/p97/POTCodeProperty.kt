package app.p97

import io.ktor.client.plugins.api.createClientPlugin

/**
 * Client plugin installed last into the fuel partner's guest-token client. Its one use tells
 * nothing of what it adds to a request, so it adds nothing.
 */
internal val POTCodeProperty = createClientPlugin("POTCodeProperty") {
}
