/*
 * Singleton Ktor client-engine capability marker that carries no configuration value (Unit); the
 * private constructor leaves instance as the only object.
 */
package app.capability;

import io.ktor.client.engine.HttpClientEngineCapability;

import kotlin.Unit;

public final class WebSocketCapability implements HttpClientEngineCapability<Unit> {
    public static final WebSocketCapability instance = new WebSocketCapability();

    private WebSocketCapability() {
    }

    @Override
    public String toString() {
        return "WebSocketCapability";
    }
}
