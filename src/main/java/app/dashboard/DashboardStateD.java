/*
 * NavEvent subtype whose private constructor leaves INSTANCE as the only instance.
 */
package app.dashboard;

public final class DashboardStateD extends NavEvent {
    public static final DashboardStateD INSTANCE = new DashboardStateD();

    private DashboardStateD() {
        super();
    }
}
