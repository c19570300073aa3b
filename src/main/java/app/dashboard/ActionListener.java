/*
 * Callback contract with one no-argument hook, onAction, for implementers to define.
 */
package app.dashboard;

public interface ActionListener {
    void onAction();
}
