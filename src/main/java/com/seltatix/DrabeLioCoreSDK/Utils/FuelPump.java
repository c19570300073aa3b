package com.seltatix.DrabeLioCoreSDK.Utils;

/**
 * Endpoints of the core JSON client used by the ordering flow.
 */
public final class FuelPump {
    private FuelPump() {
    }

    public enum ApiEndpoints implements Endpoints.Endpoint {
        /** Cross-sell suggestions for a basket; %s = store id, the basket JSON is the body. */
        baskets_crosssell_v4("/v4/baskets/crosssell/%s");

        private final String value;

        ApiEndpoints(String value) {
            this.value = value;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
