package app.httpclient;

import attributes.AttributeKey;

import java.util.Set;

import kotlin.collections.SetsKt;

import plugins.Capability;

/**
 * Exposes supported features of a given engine.
 */

public abstract class EngineCapabilities {
    private static final AttributeKey capabilitiesKey = new AttributeKey("EngineCapabilities");
    private static final Set supportedSet;

    static {
        // Fixed when the class loads and holds only the DEFAULT capability.
        supportedSet = SetsKt.setOf(Capability.DEFAULT);
    }

    public static final AttributeKey getCapabilitiesKey() {
        return capabilitiesKey;
    }
}
