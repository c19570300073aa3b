/*
 * SchedulerHost subtype whose private constructor leaves INSTANCE as the only instance.
 */
package app.dashboard;

public final class DashboardStateA extends SchedulerHost {
    public static final DashboardStateA INSTANCE = new DashboardStateA();

    private DashboardStateA() {
        super();
    }
}
