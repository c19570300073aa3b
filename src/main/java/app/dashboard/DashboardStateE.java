/*
 * Single shared NavEvent subtype, reached only through its INSTANCE field.
 */
package app.dashboard;

public final class DashboardStateE extends NavEvent {
    public static final DashboardStateE INSTANCE = new DashboardStateE();

    private DashboardStateE() {
        super();
    }
}
