/*
 * SchedulerHost subtype with one instance, created at class load as INSTANCE.
 */
package app.dashboard;

public final class DashboardStateC extends SchedulerHost {
    public static final DashboardStateC INSTANCE = new DashboardStateC();

    private DashboardStateC() {
        super();
    }
}
