/*
 * Single shared SchedulerHost subtype, reached only through its INSTANCE field.
 */
package app.dashboard;

public final class DashboardStateB extends SchedulerHost {
    public static final DashboardStateB INSTANCE = new DashboardStateB();

    private DashboardStateB() {
        super();
    }
}
