/*
 * Singleton NavEvent subtype; code elsewhere refers to it only through INSTANCE.
 */
package app.dashboard;

public final class DashboardStateG extends NavEvent {
    public static final DashboardStateG INSTANCE = new DashboardStateG();

    private DashboardStateG() {
        super();
    }
}
