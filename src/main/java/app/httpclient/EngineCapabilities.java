package app.httpclient;

import io.ktor.client.engine.HttpClientEngineCapabilityKt;
import io.ktor.client.plugins.HttpTimeoutCapability;
import io.ktor.util.AttributeKey;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Exposes supported features of a given engine.
 */

public abstract class EngineCapabilities {
    private static final AttributeKey capabilitiesKey = HttpClientEngineCapabilityKt.getENGINE_CAPABILITIES_KEY();
    private static final Set supportedSet;

    static {
        // Fixed when the class loads and holds only the default (timeout) capability.
        supportedSet = SetsKt.setOf(HttpTimeoutCapability.INSTANCE);
    }

    public static final AttributeKey getCapabilitiesKey() {
        return capabilitiesKey;
    }
}
