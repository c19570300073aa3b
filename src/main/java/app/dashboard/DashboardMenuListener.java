/*
 * Callback contract with four no-argument hooks: close, open, select and update.
 */
package app.dashboard;

public interface DashboardMenuListener {
    void onClose();

    void onOpen();

    void onSelect();

    void onUpdate();
}
