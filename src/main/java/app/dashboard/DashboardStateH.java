/*
 * NavEvent subtype with one instance, held in the static INSTANCE field.
 */
package app.dashboard;

public final class DashboardStateH extends NavEvent {
    public static final DashboardStateH INSTANCE = new DashboardStateH();

    private DashboardStateH() {
        super();
    }
}
