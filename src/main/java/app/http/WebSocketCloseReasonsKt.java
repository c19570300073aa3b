package app.http;

public abstract class WebSocketCloseReasonsKt {

    /**
     * One shared instance; getClientFailure returns the same object every time.
     */
    private static final qj.a_2 clientFailure = new qj.a_2(qj.a_2.a_3.INTERNAL_ERROR, "Client failure");

    public static final qj.a_2 getClientFailure() {
        return clientFailure;
    }

    /**
     * Public wrapper; the logic stays in the private helper below.
     */
    public static final boolean isAbnormalClose(qj.a_2 closeReason) {
        return isAbnormalCloseReason(closeReason);
    }

    private static final boolean isAbnormalCloseReason(qj.a_2 closeReason) {
        qj.a_2.a_3 code = qj.a_2.a_3.Companion.a(closeReason.a());
        // A code without a known constant counts as abnormal.
        return code == null || code == qj.a_2.a_3.CLOSED_ABNORMALLY;
    }
}
