/*
 * NavEvent subtype with one instance, created at class load as INSTANCE.
 */
package app.dashboard;

public final class DashboardStateF extends NavEvent {
    public static final DashboardStateF INSTANCE = new DashboardStateF();

    private DashboardStateF() {
        super();
    }
}
