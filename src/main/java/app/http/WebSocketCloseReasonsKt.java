/*
 * Supplies a shared close reason for client-side failures, and decides from its numeric code
 * whether a received close reason is abnormal.
 */
package app.http;

import io.ktor.websocket.CloseReason;

public abstract class WebSocketCloseReasonsKt {

    /**
     * Built once with INTERNAL_ERROR, so every call to getClientFailure returns the same instance.
     */
    private static final CloseReason clientFailure = new CloseReason(CloseReason.Codes.INTERNAL_ERROR, "Client failure");

    public static final CloseReason getClientFailure() {
        return clientFailure;
    }

    public static final boolean isAbnormalClose(CloseReason closeReason) {
        return isAbnormalCloseReason(closeReason);
    }

    private static final boolean isAbnormalCloseReason(CloseReason closeReason) {
        CloseReason.Codes code = CloseReason.Codes.Companion.byCode(closeReason.getCode());
        // A code without a known constant counts as abnormal.
        return code == null || code == CloseReason.Codes.CLOSED_ABNORMALLY;
    }
}
